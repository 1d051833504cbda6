/*
 * Renders the full media player on an anchored draggable sheet and fades it against the mini
 * player as the sheet moves between the MINI and FULL anchors. PlayerFull turns drag progress into
 * two alphas and an expanded flag, all held in saveable state. Back presses while fully expanded
 * and the minimize button both animate the sheet to MINI. PlayerFullContent trims horizontal
 * safe-drawing insets and picks a layout by window size. PlayerFullCompact and PlayerFullExpanded
 * then split that layout by orientation.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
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
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.PlayerMiniContent
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.network.ext.PlayerFullBottomSheet

@Composable
fun PlayerFull(
    state: AnchoredDraggableState<MediaLibraryDragAnchor>,
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
) {
    val scope = rememberCoroutineScope()
    val fullAlpha = rememberSaveable { mutableFloatStateOf(0f) }
    val miniAlpha = rememberSaveable { mutableFloatStateOf(1f) }
    val isFullyExpanded = rememberSaveable { mutableStateOf(false) }

    // The fraction is 0 when settled at FULL and rises toward 1 at MINI, as the expanded check
    // below relies on.
    val progress = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
    val anchor = state.targetValue

    // Cross-fade the mini and full players while the sheet is dragged
    LaunchedEffect(progress, anchor) {
        // Progress is read again inside the effect. The effect restarts whenever the keyed
        // progress or target anchor changes, so these values follow the current drag.
        val fraction = state.progress(MediaLibraryDragAnchor.FULL, MediaLibraryDragAnchor.MINI)
        // Both conditions must hold, so back is only intercepted once the sheet has settled
        // exactly at FULL, not while it is still moving toward it.
        isFullyExpanded.value = state.targetValue == MediaLibraryDragAnchor.FULL && fraction == 0f
        // The two alphas always sum to 1. For example, a fraction of 0.25 gives the full player
        // alpha 0.75 and the mini player alpha 0.25.
        fullAlpha.floatValue = 1f - fraction
        miniAlpha.floatValue = fraction
    }

    // While fully expanded, back collapses the sheet to MINI instead of being passed on.
    BackHandler(enabled = isFullyExpanded.value) {
        scope.launch { state.animateTo(MediaLibraryDragAnchor.MINI) }
    }

    // Both players stay composed and laid out at all times, and only their alpha changes. The full
    // column comes second, so it draws over the mini column.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxWidth()
                .alpha(miniAlpha.floatValue)
                .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlayerMiniContent(anchoredMediaPlayerUiState)
        }

        Column(
            Modifier
                .fillMaxSize()
                .alpha(fullAlpha.floatValue)
                .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
        ) {
            PlayerFullContent(
                anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                onMinimizeClicked = {
                    scope.launch { state.animateTo(MediaLibraryDragAnchor.MINI) }
                }
            )
        }
    }

    // It is composed outside the Box, so neither cross-fade alpha applies to it.
    PlayerFullBottomSheet(anchoredMediaPlayerUiState)
}

@Composable
fun PlayerFullCompact(
    state: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val landscape = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE
    // The window size comes from the hosting activity found through the current context.
    val size = rememberWindowSize(LocalContext.current.requireActivity())

    // Only a compact window in portrait gets the portrait layout. Compact windows in landscape
    // fall through to the landscape layout.
    if (size == WindowSize.COMPACT && landscape.not()) {
        PlayerCompactPortrait(state, onMinimizeClicked)
    } else {
        PlayerCompactLandscape(state, onMinimizeClicked, modifier)
    }
}

@Composable
fun PlayerFullContent(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
) {
    val size = rememberWindowSize(LocalContext.current.requireActivity())
    val layoutDirection = LocalLayoutDirection.current
    // Only the start and end sides of the safe-drawing insets are used. They are resolved against
    // the layout direction, so right-to-left layouts swap them. Vertical insets are left to the
    // inner layouts, such as the IME and navigation bar padding in PlayerFullExpanded.
    val paddingValues = WindowInsets.safeDrawing.asPaddingValues()
    val startPadding = paddingValues.calculateStartPadding(layoutDirection)
    val endPadding = paddingValues.calculateEndPadding(layoutDirection)

    Surface {
        Box(Modifier.padding(start = startPadding, end = endPadding)) {
            // Every size other than COMPACT takes the expanded layout.
            if (size == WindowSize.COMPACT) {
                PlayerFullCompact(anchoredMediaPlayerUiState, onMinimizeClicked)
            } else {
                PlayerFullExpanded(anchoredMediaPlayerUiState, onMinimizeClicked)
            }
        }
    }
}

@Composable
fun PlayerFullExpanded(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val landscape = LocalConfiguration.current.orientation == ORIENTATION_LANDSCAPE
    // The menu items are collected only while the lifecycle is active, and each new list
    // recomposes the TopBar below.
    val menuItems by anchoredMediaPlayerUiState.playerMenuItemsFlow.collectAsStateWithLifecycle()

    Column(
        Modifier
            .fillMaxSize()
            .imePadding()
            .navigationBarsPadding()
    ) {
        TopBar(onMinimizeClicked, menuItems)

        // In both branches the TopBar stays above the player, and only the content below it
        // changes with orientation.
        if (landscape.not()) {
            PlayerExpandedPortrait(anchoredMediaPlayerUiState, onMinimizeClicked, modifier)
        } else {
            PlayerExpandedLandscape(anchoredMediaPlayerUiState, onMinimizeClicked, modifier)
        }
    }
}
