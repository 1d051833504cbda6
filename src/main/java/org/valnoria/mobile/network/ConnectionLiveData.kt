/*
 * Publishes ConnectionInfo only while observed: onActive registers a network callback through
 * NetworkUtil and posts the current state, the callback posts again whenever a network appears or
 * is lost, and onInactive unregisters it.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class ConnectionLiveData(private val networkUtil: NetworkUtil) : LiveData<ConnectionInfo>() {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            setConnectionInfo(false)
        }

        override fun onAvailable(network: Network) {
            setConnectionInfo()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActive() {
        super.onActive()

        networkUtil.registerNetworkCallback(networkCallback)

        setConnectionInfo()
    }

    override fun onInactive() {
        super.onInactive()
        networkUtil.unregisterNetworkCallback(networkCallback)
    }

    @Suppress("DEPRECATION")
    private fun setConnectionInfo(isConnected: Boolean? = null) {
        postValue(
            ConnectionInfo(
                isConnected ?: networkUtil.isConnected(),
                networkUtil.isActiveNetworkMetered()
            )
        )
    }
}
