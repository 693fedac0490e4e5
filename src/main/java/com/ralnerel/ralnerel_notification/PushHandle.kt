package com.ralnerel.ralnerel_notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData

import com.ralnerel.ralnerel_notification.enums.PushType
import com.ralnerel.ralnerel_notification.models.PushNotification
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.network.ApiRepo
import com.ralnerel.ralnerel_notification.network.ApiRoute
import com.ralnerel.ralnerel_notification.objects.Config
import com.ralnerel.ralnerel_notification.objects.Preferences
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogInitiation
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject
import com.ralnerel.ralnerel_notification.utils.NotificationUtils
import com.ralnerel.ralnerel_notification.utils.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.OnClosedCallback

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call

/**
 * Entry point for push setup, the SignalR inbox feed and handling of incoming push messages. Most
 * state it sets is shared through companion and singleton objects, so each instance acts on the
 * same data.
 */
class PushHandle{

    companion object {
        private const val TAG = "PushHandle"
        var pushAppId : String = ""
        var linkClickListener  : PushNotificationDialog.OnOpenLinkClickListener? = null
        var refreshContent = MutableLiveData(false)
    }

    private var isFirstOpenPref: SharedPreferences? = null

    private var apiGetNotification: Call<InboxNotificationResponse>? = null

     fun init(
         context: AppCompatActivity,
         appId: String,
         onOpenLinkClickListener : PushNotificationDialog.OnOpenLinkClickListener,
         activeColour : MutableLiveData<String> = MutableLiveData("#439539"),
         itHasHuawei: Boolean = true
    ) {
         // These are written before any service choice, because later handlers read them from
         // shared state rather than from this call.
         pushAppId = appId
         NotificationData.colourChange = activeColour
         linkClickListener = onOpenLinkClickListener
         GetCurrentContext.context = context
         FirebaseApp.initializeApp(context)
         // Auto-init is turned off for both services first, so that at most one is switched back
         // on below. If no branch matches, both stay off and the push type is left unchanged.
         HmsMessaging.getInstance(context).isAutoInitEnabled = false
         FirebaseMessaging.getInstance().isAutoInitEnabled = false
         isFirstOpenPref = Preferences.customPreference(context, "first_open")

         // Play Services wins whenever it is present, whether or not Huawei services also are.
         // itHasHuawei only matters when Play Services is missing.
         if(Utils().isGooglePlayServicesAvailable(context) && Utils().isHuaweiMobileServicesAvailable(context)) {
             HmsMessaging.getInstance(context).isAutoInitEnabled = false
             FirebaseMessaging.getInstance().isAutoInitEnabled = true
             NotificationData.pushServiceTypeEnabled = PushType.FIREBASE_MESSAGING_SERVICE
         }else if(Utils().isGooglePlayServicesAvailable(context) && !Utils().isHuaweiMobileServicesAvailable(context)) {
             HmsMessaging.getInstance(context).isAutoInitEnabled = false
             FirebaseMessaging.getInstance().isAutoInitEnabled = true
             NotificationData.pushServiceTypeEnabled = PushType.FIREBASE_MESSAGING_SERVICE
         }else if(!Utils().isGooglePlayServicesAvailable(context) && Utils().isHuaweiMobileServicesAvailable(context) && itHasHuawei) {
             FirebaseMessaging.getInstance().isAutoInitEnabled = false
             HmsMessaging.getInstance(context).isAutoInitEnabled = true
             NotificationData.pushServiceTypeEnabled = PushType.HMS_MESSAGING_SERVICE
             HmsMessaging.getInstance(context).subscribe("Ralnerel_Promos")
         }

    }


    /**
     * Loads page 0 without a loader and returns the shared unread counter, which is filled in when
     * the request completes.
     */
    fun initInboxNotification(
        context: AppCompatActivity,
        inboxRequestDataObject: InboxRequestDataObject
    ): MutableLiveData<Int> {
        GetCurrentContext.context = context
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
        getInboxNotification(0,false)
        return InboxRequestData.inboxCounter
    }

