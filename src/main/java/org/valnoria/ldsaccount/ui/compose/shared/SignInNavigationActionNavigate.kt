package org.valnoria.ldsaccount.ui.compose.shared

import androidx.navigation.NavController

/**
 * Only the route is held, so two Navigate actions to equal routes compare equal.
 */
data class `SignInNavigationAction$Navigate`(val route: SignInNavigationRoute) : NavigationActionRoute<SignInNavigationRoute?> {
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
