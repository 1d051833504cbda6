/*
 * Two full-screen Compose destinations live here: a pager over a collection of help tips and an
 * image viewer. Each screen takes its view model's uiState, wraps its content in
 * MainAppScaffoldWithNavBar with the navigation bar hidden and up navigation on the root
 * controller, then calls HandleNavigation on the model. The pager's page position is held in
 * uiState.tipPagerPositionFlow. The screen reads it for the subtitle, and the content both seeds
 * the pager from it and writes the current page back through updateTipPagerPosition. The image
 * viewer adds share and print actions that pass the current activity to the model.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerUiState
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel
import org.valnoria.ldssa.ux.image.ImageViewerViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
public fun HelpTipPagerScreen(
    rootNavHostController: NavHostController,
    model: HelpTipPagerViewModel = hiltViewModel()
) {
    val uiState = model.uiState

    // The value is read into a plain local rather than through a delegate, so the null check below
    // can smart-cast it to non-null.
    val tipCollection = uiState.tipCollectionFlow.collectAsStateWithLifecycle().value
    val tipPagerPosition by uiState.tipPagerPositionFlow.collectAsStateWithLifecycle()

    // Nothing is shown until the tip collection has loaded
    if (tipCollection != null) {
        // The stored position is zero-based, so one is added for display: position 0 in a
        // collection of 5 tips passes 1 and 5 to the string.
        val topAppBarSubtitle = stringResource(
            R.string.tips_page_position,
            tipPagerPosition + 1,
            tipCollection.tipsCount
        )

        MainAppScaffoldWithNavBar(title = tipCollection.title,
            subtitle = topAppBarSubtitle,
            onNavigateUp = rootNavHostController::navigateUp,
            hideNavigationBar = true,
            content = { HelpTipPagerContent(uiState = uiState) })

        // This is reached only after the collection has loaded, so the model's navigation handling
        // is not composed while nothing is shown.
        model.HandleNavigation(rootNavHostController)
    }
}

@Composable
public fun HelpTipPagerContent(
    uiState: HelpTipPagerUiState
) {
    val tipPages by uiState.tipPageFlow.collectAsStateWithLifecycle()
    val nextCollection = uiState.nextCollectionFlow.collectAsStateWithLifecycle().value
    val previousCollection =
        uiState.previousCollectionFlow.collectAsStateWithLifecycle().value
    val tipPagerPosition by
        uiState.tipPagerPositionFlow.collectAsStateWithLifecycle()
    // initialPage is used only when the state is first remembered. The pageCount lambda reads
    // tipPages each time it is called, so the page count follows the latest list.
    val pagerState = rememberPagerState(
        initialPage = tipPagerPosition,
        pageCount = {
            tipPages.size
        }
    )
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val indicatorModifier = Modifier.align(Alignment.BottomCenter)

        // When tipPages is replaced, the pager jumps back to the stored position, because
        // initialPage is not applied again to a state that already exists.
        LaunchedEffect(tipPages) {
            pagerState.scrollToPage(tipPagerPosition)
        }
        // Keying on both currentPage and targetPage reruns this while a swipe is under way and
        // again when it settles. Each run stores currentPage, which also updates the subtitle in
        // HelpTipPagerScreen.
        LaunchedEffect(pagerState.currentPage, pagerState.targetPage) {
            uiState.updateTipPagerPosition(pagerState.currentPage)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                HelpTipPage(tipPage = tipPages[page], uiState = uiState)
            }

            PagerIndicator(
                totalPages = pagerState.pageCount,
                currentPage = pagerState.currentPage,
                nextCollection = nextCollection,
                previousCollection = previousCollection,
                modifier = indicatorModifier,
                onPreviousClick = {
                    coroutineScope.launch {
                        // The page scroll is a suspend call, so it runs in the composition-bound
                        // scope. The target is relative to the page shown when the click happens.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                onNextClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                onCollectionClick = { collection ->
                    uiState.onCollectionClick(collection)
                }
            )
        }
    }
}

@Composable
public fun ImageViewerScreen(
    rootNavHostController: NavHostController,
    model: ImageViewerViewModel = hiltViewModel()
) {
    val uiState = model.uiState
    // Share and print are given an Activity, so the composition context is resolved to one here.
    val activity = LocalContext.current.requireActivity()
    val actions = listOf(
        AppBarMenuItem.Icon(
            icon = Icons.Outlined.Share,
            textId = R.string.share,
            onClick = remember(model, activity, uiState) {
                {
                    model.share(
                        activity = activity,
                        uiState = uiState
                    )
                }
            }
        ),
        AppBarMenuItem.Icon(
            icon = Icons.Outlined.Print,
            textId = R.string.print,
            onClick = remember(model, activity, uiState) {
                {
                    model.print(
                        activity = activity,
                        uiState = uiState
                    )
                }
            }
        )
    )
    // The title is an empty string, so only the navigation-up control and the two actions appear
    // in the app bar.
    MainAppScaffoldWithNavBar(
        title = "",
        onNavigateUp = rootNavHostController::navigateUp,
        hideNavigationBar = true,
        actions = { AppBarActions(actions = actions) },
        content = { ImageViewerContent(uiState = uiState) }
    )

    model.HandleNavigation(rootNavHostController)
}
