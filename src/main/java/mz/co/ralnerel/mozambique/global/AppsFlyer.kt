/*
 * Starts the AppsFlyer SDK and logs a first-launch event when conversion data says it is one.
 * inInit records a UTC timestamp, registers a conversion listener, then calls init and start. On
 * success, the listener passes the conversion map to sendEvent. sendEvent copies the data into a
 * map kept on the instance, adds the app version and timestamp, and logs the event.
 */
package mz.co.ralnerel.mozambique.global

import android.os.Build
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import mz.co.ralnerel.mozambique.BuildConfig

class AppsFlyer {

    /**
     * Kept for the life of the instance. Keys from earlier sendEvent calls stay unless they are
     * overwritten.
     */
    private val eventValues:HashMap<String, Any?> = HashMap()

    fun inInit() {

        val appsFlyer = AppsFlyerLib.getInstance()
        // A value of 0 sets no minimum gap between sessions.
        appsFlyer.setMinTimeBetweenSessions(0)

        // Captured once at init, so any event logged later carries the init time, not the time of
        // the conversion.
        val currentTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .withZone(ZoneOffset.UTC)
                .format(Instant.now())
        } else {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        }

        val conversionListener = object : AppsFlyerConversionListener {

            override fun onConversionDataSuccess(conversionMap: MutableMap<String, Any>?) {

                // True when any key containing "is_first_launch", ignoring case, has a value whose
                // string is "true". A null map gives null, and no event is sent.
                val firstLaunch = conversionMap?.any { it.key.contains("is_first_launch", true) && it.value.toString() == "true" }

                conversionMap?.also { map ->
                    if (firstLaunch == true) {
                        sendEvent(map, currentTime, "af_first_launch")
                    }
                }
            }

            override fun onConversionDataFail(errorMessage: String?) {}
            override fun onAppOpenAttribution(attributionMap: MutableMap<String, String>?) {}
            override fun onAttributionFailure(errorMessage: String?) {}
        }

        val afDevKey = "YOUR_APPSFLYER_DEV_KEY"

        // Both calls need a non-null context, or !! throws.
        appsFlyer.init(afDevKey, conversionListener, GetContext.getContext()!!)
        appsFlyer.start(GetContext.getContext()!!)
    }

    fun sendEvent(data: Map<String, Any>, currentTime: String, eventName: String) {

        // Every value is stored as its string form, and the list that map returns is unused.
        data.map { entry ->
            eventValues[entry.key] = entry.value.toString()
        }

        // Written after the copied data, so these keys override any same-named keys in it.
        eventValues["af_app_version"] = BuildConfig.VERSION_NAME
        eventValues["af_date_a"] = currentTime

        AppsFlyerLib.getInstance().logEvent(GetContext.getContext(), eventName, eventValues)

    }
}
