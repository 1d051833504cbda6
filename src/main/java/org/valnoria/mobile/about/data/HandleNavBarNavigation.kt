package org.valnoria.mobile.about.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import co.touchlab.kermit.Logger
import org.valnoria.mobile.navigation.ViewModelNavBar
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator

/**
 * Carries out the nav bar navigation requests of [viewModelNavBar], each once, while the lifecycle
 * is at least started; nothing happens until a controller is available.
 */
@Composable
fun HandleNavBarNavigation(
    viewModelNavBar: ViewModelNavBar,
    navController: NavController?,
) {
    val controller = navController ?: return
    val navigator by viewModelNavBar.navigatorFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LaunchedEffect(navigator) {
        when (val currentNavigator = navigator) {
            null -> return@LaunchedEffect
            is ViewModelNavBarNavigator.Navigate -> {
                try {
                    context.startActivity(currentNavigator.intent)
                } catch (e: Exception) {
                    Logger.e(e) { "Failed to startActivity for intent (${currentNavigator.intent.data})" }
                }
            }
            is ViewModelNavBarNavigator.NavBarNavigate -> {
                controller.navigate(currentNavigator.route) {
                    // one back stack per nav bar destination: leave the current one at the graph's start
                    popUpTo(controller.graph.findStartDestination().id) {
                        saveState = !currentNavigator.popUpTo
                    }
                    launchSingleTop = true
                    restoreState = !currentNavigator.popUpTo
                }
            }
        }
        navigator?.let { viewModelNavBar.resetNavigate(it) }
    }
}
