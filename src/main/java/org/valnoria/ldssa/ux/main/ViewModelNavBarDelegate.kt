package org.valnoria.ldssa.ux.main

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNavBar
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator.NavBarNavigate
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator.Navigate

/**
 * MainViewModel's navigation: holds the pending navigation request, which HandleNavBarNavigation
 * carries out and then clears, and the selected bottom navigation item.
 */
class ViewModelNavBarDelegate(initialNavItem: NavBarItem) : ViewModelNavBar {
    // null means no navigation is pending
    private val _navigatorFlow = MutableStateFlow<ViewModelNavBarNavigator?>(null)
    override val navigatorFlow: StateFlow<ViewModelNavBarNavigator?> = _navigatorFlow.asStateFlow()

    private val _selectedNavBarItemFlow = MutableStateFlow(initialNavItem)
    val selectedNavBarItemFlow: StateFlow<NavBarItem> = _selectedNavBarItemFlow.asStateFlow()

    override fun navigate(intent: Intent) {
        // only set a new navigation request if none is pending
        _navigatorFlow.compareAndSet(null, Navigate(intent))
    }

    /**
     * With popUpTo the back stack is cleared before navigating to the route.
     */
    fun navigate(route: NavRoute, popUpTo: Boolean) {
        _navigatorFlow.compareAndSet(null, NavBarNavigate(route.value, popUpTo))
    }

    /**
     * Selecting the item that is already selected pops back to the item's route.
     */
    fun navigate(navBarItem: NavBarItem, route: NavRoute) {
        val reselected = _selectedNavBarItemFlow.value == navBarItem
        _navigatorFlow.compareAndSet(null, NavBarNavigate(route.value, reselected))
        _selectedNavBarItemFlow.value = navBarItem
    }

    override fun resetNavigate(navigator: ViewModelNavBarNavigator) {
        _navigatorFlow.compareAndSet(navigator, null)
    }
}
