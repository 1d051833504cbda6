/*
 * Shows a folder's annotations as a paged, scrollable list inside the main scaffold, with an add
 * button, a snackbar host and an app bar menu. FolderItemsScreen reads the title, menu and dialog
 * state from the view model's uiState. FolderItemsContent then chooses between a blank loading
 * box, an empty state and FolderItemsList. The activity-scoped MainViewModel supplies media player
 * info, and the mini player's height pads the add button, the snackbar and the bottom of the list
 * so they stay clear of the player.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun FolderItemsScreen(
    controller: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    model: FolderItemsViewModel = hiltViewModel(),
) {
    // The title and menu items are collected only while the lifecycle is at least started, and the
    // scaffold recomposes whenever either changes.
    val uiState = model.uiState
    val toolbarTitle by uiState.toolbarTitleFlow.collectAsStateWithLifecycle()
    val appBarMenuItems by uiState.appBarMenuItemsFlow.collectAsStateWithLifecycle()

    // MainViewModel comes from the activity's view model store, so every screen hosted in that
    // activity sees the same media player state.
    val mainUiState = mainViewModel.mainUiState
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // The height is 0 dp unless the player reports itself visible. A visible player with a null
    // height also gives 0 dp, so the padding never depends on a missing value.
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) {
        mediaPlayerInfo?.playerMiniHeight ?: 0.dp
    } else {
        0.dp
    }

    // Keying on the controller keeps the same lambda across recompositions. The trailing Unit
    // makes it a () -> Unit, because popBackStack returns a Boolean.
    val goBack = remember(controller) { { controller.popBackStack(); Unit } }
    val snackbarHostState = remember { SnackbarHostState() }

    MainAppScaffoldWithNavBar(
        title = toolbarTitle,
        onNavigationClick = goBack,
        actions = { AppBarMenu(appBarMenuItems) },
        floatingActionButton = {
            FloatingActionButton(onClick = { uiState.onNewClick() }, modifier = Modifier.padding(bottom = playerMiniHeight)) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState, modifier = Modifier.padding(bottom = playerMiniHeight))
        },
        content = { FolderItemsContent(uiState, mainUiState.mediaPlayerInfoFlow) },
    )

    HandleGLDialogUiState(controller, uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)
    // remember(model) keeps one analytics lambda per view model instead of building a new one on
    // every recomposition.
    val sendAnalytics = remember(model) { model.getSendAnalytics() }
    HandleCaptureScreenState(sendAnalytics)
}

/**
 * The order of checks matters. A refresh in progress takes priority over a zero count, so the
 * first load shows a blank background rather than briefly showing the empty state.
 */
@Composable
fun FolderItemsContent(
    state: FolderItemsUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    val items = state.allAnnotationPagingFlow.collectAsLazyPagingItems()
    // The flow is cast to StateFlow so collectAsState can start from its current value. Unlike the
    // other collections here, this one is not tied to the lifecycle.
    val contentDisplayOptionsSettings by (state.contentDisplayOptionsSettingsFlow as StateFlow<ContentDisplayOptionsSettings?>).collectAsState()

    when {
        items.loadState.source.refresh is LoadState.Loading -> {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        }
        items.itemCount == 0 -> {
            EmptyState(
                title = stringResource(R.string.no_notes),
                icon = Icons.Outlined.StickyNote2,
                description = stringResource(R.string.no_notes_description),
            )
        }
        else -> {
            // Until the display settings arrive as non-null, this branch draws nothing, even when
            // items exist.
            contentDisplayOptionsSettings?.let {
                FolderItemsList(mediaPlayerInfoFlow, items, it, state)
            }
        }
    }
}

@Composable
fun FolderItemsList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    items: LazyPagingItems<AidAnnotation>,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    state: FolderItemsUiState,
) {
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Uses the same height rule as the screen: 0 dp unless the player is visible and has a known
    // height.
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) {
        mediaPlayerInfo?.playerMiniHeight ?: 0.dp
    } else {
        0.dp
    }
    val collapsed by (state.collapsedFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    // With derivedStateOf, this composable recomposes only when a derived value actually differs,
    // not on every read of the underlying list state.
    val isScrollInProgress by remember { derivedStateOf { listState.isScrollInProgress } }
    val scrollPosition by remember {
        derivedStateOf { ScrollPosition(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) }
    }
    // only report the position once scrolling has settled
    if (!isScrollInProgress) {
        // This call runs during composition, so it repeats on every recomposition while the list
        // is idle, possibly with an unchanged position. Nothing is reported during a drag or a
        // fling.
        state.onScrollPositionChanged(scrollPosition)
    }

    // keep the last card above the mini player
    val layoutDirection = LocalLayoutDirection.current
    // Start and end are resolved for the current layout direction because the explicit-sides
    // PaddingValues takes start and end values. For example, with a visible player 64 dp tall the
    // bottom padding is 4 + 64 = 68 dp; with no player it stays 4 dp.
    val basePadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    val contentPadding = PaddingValues(
        start = basePadding.calculateStartPadding(layoutDirection),
        top = basePadding.calculateTopPadding(),
        end = basePadding.calculateEndPadding(layoutDirection),
        bottom = 4.dp + playerMiniHeight,
    )

    // Cards are spaced 8 dp apart, and the lambda from folderItemsListContent supplies the keyed
    // cards and the placeholders.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = folderItemsListContent(items, contentDisplayOptionsSettings, state, collapsed),
    )
}
