package org.valnoria.mobile.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.navigate

/**
 * Carries out the navigation actions that [viewModelNav] posts, each once, while the lifecycle is
 * at least started. Nothing is collected until a controller is available.
 */
@Composable
fun HandleNavigation(viewModelNav: ViewModelNav, navController: NavController?) {
    if (navController == null) return
    val navigationAction = viewModelNav.navigationActionFlow.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    LaunchedEffect(navigationAction) {
        navigationAction?.navigate(context, navController, viewModelNav)
    }
}
