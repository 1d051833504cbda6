/*
 * Builds the expanded media player for a compact portrait window: a tab row above either the
 * player view or the playing-next list, plus a row of secondary control buttons. Every composable
 * reads AnchoredMediaPlayerUiState flows through collectAsStateWithLifecycle, so it recomposes
 * whenever a flow emits. PlayerCompactPortrait owns the selected tab and hands CompactTabRow a
 * setter for it. The player view shows artwork picked from the current item's image sources, then
 * PlayerInfo and PlayerControls. PlayerControlLowerButtons chooses its button spacing from the
 * item's player style, the window size and the orientation.
 */
package org.valnoria.mobile.ui.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.valnoria.ldssa.ux.widget.MediaButton
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.getImageAssetId
import org.valnoria.mobile.ext.getImageAssetIdFallback
import org.valnoria.mobile.ext.getImageRenditions
import org.valnoria.mobile.ext.getImageRenditionsFallback
import org.valnoria.mobile.ext.getPlayerStyleType
import org.valnoria.mobile.ext.orImageRenditions
import org.valnoria.mobile.ext.requireActivity

@Composable
fun PlayerCompactPortrait(
    state: AnchoredMediaPlayerUiState,
    onMinimizeClicked: (() -> Unit),
) {
    // rememberSaveable keeps the chosen tab across configuration changes such as rotation; it
    // starts at 0, the player view.
    var tabIndex by rememberSaveable { mutableIntStateOf(0) }
    val playerMenuItems by state.playerMenuItemsFlow.collectAsStateWithLifecycle()
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    // Null while no media item is current; CompactTabRow receives it unchanged.
    val type = currentMediaItem?.getPlayerStyleType()
    Column(
        modifier = Modifier.fillMaxSize().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CompactTabRow(type, tabIndex, { tabIndex = it }, playerMenuItems, onMinimizeClicked)
            HorizontalDivider()
        }

        // Only 0 and 1 have content, so any other index leaves the area below the divider empty.
        when (tabIndex) {
            0 -> PlayerCompactPortraitChildScreen(state, onMinimizeClicked, Modifier)
            1 -> PlayingNextCompactPortraitChildScreen(state)
        }
    }
}

@Composable
fun PlayerCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // weight with fill = false lets this column shrink on short screens without being forced
        // to take all spare height, which keeps PlayerControls below it on screen.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, false),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val imageAssetId = currentMediaItem?.getImageAssetId()
            val imageRenditions = currentMediaItem?.getImageRenditions()
            val imageAssetIdFallback = currentMediaItem?.getImageAssetIdFallback()
            val imageRenditionsFallback = currentMediaItem?.getImageRenditionsFallback()
            // Use the first non-empty image source: asset id, renditions, fallback asset id, fallback renditions
            val (assetIdBestEffort, renditionsBestEffort) = if (!imageAssetId.isNullOrEmpty()) {
                // For example, an item with a null asset id but a non-empty renditions list skips
                // this branch and gets null paired with its renditions, so at most one half of the
                // pair is ever non-null.
                imageAssetId to null
            } else if (!imageRenditions?.imageRenditions.isNullOrEmpty()) {
                null to imageRenditions
            } else if (!imageAssetIdFallback.isNullOrEmpty()) {
                imageAssetIdFallback to null
            } else {
                // Last resort, taken even when the fallback renditions are null or empty; the
                // surfaceVariant background below then remains the only thing drawn in the artwork
                // box.
                null to imageRenditionsFallback
            }
            // aspectRatio(1f) after the weight keeps the artwork square as it shrinks; Crop fills
            // that square, and TopCenter keeps the top of a non-square image visible. Clip comes
            // before background so the placeholder colour also gets the rounded shape.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(assetIdBestEffort.orImageRenditions(renditionsBestEffort))
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .weight(1f, false)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.small)
                    .background(color = MaterialTheme.colorScheme.surfaceVariant),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            PlayerInfo(
                state = state,
                onMinimizeClicked = onMinimizeClicked,
            )
        }
        PlayerControls(
            state = state,
        )
    }
}

@Composable
fun PlayerControlLowerButtons(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    // The window size class is worked out from the hosting Activity, so this composable must run
    // inside one.
    val size = rememberWindowSize(LocalContext.current.requireActivity())
    // Radio content is centered; compact or landscape layouts spread the buttons evenly
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    // Branches are checked in order, so a RADIO item is always centred with 16 dp gaps. Otherwise
    // a compact window or a landscape window spreads the buttons with SpaceBetween, and only a
    // non-compact portrait window gets fixed 56 dp gaps.
    val horizontalArrangement = when {
        currentMediaItem?.getPlayerStyleType() == MediaLibraryPlayerStyleType.RADIO -> Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        size != WindowSize.COMPACT && isLandscape -> Arrangement.SpaceBetween
        size == WindowSize.COMPACT -> Arrangement.SpaceBetween
        else -> Arrangement.spacedBy(56.dp)
    }
    // Each button's info comes from its own flow, so a change to one button, such as the sleep
    // timer, recomposes this row without touching the others.
    val castButtonInfo by state.castButtonInfoFlow.collectAsStateWithLifecycle()
    val speedPlaybackButtonInfo by state.speedPlaybackButtonInfoFlow.collectAsStateWithLifecycle()
    val sleepButtonInfo by state.sleepButtonInfoFlow.collectAsStateWithLifecycle()
    val shuffleButtonInfo by state.shuffleButtonInfoFlow.collectAsStateWithLifecycle()
    val repeatButtonInfo by state.repeatButtonInfoFlow.collectAsStateWithLifecycle()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MediaButton(castButtonInfo)
        MediaButton(speedPlaybackButtonInfo)
        MediaButton(sleepButtonInfo)
        MediaButton(shuffleButtonInfo)
        MediaButton(repeatButtonInfo)
    }
}
