/*
 * Relays each navigation destination change to MainActivity and logs any Exception the handler
 * throws, so it does not propagate back into NavController's listener dispatch.
 */
package org.valnoria.ldssa.ux.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.touchlab.kermit.Logger

class MainActivityExternalSyntheticLambda5(
    public val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    public override fun onDestinationChanged(navController: NavController, navDestination: NavDestination, bundle: Bundle?): Unit {
        try {
            activity.onNavigationDestinationChanged(navDestination)
        } catch (e: Exception) {
            Logger.e(e) { "onNavigationDestinationChanged() failed" }
        }
    }
}
