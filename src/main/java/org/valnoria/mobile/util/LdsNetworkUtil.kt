package org.valnoria.mobile.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether the device has a usable network connection.
 */
class LdsNetworkUtil(
    val connectivityManager: ConnectivityManager,
) {
    /**
     * True when the active network can reach the internet. With [allowMobile] false, a metered
     * connection (such as mobile data) does not count, so only e.g. Wi-Fi passes.
     */
    fun isConnected(allowMobile: Boolean = true): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false
        return allowMobile || !connectivityManager.isActiveNetworkMetered
    }
}
