/*
 * Lets a ViewModelNav call HandleNavigation as a receiver, forwarding itself and the
 * NavController.
 */
package org.valnoria.mobile.ext

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import org.valnoria.mobile.navigation.ViewModelNav

@Composable
fun ViewModelNav.HandleNavigation(navController: NavController?) {
    HandleNavigation(this, navController)
}
