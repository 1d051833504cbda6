/*
 * Watches a view model's navigation actions and carries each new one out against the navigation
 * controller, with the current Android context passed along.
 */
@file:JvmName("HandleNavigationKt")
@file:JvmMultifileClass

package org.valnoria.mobile.ui.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.navigate

// Cached error outline icon vector, built on first use
var _errorOutline: ImageVector? = null

@Composable
fun HandleNavigation(viewModelNav: ViewModelNav, controller: NavController?) {
    // Nothing can be navigated until a controller is available
    if (controller == null) {
        return
    }
    // Collection runs only while the lifecycle is at least started, and each new emission
    // recomposes this function.
    val navigationAction: NavAction? = viewModelNav.navigationActionFlow.collectAsStateWithLifecycle().value
    val localContext = LocalContext.current
    // Keyed on the action, so the effect relaunches only when the collected value changes;
    // re-emitting an equal action does not navigate again.
    LaunchedEffect(navigationAction) {
        navigationAction?.navigate(localContext, controller, viewModelNav)
    }
}
