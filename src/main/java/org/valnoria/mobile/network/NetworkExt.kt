/*
 * Turns connectivity callbacks into a Flow of ConnectionInfo. It emits the current state once,
 * then a new value each time the default network (or any matching network) becomes available or is
 * lost. The callback is unregistered when the collector stops.
 */
package org.valnoria.mobile.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun NetworkUtil.connectionInfoFlow(): Flow<ConnectionInfo> = callbackFlow {
    val scope = this
    val util = this@connectionInfoFlow
    val cm = util.connectivityManager

    // Send initial state
    scope.trySendBlocking(ConnectionInfo(util.isConnected(true), cm.isActiveNetworkMetered))

    val cb = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            scope.trySendBlocking(ConnectionInfo(util.isConnected(true), util.connectivityManager.isActiveNetworkMetered))
        }

        override fun onLost(network: Network) {
            // On loss, the connected flag is set to false rather than queried, while the metered
            // status is still read from the active network.
            scope.trySendBlocking(ConnectionInfo(false, util.connectivityManager.isActiveNetworkMetered))
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        cm.registerDefaultNetworkCallback(cb)
    else {
        val builder = NetworkRequest.Builder()
        cm.registerNetworkCallback(builder.build(), cb)
    }

    scope.awaitClose {
        cm.unregisterNetworkCallback(cb)
    }
}
