/*
 * Logs each navigation destination change at debug level by reading the deep-link intent stored
 * under a NavController key in the destination arguments. URIs under the androidx.navigation app
 * scheme are logged as routes, along with the destination's route pattern. Any other URI is logged
 * as an external deep link. Destinations without arguments, an intent or URI data log nothing.
 */
package org.valnoria.ldsaccount.ui.navigation

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import co.touchlab.kermit.Logger

class NavUriLogger(private val prefix: String = "") : OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        arguments?.let { bundle ->
            val deepLinkIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 adds the typed getParcelable, so older versions need the untyped call
                // plus a safe cast.
                bundle.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
            }
            deepLinkIntent?.let { intent ->
                intent.data?.toString()?.let { uri ->
                    if (uri.startsWith("android-app://androidx.navigation/")) {
                        val key = uri.removePrefix("android-app://androidx.navigation/")
                        Logger.d { "$prefix Route Navigate -> route: [$key] definition: [${destination.route}]" }
                    } else {
                        Logger.d { "$prefix DeepLink Navigate -> uri: [$uri] " }
                    }
                }
            }
        }
    }
}
