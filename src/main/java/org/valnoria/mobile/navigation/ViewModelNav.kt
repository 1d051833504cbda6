/*
 * Each navigation request becomes a NavAction kept in a single StateFlow slot until the UI resets
 * it. The overloads build the action and hand it to navigate(NavAction); ViewModelNavImpl just
 * stores it there, while the interface's default navigate(NavAction) maps an action back onto the
 * overloads. Only one action is pending at a time, so posting again before a reset replaces the
 * earlier one.
 */
package org.valnoria.mobile.navigation

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Navigation of a view model: requests are posted to [navigationActionFlow], carried out by the
 * UI (HandleNavigation) and then cleared with [resetNavigate].
 */
interface ViewModelNav {
    val navigationActionFlow: StateFlow<NavAction?>

    fun navigate(route: NavRoute, popBackStack: Boolean = false)

    fun navigate(intent: Intent, options: Bundle? = null, popBackStack: Boolean = false)

    fun popBackStack(popToRouteDefinition: NavRouteDefinition? = null, inclusive: Boolean = false)

    fun resetNavigate(navAction: NavAction)

    /**
     * Default dispatch: the Navigate types pass popBackStack false and the PopAndNavigate types
     * pass true. Pop types go to popBackStack and PopWithResult goes to popBackStackWithResult.
     * Any other action type throws IllegalArgumentException.
     */
    fun navigate(navAction: NavAction) {
        when (navAction) {
            is NavAction.Navigate -> navigate(navAction.route, false)
            is NavAction.PopAndNavigate -> navigate(navAction.route, true)
            is NavAction.NavigateIntent -> navigate(navAction.intent, navAction.options, false)
            is NavigationAction.Navigate -> navigate(navAction.route, false)
            is NavigationAction.NavigateIntent -> navigate(navAction.intent, navAction.options, false)
            is NavigationAction.Pop -> popBackStack(navAction.popToRouteDefinition, navAction.inclusive)
            is NavAction.PopAndNavigateIntent -> navigate(navAction.intent, navAction.options, true)
            is NavAction.Pop -> popBackStack(navAction.popToRouteDefinition, navAction.inclusive)
            is NavAction.PopWithResult -> popBackStackWithResult(navAction.popToRouteDefinition, navAction.resultValues, navAction.inclusive)
            else -> throw IllegalArgumentException("Unsupported NavAction: $navAction")
        }
    }

    /**
     * Navigates to each route in turn, leaving them all on the back stack.
     */
    fun navigate(routes: List<NavRoute>) {
        routes.forEach { navigate(it, false) }
    }

    /**
     * The default throws UnsupportedOperationException naming the runtime class, so results work
     * only where an implementation overrides this, as ViewModelNavImpl does.
     */
    fun popBackStackWithResult(
        popToRouteDefinition: NavRouteDefinition?,
        resultValues: List<PopResultKeyValue>,
        inclusive: Boolean = false,
    ) {
        throw UnsupportedOperationException("popBackStackWithResult is not supported by ${this::class.java.name}")
    }
}

class ViewModelNavImpl : ViewModelNav {
    /**
     * Null means no action is pending.
     */
    private val _navigationActionFlow = MutableStateFlow<NavAction?>(null)
    override val navigationActionFlow: StateFlow<NavAction?> = _navigationActionFlow.asStateFlow()

    override fun navigate(route: NavRoute, popBackStack: Boolean) {
        // For example, popBackStack true posts PopAndNavigate(route) and false posts
        // Navigate(route).
        navigate(if (popBackStack) NavAction.PopAndNavigate(route) else NavAction.Navigate(route))
    }

    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) {
        navigate(if (popBackStack) NavAction.PopAndNavigateIntent(intent, options) else NavAction.NavigateIntent(intent, options))
    }

    override fun popBackStack(popToRouteDefinition: NavRouteDefinition?, inclusive: Boolean) {
        navigate(NavAction.Pop(popToRouteDefinition, inclusive))
    }

    override fun popBackStackWithResult(
        popToRouteDefinition: NavRouteDefinition?,
        resultValues: List<PopResultKeyValue>,
        inclusive: Boolean,
    ) {
        // PopWithResult takes resultValues first, unlike this method's parameter order.
        navigate(NavAction.PopWithResult(resultValues, popToRouteDefinition, inclusive))
    }

    override fun navigate(navAction: NavAction) {
        // Overwrites any action not yet reset. A StateFlow does not emit again when the new value
        // equals the current one.
        _navigationActionFlow.value = navAction
    }

    /**
     * Clears [navAction] once it has been carried out, unless a newer action has been posted since.
     */
    override fun resetNavigate(navAction: NavAction) {
        // compareAndSet compares with equals, so an equal action posted later is cleared as well.
        _navigationActionFlow.compareAndSet(navAction, null)
    }
}
