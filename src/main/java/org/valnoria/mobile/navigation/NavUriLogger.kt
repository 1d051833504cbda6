/*
 * Navigation listener that logs destination changes carrying a deep link intent in their
 * arguments. It pulls the intent from the bundle, then logs a route for the navigation library's
 * internal android-app URIs, and the raw URI otherwise. Each log line starts with the prefix.
 */
package org.valnoria.mobile.navigation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import co.touchlab.kermit.Logger

class NavUriLogger(
    val prefix: String = "",
) : OnDestinationChangedListener {

    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // When there are no arguments, or no intent with data, nothing is logged.
        arguments?.let {
            // API 33 and up use the typed getParcelable. Older versions use the deprecated form
            // plus a safe cast, which yields null for a non-Intent value.
            val intent = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    it.getParcelable(
                        NavController.KEY_DEEP_LINK_INTENT,
                        Intent::class.java,
                    )
                }

                else -> {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(NavController.KEY_DEEP_LINK_INTENT) as? Intent
                }
            }

            intent?.data?.toString()?.let { uri ->
                if (uri.startsWith("android-app://androidx.navigation/")) {
                    val route = uri.removePrefix("android-app://androidx.navigation/")
                    Logger.d { "$prefix Route Navigate -> route: [$route] definition: [${destination.route}]" }
                } else {
                    Logger.d { "$prefix DeepLink Navigate -> uri: [$uri] " }
                }
            }
        }
    }
}