    fun initSignalR(context: AppCompatActivity, callBackIntent: Intent){
        GetCurrentContext.context = context
        if(NotificationData.pushServiceTypeEnabled == PushType.FIREBASE_MESSAGING_SERVICE) {
            // For example, region "ZA", player 7 and culture "en" give
            // "ralnerel_za_player_7_en_all".
            val topic =
                "ralnerel_" + InboxRequestData.regionCode.toString()
                    .lowercase() + "_player_" + InboxRequestData.playerId + "_" + InboxRequestData.cultureCode?.lowercase() + "_all"
            val topicAll =
                "ralnerel_" + InboxRequestData.regionCode.toString()
                    .lowercase() + "_android_" + InboxRequestData.cultureCode?.lowercase() + "_all"
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // The per-player topic is subscribed to only for a logged-in user. The general Android
            // topic is always subscribed to.
            if (InboxRequestData.isLoggedIn()) {
                firebaseMessaging.subscribeToTopic(topic)
                    .addOnCompleteListener { }
            }

            firebaseMessaging.subscribeToTopic(topicAll).addOnCompleteListener { }
        }

        val connection = HubConnectionBuilder.create(InboxRequestData.signalRUrl)
            .withAccessTokenProvider(Single.defer {
                Single.just(InboxRequestData.accessToken)
            }).build()

        connection.start().subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver, OnClosedCallback {
                override fun onComplete() {
                    // The close callback is registered only after a successful start. A failed
                    // start is only logged and is not retried.
                    connection.onClosed(this)
                }

                override fun onError(e: Throwable) {
                    Log.e("SignalRError", e.message.toString())
                    e.printStackTrace()
                }

                override fun invoke(e: Exception?) {
                    Log.e("SignalRError", e?.message.toString())
                    e?.printStackTrace()
                }

                override fun onSubscribe(d: Disposable) {
                }
            })

        connection.on("NotificationPanelMessage", {
            Log.d("NotificationMessage", it.toString())
            // Messages in other languages are dropped: no notification, no counter change and no
            // inbox entry.
            if (it.messageLanguage.equals(InboxRequestData.cultureCode, ignoreCase = true)) {
                callBackIntent.putExtra(Config.EXTRA_INBOX_NOTIFICATION,true)
                val spanned = HtmlCompat.fromHtml(
                    it.messageBody,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses one
                // PendingIntent, and its extras are replaced by the latest intent.
                val pendingIntent = PendingIntent.getActivity(
                    GetCurrentContext.context,
                    0,
                    callBackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val notificationBuilder = NotificationCompat.Builder(GetCurrentContext.context!!, GetCurrentContext.context!!.packageName)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(it.messageHeader)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(spanned))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                // A message with an existing notificationId replaces that notification instead of
                // adding a new one.
                NotificationManagerCompat.from(GetCurrentContext.context!!).notify(
                    it.notificationId, notificationBuilder.build()
                )
                // No count yet (not fetched, or cleared by a request data update) counts as 0.
                val value = InboxRequestData.inboxCounter.value
                InboxRequestData.inboxCounter.postValue(
                    (value ?: 0) + 1
                )
                // The message is prepended only when the inbox list is loaded and does not already
                // contain an equal event. The list is changed in place and the same object is
                // posted again so observers are notified.
                if (InboxRequestData.inboxNotificationResponse.value != null
                    && !InboxRequestData.inboxNotificationResponse.value!!.notifications.contains(
                        it
                    )
                ) {
                    InboxRequestData.inboxNotificationResponse.value?.notifications?.add(0, it)
                    InboxRequestData.inboxNotificationResponse.postValue(InboxRequestData.inboxNotificationResponse.value)
                }


            }
        }, NotificationEvent::class.java)

    }

    /**
     * Requests 10 items per page. Only the unread count from the response is used here.
     */
    private fun getInboxNotification(pageNumber: Int = 0, shouldShowLoader: Boolean = true) {
        if (shouldShowLoader) DialogInitiation().displayLoader()
        val method = ApiRoute.GetInboxNotification(
            pageNumber,
            10,
            InboxRequestData.cultureCode.toString()
        )
        ApiRepo(method.baseUrl).apiCall(
            ApiRepo(method.baseUrl).apiService.getInboxNotification(
                method.headers,
                method.queryString
            )
        ) { result: InboxNotificationResponse?, _: Int, _, _: Boolean ->
            if (shouldShowLoader) DialogInitiation().hideLoader()
            result?.let {
                InboxRequestData.inboxCounter.postValue(it.unreadNotificationsCount)
            }
        }
    }

    // Replace the inbox request data and reload the inbox.
    fun updateInboxRequestDataObject(inboxRequestDataObject: InboxRequestDataObject) {
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
        // Both values are cleared before the refetch, so observers don't keep showing data for the
        // previous request data. The fetched count is posted afterwards.
        InboxRequestData.inboxCounter.postValue(null)
        InboxRequestData.inboxNotificationResponse.postValue(null)
        getInboxNotification()
        refreshContent.postValue(true)
    }

    /* Stores the push registration id */
    fun storeRegIdInPref(token: String) {
        // Stored under "regId" in "ah_firebase". apply() writes asynchronously.
        val pref = GetCurrentContext.context!!.getSharedPreferences(
            Config.SHARED_PREF,
            AppCompatActivity.MODE_PRIVATE
        )
        val editor = pref.edit()
        editor.putString("regId", token)
        editor.apply()
    }




