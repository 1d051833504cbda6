package org.valnoria.ldssa.ux.main

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.media.ui.compose.bottomsheet.HandleMediaPlayerBottomSheet
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayer
import org.valnoria.seescore.MeasureViewHeight

/**
 * The bottom navigation bar of the activity, showing the selected item and the screen count.
 */
@Composable
internal fun MainActivity.BottomNavBar() {
    val selectedBottomNav by viewModel.selectedBottomNavFlow.collectAsStateWithLifecycle()
    BottomNav(
        bottomNavState = selectedBottomNav,
        onNavItemClick = viewModel::navigateToBottomNav,
        onScreensClick = viewModel::onSyncTapped,
    )
}

/**
 * The anchored media player and its bottom sheet. Outside full screen mode the player is offset
 * by the height of a navigation bar, so the mini player sits above the bottom navigation; in full
 * screen mode the offset is 0 dp.
 */
@Composable
internal fun MainActivity.AudioControls() {
    val fullScreenModeEnabled by viewModel.fullScreenModeEnabledFlow.collectAsStateWithLifecycle()
    var mediaPlayerHeight: Dp by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    if (!fullScreenModeEnabled) {
        MeasureViewHeight(
            viewToMeasure = { NavigationBar {} },
        ) { measuredHeight ->
            mediaPlayerHeight = with(density) { measuredHeight.toDp() }
        }
    } else {
        mediaPlayerHeight = 0.dp
    }

    AnchoredMediaPlayer(
        anchoredMediaPlayerUiState = viewModel.anchoredMediaPlayerUiState,
        playerHeight = mediaPlayerHeight,
        enabled = false,
        onMinimize = { minimized ->
            // The bottom navigation shows only while the player is at its mini anchor, outside
            // full screen and simple reader mode, on a route that shows it.
            requireBinding.bottomNavBar.isVisible = minimized && !fullScreenModeEnabled &&
                !GLConfig.simpleReaderMode && isBottomNavVisibleForRoute()
        },
    )

    val mainUiState = viewModel.mainUiState
    HandleMediaPlayerBottomSheet(
        bottomSheetUiStateFlow = mainUiState.bottomSheetUiDataFlow,
        closeBottomSheet = mainUiState.resetBottomSheetUiData,
    )
}
