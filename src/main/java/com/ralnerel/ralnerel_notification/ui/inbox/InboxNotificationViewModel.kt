/*
 * A view model that loads inbox notifications one page at a time and sends mark-read,
 * mark-all-read and delete requests. Each method builds a request from an ApiRoute and passes it
 * to ApiRepo.apiCall. The call's callback receives a parsed body, a code, an ErrorResponse and a
 * connection-lost flag. Fetch results go into the shared InboxRequestData LiveData, which holds
 * the merged notification list and the unread counter. On failure, every method shows a
 * NoActionDialog through the GetCurrentContext activity.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.util.Log
import androidx.lifecycle.ViewModel
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.models.ErrorResponse
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.network.ApiRepo
import com.ralnerel.ralnerel_notification.network.ApiRoute
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogInitiation
import com.ralnerel.ralnerel_notification.ui.dialogs.NoActionDialog
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import okhttp3.ResponseBody

class InboxNotificationViewModel:ViewModel() {

    /**
     * Set to true when a fetch starts and back to false when its callback runs, whatever the
     * outcome. It marks whether a page request is still in flight.
     */
    var isMoreLoading: Boolean = false


    /**
     * getInboxNotification -> execute the api and get the inbox notification
     * from api
     * @param pageNumber integer number indicate page number of
     * Page in which notification need to fetch
     * @param shouldShowLoader Boolean indicating whether to show API call progress bar
     * or not with default value as false*/

    fun getInboxNotification(pageNumber: Int,shouldShowLoader: Boolean = false) {
        // This is raised before the request is sent, so callers that check it will not ask for
        // another page while this one is pending.
        isMoreLoading = true
        if(shouldShowLoader)
            DialogInitiation().displayLoader()
        // Each request asks for 10 notifications on the given page, in the culture stored in
        // InboxRequestData.
        val apiRoute = ApiRoute.GetInboxNotification(pageNumber,
            10, InboxRequestData.cultureCode.toString())
        // The service call is built from one ApiRepo and run through apiCall on a second ApiRepo
        // with the same base URL.
        ApiRepo(apiRoute.baseUrl).apiCall(ApiRepo(apiRoute.baseUrl).apiService.getInboxNotification(
            headers = apiRoute.headers,
            queryString = apiRoute.queryString
        )) { inboxNotificationResponse: InboxNotificationResponse?, code: Int?, response: ErrorResponse?, connectionLost: Boolean ->
            if(shouldShowLoader)
                // The loader is hidden only if this call showed it, so a background page fetch
                // leaves any other loader alone.
                DialogInitiation().hideLoader()

            isMoreLoading = false
            if (inboxNotificationResponse != null) {
                // Pages are merged only when a non-empty list is already loaded and the page
                // number is above 0. Page 0, or an empty or missing list, simply replaces what is
                // stored. For example, with 20 items held and page 2 returning 10, the posted list
                // has 30 items.
                if((InboxRequestData.inboxNotificationResponse.value != null && InboxRequestData.inboxNotificationResponse.value!!.notifications.isNotEmpty())){
                    if(pageNumber>0){
                        // append the new page to the notifications already loaded
                        val combineInbox = InboxRequestData.inboxNotificationResponse.value!!.notifications
                        // addAll changes, in place, the list that the current LiveData value
                        // already holds, and then adds the new items to it.
                        combineInbox.addAll(inboxNotificationResponse.notifications)
                        // The fresh response takes the merged list, so the one object posted below
                        // carries every loaded page together with the newest unread count.
                        inboxNotificationResponse.notifications = combineInbox

                        for (t in inboxNotificationResponse.notifications) {
                            Log.d("notificationData",""+t?.notificationId+" "+t?.messageHeader)
                        }
                    }
                }


                // postValue can be called from any thread. The counter is updated from each
                // successful page, not only the first.
                InboxRequestData.inboxCounter.postValue(inboxNotificationResponse.unreadNotificationsCount)
                InboxRequestData.inboxNotificationResponse.postValue(inboxNotificationResponse)

            } else if (response != null) {
                // A server error clears the stored response, so observers get null instead of the
                // earlier pages.
                InboxRequestData.inboxNotificationResponse.postValue(null)

                val dialog = NoActionDialog.newInstance(errorResponse = response, heading = GetCurrentContext.context?.getString(R.string.sport_heading_error))
                // Showing the dialog needs a non-null context. If GetCurrentContext.context is
                // null, the !! throws.
                dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")

            } else if (connectionLost) {

                // When the connection is lost, the stored list is left as it was and only a dialog
                // is shown. If none of the three cases apply, the callback does nothing beyond
                // resetting the flag.
                val dialog = NoActionDialog.newInstance(
                    body = GetCurrentContext.context!!.getString(R.string.sport_body_connection_lost),
                    heading = GetCurrentContext.context!!.getString(R.string.sport_heading_error)
                )
                dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")

            }
        }
    }


    /**
     * updateInboxNotificationStatus -> parse arguments in the Route Class
     * prepare api request and request api to update inbox notification
     * status
     * @param route UpdateInboxNotification router class*/

    fun updateInboxNotificationStatus(route: ApiRoute.UpdateInboxNotification) {
        // A successful response body is ignored, so neither the inbox list nor the counter changes
        // here. The route must carry a body, or the !! throws before any request is made.
        ApiRepo(route.baseUrl).apiCall(apiService = ApiRepo(route.baseUrl).apiService.updateInboxNotificationStatus(
            headers = route.headers,
            body = route.body!!,
            queryString = route.queryString
        )) { responseBody: ResponseBody?, _: Int?, response: ErrorResponse?, connectionLost: Boolean ->
            if(responseBody == null) {
                // A server error takes priority over the connection-lost flag when both are
                // present.
                if(response != null){
                    //show error dialog
                    val dialog = NoActionDialog.newInstance(errorResponse = response, heading = GetCurrentContext.context?.getString(R.string.sport_heading_error))
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")

                }else if(connectionLost){
                    //show connection loss dialog
                    val dialog = NoActionDialog.newInstance(
                        body = GetCurrentContext.context!!.getString(R.string.sport_body_connection_lost),
                        heading = GetCurrentContext.context!!.getString(R.string.sport_heading_error)
                    )
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")
                }
            }
        }
    }


    /**
     * updateAllInboxNotificationStatus -> parse arguments in the Route Class
     * prepare api request and request api to update inbox notification
     * status for all notifications
     * @param route UpdateAllInboxNotification router class*/
    fun updateAllInboxNotificationStatus(route: ApiRoute.UpdateAllInboxNotification) {
        // This request sends no body, only headers and a query string. Like the single update, it
        // reports only failures.
        ApiRepo(route.baseUrl).apiCall(apiService = ApiRepo(route.baseUrl).apiService.updateAllInboxNotificationStatus(
            headers = route.headers,
            queryString = route.queryString
        )) { responseBody: ResponseBody?, _: Int?, response: ErrorResponse?, connectionLost: Boolean ->
            if(responseBody == null) {
                if(response != null){
                    //show error dialog
                    val dialog = NoActionDialog.newInstance(errorResponse = response, heading = GetCurrentContext.context?.getString(R.string.sport_heading_error))
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")

                }else if(connectionLost){
                    //show connection loss dialog
                    val dialog = NoActionDialog.newInstance(
                        body = GetCurrentContext.context!!.getString(R.string.sport_body_connection_lost),
                        heading = GetCurrentContext.context!!.getString(R.string.sport_heading_error)
                    )
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")
                }
            }
        }
    }


    /**
     * deleteInboxNotification -> parse arguments in the Route Class
     * prepare api request and request api to delete inbox notification
     * @param route DeleteInboxNotification router class*/
    fun deleteInboxNotification(route: ApiRoute.DeleteInboxNotification) {
        // Delete sends only headers and the route's body, which must not be null. The stored
        // notification list is not changed after a delete that succeeds.
        ApiRepo(route.baseUrl).apiCall(apiService = ApiRepo(route.baseUrl).apiService.deleteInboxNotification(
            headers = route.headers,
            body = route.body!!
        )) { responseBody: ResponseBody?, _: Int?, response: ErrorResponse?, connectionLost: Boolean ->
            if(responseBody == null) {
                if(response != null){
                    //show error dialog
                    val dialog = NoActionDialog.newInstance(errorResponse = response, heading = GetCurrentContext.context?.getString(R.string.sport_heading_error))
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")

                }else if(connectionLost){
                    //show connection loss dialog
                    val dialog = NoActionDialog.newInstance(
                        body = GetCurrentContext.context!!.getString(R.string.sport_body_connection_lost),
                        heading = GetCurrentContext.context!!.getString(R.string.sport_heading_error)
                    )
                    dialog.show(GetCurrentContext.context!!.supportFragmentManager, "NoActionDialog")
                }
            }
        }
    }

}
