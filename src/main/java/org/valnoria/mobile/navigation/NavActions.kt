/*
 * Defines the navigation requests that view models emit and that NavAction.navigate carries out.
 * Actions implementing NavActionRoute act on the NavController themselves and then call the log
 * callback; the extension passes a callback that clears the action from ViewModelNav. Intent
 * actions start an activity, logging any failure. NavigationAction repeats some actions under the
 * older name, and its Pop delegates to NavAction.Pop. Every branch of the extension resets the
 * action, so each runs once.
 */
package org.valnoria.mobile.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import co.touchlab.kermit.Logger

/**
 * A navigation request made by a view model and carried out by the UI that owns the NavController.
 */
interface NavAction {

    data class Navigate(val route: NavRoute) : NavActionRoute {
        /**
         * Always returns true. If navigate throws, for example for a route with no destination,
         * the log callback is not reached.
         */
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean {
            navController.navigate(route.value)
            navigationLog(this)
            return true
        }
    }

    /**
     * Has no navigate of its own; the extension starts it with Context.startActivity.
     */
    data class NavigateIntent(val intent: Intent, val options: Bundle? = null) : NavAction

    /**
     * Pops the back stack; when [popToRouteDefinition] is given, pops up to that destination.
     */
    data class Pop(val popToRouteDefinition: NavRouteDefinition? = null, val inclusive: Boolean = false) : NavActionRoute {
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean {
            // The log callback runs whether or not anything was popped; popBackStack reports false
            // when nothing was removed.
            val popped = if (popToRouteDefinition == null) {
                navController.popBackStack()
            } else {
                // With inclusive, the destination named by the definition is popped too.
                navController.popBackStack(popToRouteDefinition.value, inclusive)
            }
            navigationLog(this)
            return popped
        }
    }

    /**
     * Pops the back stack and hands [resultValues] to the destination that is then on top.
     */
    data class PopWithResult(
        val resultValues: List<PopResultKeyValue>,
        val popToRouteDefinition: NavRouteDefinition? = null,
        val inclusive: Boolean = false,
    ) : NavActionRoute {
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean {
            // Results are written before popping, to the entry that will then be on top: the
            // previous entry, or the named target. A target not on the back stack makes
            // getBackStackEntry throw; runCatching turns that into null, so the results are
            // dropped but the pop still runs.
            val destinationEntry = if (popToRouteDefinition == null) {
                navController.previousBackStackEntry
            } else {
                runCatching { navController.getBackStackEntry(popToRouteDefinition!!.value) }.getOrNull()
            }
            resultValues.forEach { destinationEntry?.savedStateHandle?.set(it.key, it.result) }
            val popped = if (popToRouteDefinition == null) {
                navController.popBackStack()
            } else {
                navController.popBackStack(popToRouteDefinition.value, inclusive)
            }
            // An inclusive pop removes the target that received the values, so they are written
            // again to the new top. Example: stack A, B, C with target B and inclusive: B gets the
            // values, B and C are popped, then A gets them.
            if (popped && inclusive && popToRouteDefinition != null) {
                resultValues.forEach { navController.currentBackStackEntry?.savedStateHandle?.set(it.key, it.result) }
            }
            navigationLog(this)
            return popped
        }
    }

    /**
     * Replaces the current destination with [route].
     */
    data class PopAndNavigate(val route: NavRoute) : NavActionRoute {
        /**
         * Pops first, so the new route takes the current destination's place. Example: stack A, B
         * with route C gives A, C. The pop result is returned, but navigation runs either way.
         */
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean {
            val popped = navController.popBackStack()
            navController.navigate(route.value)
            navigationLog(this)
            return popped
        }
    }

    /**
     * The extension pops the back stack, then starts the activity.
     */
    data class PopAndNavigateIntent(val intent: Intent, val options: Bundle? = null) : NavAction
}

/**
 * The earlier name of [NavAction], still used by some screens; its actions are NavActions.
 */
interface NavigationAction : NavAction {
    data class Navigate(val route: NavRoute) : NavigationAction, NavActionRoute {
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean {
            navController.navigate(route.value)
            navigationLog(this)
            return true
        }
    }

    data class NavigateIntent(val intent: Intent, val options: Bundle? = null) : NavigationAction

    data class Pop(val popToRouteDefinition: NavRouteDefinition? = null, val inclusive: Boolean = false) : NavigationAction, NavActionRoute {
        /**
         * The inner Pop would pass itself to the callback. The lambda logs this outer instance
         * instead, so ViewModelNav resets the action it actually holds.
         */
        override fun navigate(navController: NavController, navigationLog: Function1<in NavAction, Unit>): Boolean =
            NavAction.Pop(popToRouteDefinition, inclusive).navigate(navController) { navigationLog(this) }
    }
}

/**
 * Carries out this action and then clears it from [viewModelNav], so that it runs only once.
 */
fun NavAction.navigate(context: Context, navController: NavController, viewModelNav: ViewModelNav) {
    // NavActionRoute is matched first and covers Navigate and Pop of both interfaces. The two
    // NavigateIntent classes are distinct types, so each needs its own branch. Any other action is
    // only cleared.
    when (this) {
        is NavActionRoute -> navigate(navController) { viewModelNav.resetNavigate(it) }
        is NavigationAction.NavigateIntent -> {
            try {
                // A failed start, such as no activity for the intent, is logged with the intent's
                // data. The reset still runs, so the request is not retried.
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
            }
            viewModelNav.resetNavigate(this)
        }
        is NavAction.NavigateIntent -> {
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
            }
            viewModelNav.resetNavigate(this)
        }
        is NavAction.PopAndNavigateIntent -> {
            // The pop happens even if the activity then fails to start; its result is not checked.
            navController.popBackStack()
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to startActivity for intent (${intent.data})" }
            }
            viewModelNav.resetNavigate(this)
        }
        else -> viewModelNav.resetNavigate(this)
    }
}
