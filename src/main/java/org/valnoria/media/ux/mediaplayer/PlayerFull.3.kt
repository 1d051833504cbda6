package org.valnoria.media.ux.mediaplayer

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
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
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ui.mediaplayer.MediaButton
import org.valnoria.media.ui.orImageRenditions
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
public fun PlayerCompactPortrait(
    state: AnchoredMediaPlayerUiState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Saved across configuration changes. 0 shows the player and 1 shows the playing-next list.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    val menuItems by state.playerMenuItemsFlow.collectAsStateWithLifecycle()
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize().safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column {
            CompactTabRow(
                type = currentMediaItem?.playerStyleType,
                selectedTab = selectedTab,
                onTabSelected = { selectedTab = it },
                items = menuItems,
                onBack = onBack,
            )
            HorizontalDivider()
        }
        // There is no else branch, so any other tab index shows only the tab row and divider.
        when (selectedTab) {
            0 -> {
                PlayerCompactPortraitChildScreen(state = state, onBack = onBack)
            }

            1 -> {
                PlayingNextCompactPortraitChildScreen(state = state)
            }
        }
    }
}

@Composable
public fun PlayerCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val currentMediaItem by state.currentMediaItemFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // With fill = false the weight only caps this column's height, so the artwork shrinks
        // before PlayerControls lose space, and the column never stretches past its content.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val imageAssetId = currentMediaItem?.imageAssetId
            val imageRenditions = currentMediaItem?.imageRenditions
            val imageAssetIdFallback = currentMediaItem?.imageAssetIdFallback
            val imageRenditionsFallback = currentMediaItem?.imageRenditionsFallback

            // Prefer the asset id, then its renditions, then the fallback asset id, then the fallback renditions
            val (coverImageAssetId, coverImageRenditions) = when {
                // An empty asset id counts as missing and falls through to the next source. Only
                // one of the pair is ever set, except in the else branch, where both may be null.
                imageAssetId != null && imageAssetId.value.isNotEmpty() -> imageAssetId to null
                !imageRenditions?.imageRenditions.isNullOrEmpty() -> null to imageRenditions
                imageAssetIdFallback != null && imageAssetIdFallback.value.isNotEmpty() -> imageAssetIdFallback to null
                else -> null to imageRenditionsFallback
            }

            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(coverImageAssetId.orImageRenditions(coverImageRenditions))
                .crossfade(true)
                .build()

            // The weight limits the image to the height left over. aspectRatio keeps it square,
            // and Crop fills that square.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .weight(1f, fill = false)
                    .aspectRatio(1f)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )

            PlayerInfo(
                state = state,
                onBack = onBack,
            )
        }

        PlayerControls(
            state = state,
        )
    }
}


@Composable
public fun PlayerControlLowerButtons(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val activity = LocalContext.current.requireActivity()
    val windowSize = rememberWindowSize(activity)
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // With no current item this is null, which is never RADIO.
    val playerStyleType = state.currentMediaItemFlow.collectAsStateWithLifecycle().value?.playerStyleType

    // Radio style is checked first, so it keeps centered 16 dp gaps whatever the window size or
    // orientation.
    val horizontalArrangement = if (playerStyleType == MediaLibraryPlayerStyleType.RADIO) {
        Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    } else if (windowSize == WindowSize.COMPACT || isLandscape) {
        Arrangement.SpaceBetween
    } else {
        Arrangement.spacedBy(56.dp)
    }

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
        // The buttons always keep this left-to-right order: cast, speed, sleep, shuffle, repeat.
        MediaButton(
            mediaButtonInfo = castButtonInfo,
        )

        MediaButton(
            mediaButtonInfo = speedPlaybackButtonInfo,
        )


        MediaButton(
            mediaButtonInfo = sleepButtonInfo,
        )

        MediaButton(
            mediaButtonInfo = shuffleButtonInfo,
        )

        MediaButton(
            mediaButtonInfo = repeatButtonInfo,
        )
    }
}
