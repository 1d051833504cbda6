package org.valnoria.ldssa.ux.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.JvmMutableLoggerConfig
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.internalDefaultTag

class MainActivityExternalSyntheticLambda5(
    public val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    public override fun onDestinationChanged(navController: NavController, navDestination: NavDestination, bundle: Bundle?): Unit {
        // A failure while handling a destination change is caught and logged so it does not
        // propagate out of this listener.
        try {
            activity.onNavigationDestinationChanged(navDestination)
        } catch (e: Exception) {
            val logger: BaseLogger = Logger.Companion
            val tag: String = internalDefaultTag
            val severity: Severity = Severity.Error
            // Logs only when the configured minimum severity is at or below Error.
            if ((logger.config as JvmMutableLoggerConfig)._minSeverity.compareTo(severity) <= 0) {
                logger.processLog(severity, tag, "onNavigationDestinationChanged() failed", e)
            }
        }
    }
}
