package org.valnoria.ldsaccount.ui.compose.shared

import androidx.navigation.NavController

class `SignInNavigationAction$Pop` : NavigationActionRoute<SignInNavigationRoute?> {
    override fun navigate(
        navController: NavController,
        onNavigated: (NavigationActionRoute<SignInNavigationRoute?>) -> Unit
    ): Boolean {
        // onNavigated runs even when popBackStack() returns false because nothing was popped.
        return navController.popBackStack().also { onNavigated(this) }
    }

    // All Pop actions are equal
    override fun equals(other: Any?): Boolean = this === other || other is `SignInNavigationAction$Pop`

    /**
     * A constant hash keeps hashCode consistent with equals, where every Pop is equal.
     */
    override fun hashCode(): Int = 1237

    override fun toString(): String = "Pop(route=null, inclusive=false)"
}
