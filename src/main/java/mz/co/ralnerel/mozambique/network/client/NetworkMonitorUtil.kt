/*
 * Reports whether the device has a usable network, using the shared GetContext.context to reach
 * ConnectivityManager. On Android Q and later it reads the active network's capabilities. On older
 * versions it uses the legacy activeNetworkInfo. It returns false when there is no context.
 */
package mz.co.ralnerel.mozambique.network.client

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import mz.co.ralnerel.mozambique.global.GetContext

class NetworkMonitorUtil {

    fun isNetworkAvailable(): Boolean {
        GetContext.context ?: return false
        val cm = GetContext.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Only cellular, Wi-Fi or Ethernet transports count, so an active network with any other
        // transport returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)

            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                }
            }

        } else {
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null) {
                // connected to the internet
                return activeNetwork.isConnected
            }
        }

        return false
    }
}
