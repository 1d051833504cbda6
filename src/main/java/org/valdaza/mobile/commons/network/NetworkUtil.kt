package org.valdaza.mobile.commons.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Answers whether the device has a usable network connection.
 */
class NetworkUtil @Inject constructor(
    val connectivityManager: ConnectivityManager,
) {
    /**
     * True when the active network can reach the internet. With [allowMetered] false, a metered
     * connection (such as mobile data) does not count, so only e.g. Wi-Fi passes.
     */
    fun isConnected(allowMetered: Boolean = true): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false
        return allowMetered || !connectivityManager.isActiveNetworkMetered
    }

    fun isActiveNetworkMetered(): Boolean = connectivityManager.isActiveNetworkMetered

    fun registerNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
