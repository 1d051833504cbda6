/*
 * Maps an index to one MainActivity value: a start navigation route for 0, then the activity's
 * view-model factory, store or creation extras for 1, 2 and any other index.
 */
package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.mobile.navigation.NavRoute

private class MainActivityDestinationProvider(private val activity: MainActivity, private val index: Int) {
    operator fun invoke() = when (index) {
        0 -> {
            // When simple reader mode is on, index 0 reopens the last opened content rather than
            // the home route.
            if (GLConfig.simpleReaderMode) {
                // runBlocking holds the calling thread until the route is built from the view
                // model's last opened content URI.
                runBlocking(EmptyCoroutineContext) { NavRoute(activity.mainViewModel.lastOpenedContentUri) }
            } else {
                HomeRoute.createRoute()
            }
        }

        1 -> activity.defaultViewModelProviderFactory
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
