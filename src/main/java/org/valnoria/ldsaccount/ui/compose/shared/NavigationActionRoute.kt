package org.valnoria.ldsaccount.ui.compose.shared

import androidx.navigation.NavController

/**
 * A navigation action that the screen carries out on its NavController; [onNavigated] is told
 * once it is done, so the view model can clear the action.
 */
interface NavigationActionRoute<T> : SignInNavigationAction {
    fun navigate(navController: NavController, onNavigated: (NavigationActionRoute<T>) -> Unit): Boolean
}