    /**
     * Receiving push message
     */
    fun handlePushMessage(remoteMessage: MyRemoteMessage) {
        try {
            // A message is handled only when it has both a notification part and a non-empty data
            // map. Anything else is ignored.
            if (remoteMessage.notification != null && remoteMessage.data.isNotEmpty()) {
                val data: Map<String, String?> = remoteMessage.data
                var pushTypeModel: SegmentedPushResponse? = null
                val gson = Gson()
                var newDataTypeString  : HashMap<String,String> = HashMap()
                // The data map is turned into a JSON-like string: keys are quoted, values are
                // quoted unless they start with "[", so those parse as arrays. HashMap.toString
                // joins pairs with "=", which Gson's lenient parsing accepts as a name separator.
                // For example, {"a"="x", "b"=[1]}.
                if(remoteMessage.data.containsKey("messageLanguage")) {
                    try {
                        for (rm in remoteMessage.data) {
                            val key = "\"" + rm.key + "\""
                            var value = rm.value
                            if (value.startsWith("["))
                                newDataTypeString[key] = value
                            else
                                newDataTypeString[key] = value.replace(value, "\"${value}\"", false)
                        }
                        // A parse failure is swallowed, and the dialog is then shown without
                        // segmented data.
                        pushTypeModel = gson.fromJson(
                            newDataTypeString.toString(),
                            SegmentedPushResponse::class.java
                        )
                    } catch (e: Exception) {

                    }
                }

                handleDataMessage(
                    remoteMessage.notification!!,data["component"],
                    redirect = "",
                    url = data["url"].toString(),
                    segmentedPushData = pushTypeModel
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handling push data message
     */
    private fun handleDataMessage(
        notificationMessage: PushNotification,
        component : String? = null,
        redirect : String? = null,
        url: String? = "",
        segmentedPushData: SegmentedPushResponse? = null
    ) {
        try {
            val title = notificationMessage.title
            val message = notificationMessage.body
            val imageUrl = notificationMessage.imageUrl?.toString()
            // The in-app dialog is shown only while the app is in the foreground. In the
            // background nothing is shown here.
            if (!NotificationUtils.isAppIsInBackground(GetCurrentContext.context!!)) {
                NotificationUtils().inAppPushNotificationDialog(
                    GetCurrentContext.context!!,
                    title,
                    message,
                    imageUrl,
                    url,
                    component,
                    segmentedPushData
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Turn push off for the active push service.
    fun turnOffHmsPush(context : Context) {
        if(NotificationData.pushServiceTypeEnabled == PushType.HMS_MESSAGING_SERVICE){
            HmsMessaging.getInstance(context).turnOffPush();
        }else if(NotificationData.pushServiceTypeEnabled == PushType.FIREBASE_MESSAGING_SERVICE){
            // For Firebase, turning push off deletes the token. Nothing happens when neither
            // service was selected.
            FirebaseMessaging.getInstance().deleteToken();
        }
    }

    // Turn push on for the active push service.
    fun turnOnHmsPush(context : Context) {
        if(NotificationData.pushServiceTypeEnabled == PushType.HMS_MESSAGING_SERVICE){
            HmsMessaging.getInstance(context).turnOnPush();
        }else if(NotificationData.pushServiceTypeEnabled == PushType.FIREBASE_MESSAGING_SERVICE){
            // Reading the token starts a fetch that creates a new one. The result is not used
            // here.
            FirebaseMessaging.getInstance().token;
        }
    }


    /**
     * Starts a token fetch for the active service, but this method always returns null.
     */
    private fun getToken(): String?{
        when (NotificationData.pushServiceTypeEnabled) {
            PushType.FIREBASE_MESSAGING_SERVICE -> {
                getFirebaseToken()
            }
            PushType.HMS_MESSAGING_SERVICE -> {
                getHuaweiTokenAsync()

            }else -> {}
        }
        return null
    }

    private fun getFirebaseToken() : String?{
        var userToken : String? = null
        // The listener runs asynchronously, so the returned value is whatever has been set by the
        // time of return.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            userToken = task.result
        }.addOnFailureListener { e ->
            e.printStackTrace()
        }
        return userToken
    }

    private fun getHuaweiTokenAsync(): String? {
        var token: String? = null
        // The token is fetched on a background thread; the returned value is whatever is set by then.
        object : Thread() {
            override fun run() {
                try {
                    token = HmsInstanceId.getInstance(GetCurrentContext.context!!).getToken(pushAppId, "HCM")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
        return token
    }




}
