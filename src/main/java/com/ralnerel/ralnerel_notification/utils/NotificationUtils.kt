package com.ralnerel.ralnerel_notification.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.ui.dialogs.PushNotificationDialog

class NotificationUtils {

    /**
     * Shows a push message as a dialog on context. Missing texts are passed as "", so the dialog
     * falls back to the segmented data and then to the app name.
     */
    fun inAppPushNotificationDialog(
        context: AppCompatActivity,
        title: String?,
        message: String?,
        imageUrl: String?,
        url: String?,
        component: String?,
        segmentedPushData: SegmentedPushResponse?
    ) {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        PushNotificationDialog.newInstance(
            title ?: "",
            imageUrl ?: "",
            message ?: "",
            url ?: "",
            component,
            appName,
            segmentedPushData
        ).show(context.supportFragmentManager, PushNotificationDialog.TAG)
    }

    companion object {
        fun isAppIsInBackground(context: Context): Boolean =
            com.ralnerel.ralnerel_review.classes.Utils().isAppIsInBackground(context)
    }
}
