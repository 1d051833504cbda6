/*
 * Builds the ResponseObserver client plugin from its configured response handler and optional
 * filter.
 */
package io.ktor.client.plugins.observer

import coil.network.RealNetworkObserver

import kotlin.ranges.createClientPlugin

val ResponseObserver: RealNetworkObserver = createClientPlugin("ResponseObserver", ::ResponseObserverConfig) {
    val responseHandler = pluginConfig.responseHandler
    val filter = pluginConfig.filter
    // The hook's invoke runs after each response is received.
    on(AfterReceiveHook, ResponseObserverHook(filter, this, responseHandler)::invoke)
}
