/*
 * Each checkLatestVersion call builds a fresh Retrofit client on serviceBase, asks for the version
 * name of one region and store, and compares it with the installed versionName through isNewer.
 * Callbacks are posted to the main looper, so the response handler can read the package manager
 * and open an AlertDialog directly. Every path ends either in showUpdatePrompt or in
 * listener.onNoUpdate. The prompt itself calls onNoUpdate only from its Later button.
 */
package co.za.ralnerel.android_ralnerel_update.classes

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import co.za.ralnerel.android_ralnerel_update.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Asks the back end for the latest version name of the app in its store and shows an update
 * prompt when it is newer than the installed one. Otherwise, and when the call fails, the
 * listener's onNoUpdate runs.
 */
class UpdateToLatest {

    /**
     * onNoUpdate covers every outcome that lets the app carry on: no newer version, a missing
     * name, a failed or non-2xx call, and the Later button.
     */
    interface AppVersionCheckerListenerInterface {
        fun onNoUpdate()
    }

    companion object {
        /**
         * Read at each check, so a change affects only later calls; Retrofit rejects a base URL
         * whose path does not end in "/".
         */
        var serviceBase = "https://apps.ralnerel.co.za/"
    }

    private interface AppVersionApi {
        /**
         * For regionCode "mz" and store "google" the request path becomes
         * api/v1/AppVersion/mz/google.
         */
        @GET("api/v1/AppVersion/{regionCode}/{store}")
        fun getAppVersion(@Path("regionCode") regionCode: String, @Path("store") store: String): Call<AppVersionResponse>
    }

    private class AppVersionResponse(val versionName: String?)

    fun checkLatestVersion(
        context: AppCompatActivity,
        regionCode: String,
        listener: AppVersionCheckerListenerInterface,
        isHuawei: Boolean
    ) {
        val mainHandler = Handler(Looper.getMainLooper())
        val api = Retrofit.Builder()
            .baseUrl(serviceBase)
            .addConverterFactory(GsonConverterFactory.create())
            // Results are handled on the main thread.
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(AppVersionApi::class.java)

        api.getAppVersion(regionCode, if (isHuawei) "huawei" else "google").enqueue(object : Callback<AppVersionResponse> {
            override fun onResponse(call: Call<AppVersionResponse>, response: Response<AppVersionResponse>) {
                // body() is null for a non-2xx response, so a server error falls through to
                // onNoUpdate.
                val latest = response.body()?.versionName
                val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                if (latest != null && installed != null && isNewer(latest, installed)) {
                    showUpdatePrompt(context, latest, listener, isHuawei)
                } else {
                    listener.onNoUpdate()
                }
            }

            override fun onFailure(call: Call<AppVersionResponse>, t: Throwable) {
                listener.onNoUpdate()
            }
        })
    }

    // Compares part by part as numbers ("5.0.10" is newer than "5.0.9"); a missing part counts as 0.
    private fun isNewer(latest: String, installed: String): Boolean {
        // Only the leading digits of a part count: "10-beta" gives 10, and "rc1" or an empty part
        // gives 0.
        val latestParts = latest.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val installedParts = installed.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // Example: "5.1" against "5.0.9" ties at 5, then 1 > 0 returns true; "5.0" against "5.0.0"
        // never differs and ends false.
        for (i in 0 until maxOf(latestParts.size, installedParts.size)) {
            val l = latestParts.getOrElse(i) { 0 }
            val n = installedParts.getOrElse(i) { 0 }
            if (l != n) return l > n
        }
        return false
    }

    private fun showUpdatePrompt(
        context: AppCompatActivity,
        latest: String,
        listener: AppVersionCheckerListenerInterface,
        isHuawei: Boolean
    ) {
        val storeUrl = if (isHuawei) {
            "appmarket://details?id=${context.packageName}"
        } else {
            "https://play.google.com/store/apps/details?id=${context.packageName}"
        }
        // The dialog cannot be cancelled, so it closes only through a button; Update opens the
        // store link without calling onNoUpdate.
        AlertDialog.Builder(context)
            .setTitle(R.string.update_prompt_title)
            .setMessage(context.getString(R.string.update_prompt_message, latest))
            .setCancelable(false)
            .setPositiveButton(R.string.update_prompt_update) { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
            }
            .setNegativeButton(R.string.update_prompt_later) { _, _ ->
                listener.onNoUpdate()
            }
            .show()
    }
}
