package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController

/**
 * A navigation request of the sign-in view model, carried out by the sign-in screen (a route to
 * show, a pop, or an intent to launch).
 */
sealed interface SignInNavigationAction {
    /**
     * Only the route is held, so two Navigate actions to equal routes compare equal.
     */
    data class Navigate(val route: SignInNavigationRoute) : NavigationActionRoute<SignInNavigationRoute?> {
        override fun navigate(
            navController: NavController,
            onNavigated: (NavigationActionRoute<SignInNavigationRoute?>) -> Unit
        ): Boolean {
            // onNavigated runs only after navigate() returns, so a throwing navigation never reports
            // success.
            navController.navigate(route)
            onNavigated(this)
            return false
        }

        override fun toString(): String = "Navigate(route=$route)"
    }

    class Pop : NavigationActionRoute<SignInNavigationRoute?> {
        override fun navigate(
            navController: NavController,
            onNavigated: (NavigationActionRoute<SignInNavigationRoute?>) -> Unit
        ): Boolean {
            // onNavigated runs even when popBackStack() returns false because nothing was popped.
            return navController.popBackStack().also { onNavigated(this) }
        }

        // All Pop actions are equal
        override fun equals(other: Any?): Boolean = this === other || other is Pop

        /**
         * A constant hash keeps hashCode consistent with equals, where every Pop is equal.
         */
        override fun hashCode(): Int = 1237

        override fun toString(): String = "Pop(route=null, inclusive=false)"
    }

    /**
     * Carries an Intent for the host to launch instead of a NavController route.
     */
    data class NavigateIntent(val intent: Intent, val options: Bundle? = null) : SignInNavigationAction {
        override fun toString(): String = "NavigateIntent(intent=$intent, options=$options)"
    }
}
