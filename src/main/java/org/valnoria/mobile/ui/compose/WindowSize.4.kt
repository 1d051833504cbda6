/*
 * Compose helpers for the app's screens. A developer "Other" settings screen renders its view
 * model's items inside the main scaffold and handles its dialogs. A modal bottom sheet is tied to
 * a nullable flow. A nav-bar handler turns each emitted navigator into either an activity switch
 * or a NavHostController navigation. Two inline icon wrappers look up their accessibility text
 * from string resources.
 */
package org.valnoria.mobile.ui.compose

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryUiState
import org.valnoria.ldssa.ux.search.SearchResultsUiState
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.mobile.navigation.ViewModelNavBar

@Composable
fun DevOtherSettingsScreen(navController: NavHostController, model: DevOtherSettingsViewModel = hiltViewModel()) {
    // The back action pops the navigation back stack instead of finishing the activity.
    MainAppScaffoldWithNavBar(
        title = "Other",
        doRevert = { navController.popBackStack() },
        showBottomBar = true,
    ) {
        SettingsScreen(false) {
            // GroupItems is called with the view model as receiver, so its members resolve against
            // that model.
            with(model) { GroupItems() }
        }
    }
    // Dialog handling is composed beside the scaffold, reading the same view model's dialog flow.
    HandleDialogUiState(model.dialogUiStateFlow)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleAudioTypeBottomSheet(uiState: ContentTopicSubdirectoryUiState, modifier: Modifier = Modifier) {
    val bottomSheetUiData by uiState.bottomSheetUiDataFlow.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState()
    // The sheet exists only while the flow holds non-null data. Dismissing writes null back, which
    // removes the sheet on the next recomposition.
    bottomSheetUiData?.also {
        ModalBottomSheet(
            onDismissRequest = { uiState.setBottomSheetUiData(null) },
            sheetState = sheetState,
        ) {
        }
    }
}

@Composable
fun HandleNavBarNavigation(
    viewModelNavBar: ViewModelNavBar,
    navController: NavHostController?,
) {
    // Without a controller there is nothing to navigate, so the navigator flow is never collected.
    if (navController == null) return

    val navigatorState by viewModelNavBar.navigatorFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The effect is keyed on the navigator value, so it reruns for each new emission, and a null
    // value does nothing.
    LaunchedEffect(navigatorState) {
        val navigator = navigatorState ?: return@LaunchedEffect

        context.withCurrentActivity(
            onActivity = { activity ->
                val navigatorFragment = navigator.fragment
                if (navigatorFragment != null) {
                    val intent = Intent(context, navigatorFragment.getActivity())
                    // Without popUpTo, the target activity is launched only when the current
                    // activity is a different class, so the screen never relaunches itself. With
                    // popUpTo it always starts the target and finishes the current activity.
                    if (!navigator.popUpTo) {
                        if (activity.javaClass.name != navigatorFragment.getActivity().name) {
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    } else {
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else if (navigator.route != null) {
                    navigator.route?.let { route ->
                        if (!navigator.popUpTo) {
                            // With a home screen id set, a route under the current graph navigates
                            // in place as single top. For example, graph "home" with route
                            // "home/detail" stays in place. Other routes go through
                            // startActivityWithNavigation, but only when the context is a
                            // FragmentActivity.
                            if (viewModelNavBar.homeScreenId != notSet) {
                                if (route.startsWith(navController.graphRoute())) {
                                    // Don't attempt to navigate if we're already on the route
                                    if (!navController.isOnRoute(route)) {
                                        navController.navigateTo(route) {
                                            this.launchSingleTop = true
                                        }
                                    }
                                } else {
                                    // If we're navigating outside the graph, start a new activity if this is a multiactivity app
                                    if (context is FragmentActivity) {
                                        startActivityWithNavigation(context, viewModelNavBar)
                                    }
                                }
                            } else {
                                // When no home screen id is set, every route is navigated within
                                // this controller.
                                navController.navigateTo(route) {
                                    this.launchSingleTop = true
                                }
                            }
                        } else {
                            // With popUpTo, routeClear picks clearAndNavigateTo over a plain
                            // navigateTo.
                            if (navigator.routeClear) {
                                navController.clearAndNavigateTo(route)
                            } else {
                                navController.navigateTo(route)
                            }
                        }
                    }
                }
            },
        )
    }
}

/**
 * Draws the given ImageVector with a content description from a string resource. The tint defaults
 * to the surrounding LocalContentColor.
 */
@Composable
fun HelpTipInlineIcon(
    drawableRes: ImageVector,
    @StringRes contentDescRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(
        imageVector = drawableRes,
        contentDescription = stringResource(contentDescRes),
        modifier = modifier,
        tint = tint,
    )
}

/**
 * Same as the vector variant, but loads a drawable resource id through painterResource.
 */
@Composable
fun HelpTipInlineIconDrawable(
    @DrawableRes drawableRes: Int,
    @StringRes contentDescRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(
        painter = painterResource(drawableRes),
        contentDescription = stringResource(contentDescRes),
        modifier = modifier,
        tint = tint,
    )
}
