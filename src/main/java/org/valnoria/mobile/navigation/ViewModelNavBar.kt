package org.valnoria.mobile.navigation

import android.content.Intent
import kotlinx.coroutines.flow.StateFlow

/**
 * Navigation of a screen with a bottom navigation bar: the pending request is posted to
 * [navigatorFlow], carried out by HandleNavBarNavigation and then cleared with [resetNavigate].
 */
interface ViewModelNavBar {
    val navigatorFlow: StateFlow<ViewModelNavBarNavigator?>

    fun navigate(intent: Intent)

    fun resetNavigate(navigator: ViewModelNavBarNavigator)
}

sealed interface ViewModelNavBarNavigator {
    /** Starts an activity. */
    data class Navigate(val intent: Intent) : ViewModelNavBarNavigator

    /**
     * Shows the nav bar destination [route]; with [popUpTo] its back stack is cleared, so the
     * destination shows its first screen again.
     */
    data class NavBarNavigate(val route: String, val popUpTo: Boolean = false) : ViewModelNavBarNavigator
}
