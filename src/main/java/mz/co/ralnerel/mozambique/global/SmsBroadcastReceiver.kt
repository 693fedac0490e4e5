/*
 * Receives SMS Retriever broadcasts and routes each one to a single registered listener. A success
 * status that comes with a consent intent goes to onSuccess, and every other outcome goes to
 * onFailure. Broadcasts with any other action are ignored, and with no listener set the result is
 * dropped.
 */
package mz.co.ralnerel.mozambique.global

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Hands the SMS user-consent intent on to the listener, or reports a failure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    private var listener: SmsBroadcastReceiverInterface? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverInterface) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // The as? casts turn a missing or mistyped extra into null, which then counts as failure,
        // as does a timeout status.
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        val consentIntent = intent.extras?.get(SmsRetriever.EXTRA_CONSENT_INTENT) as? Intent
        if (status?.statusCode == CommonStatusCodes.SUCCESS && consentIntent != null) {
            listener?.onSuccess(consentIntent)
        } else {
            listener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverInterface {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }
}
