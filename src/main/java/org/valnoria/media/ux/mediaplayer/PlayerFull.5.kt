package org.valnoria.media.ux.mediaplayer

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Overlays the mini and full player layouts in one box and cross-fades them by the drag progress
 * between FULL and MINI, so both stay composed during a drag.
 */
@ExperimentalMaterial3Api
@Composable
fun PlayerFull(
    state: AnchoredDraggableState<MediaLibraryDragAnchor>,
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
) {
    val coroutineScope = rememberCoroutineScope()
    // Both alphas start at 0 until the first effect run sets them. They are saveable, so the last
    // values survive a configuration change.
    var mediaPlayerExpandedAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var mediaPlayerMiniAlpha by rememberSaveable { mutableFloatStateOf(0f) }
    var mediaPlayerHidden by rememberSaveable { mutableStateOf(true) }
    // updating the state with current progress over time
    val progress = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
    val target = state.targetValue
    // Keyed on progress and target so it reruns as the drag moves; progress is read again inside
    // so the alphas use the value at run time. A fraction of 0.25 gives the full layout alpha 0.75
    // and the mini layout alpha 0.25.
    LaunchedEffect(progress, target) {
        val fraction = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
        mediaPlayerHidden = state.currentValue == MediaLibraryDragAnchor.MINI
        mediaPlayerExpandedAlpha = 1f - fraction
        mediaPlayerMiniAlpha = fraction
    }
    // back collapses the full player to the mini player
    BackHandler {
        coroutineScope.launch { state.animateTo(MediaLibraryDragAnchor.MINI) }
    }

    Box(Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(mediaPlayerMiniAlpha)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        RectangleShape
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PlayerMiniContent(
                    anchoredMediaPlayerUiState
                )
            }

        // This column comes after the mini column in the Box, so it draws on top and fills the
        // whole area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .alpha(mediaPlayerExpandedAlpha)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlayerFullContent(
                anchoredMediaPlayerUiState,
                onMinimizeClick = { coroutineScope.launch { state.animateTo(MediaLibraryDragAnchor.MINI)} }
            )
        }
    }

    // Composed outside the Box, so the sheet is not faded by either alpha.
    PlayerFullBottomSheet(
        anchoredMediaPlayerUiState
    )
}

@ExperimentalMaterial3Api
@Composable
fun PlayerFullBottomSheet(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val bottomSheetData by anchoredMediaPlayerUiState.bottomSheetDataFlow.collectAsStateWithLifecycle()

    // The sheet opens straight to full height, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet exists only while there is data; closeBottomSheet on dismiss is what removes it.
    if (bottomSheetData != null) {
        ModalBottomSheet(
            onDismissRequest = { anchoredMediaPlayerUiState.closeBottomSheet() },
            sheetState = bottomSheetState,
            modifier = modifier,
        ) {
            // A delegated property cannot be smart-cast, so the null check is repeated here.
            bottomSheetData?.let { data ->
                MediaLibraryBottomSheetContent(data)
            }
        }
    }
}

@Composable
fun PlayerFullCompact(
    playerViewModel: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val context = LocalContext.current
    val activity = context.requireActivity()
    val windowSize = activity.rememberWindowSize()
    // Only a compact window that is not in landscape uses the portrait layout. An undefined
    // orientation also takes that branch.
    if (windowSize == WindowSize.COMPACT && orientation != Configuration.ORIENTATION_LANDSCAPE) {
        PlayerCompactPortrait(playerViewModel, onMinimizeClick, Modifier)
    } else {
        PlayerCompactLandscape(playerViewModel, onMinimizeClick, Modifier)
    }
}

@Composable
fun PlayerFullContent(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = activity.rememberWindowSize()
    val layoutDirection = LocalLayoutDirection.current
    // Only the start and end safe-drawing insets are applied here, resolved for RTL. Vertical
    // insets are left to the child layouts.
    val safePadding = WindowInsets.safeDrawing.asPaddingValues()
    val startPadding = safePadding.calculateStartPadding(layoutDirection)
    val endPadding = safePadding.calculateEndPadding(layoutDirection)
    Surface {
        Box(Modifier.padding(start = startPadding, end = endPadding)) {
            if (windowSize == WindowSize.COMPACT) {
                PlayerFullCompact(anchoredMediaPlayerUiState, onMinimizeClick)
            } else {
                PlayerFullExpanded(anchoredMediaPlayerUiState, onMinimizeClick)
            }
        }
    }
}

@Composable
fun PlayerFullExpanded(
    playerViewModel: AnchoredMediaPlayerUiState,
    onMinimizeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val configuration = LocalConfiguration.current
    val orientation = configuration.orientation
    val menuItems by playerViewModel.playerMenuItemsFlow.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        TopBar(onMinimizeClick, menuItems)
        // Any orientation other than landscape, including undefined, uses the portrait layout
        // under the top bar.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            PlayerExpandedPortrait(playerViewModel, onMinimizeClick, Modifier)
        } else {
            PlayerExpandedLandscape(playerViewModel, onMinimizeClick, Modifier)
        }
    }
}
