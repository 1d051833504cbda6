/*
 * Lays out the expanded media player for a compact landscape window: a top bar with a minimize
 * button and an overflow menu, then a row holding artwork, metadata and controls on the left and
 * the up-next list on the right. Menu items and the current media item are both collected from the
 * shared player UI state with lifecycle awareness, so the layout recomposes whenever either flow
 * emits. The player style type taken from the current item picks the layout: radio centers a
 * square artwork image and hides the up-next pane, while every other type shows left-aligned
 * metadata beside it.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.ext.OkioExtKt
import org.tukaani.xz.common.DecoderUtil

@Composable
fun PlayerCompactLandscape(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier,
) {
    val menuItems by anchoredMediaPlayerUiState.playerMenuItemsFlow.collectAsStateWithLifecycle()
    val currentMediaItem by anchoredMediaPlayerUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    // Null when nothing is playing; null never equals RADIO, so an empty player falls into the
    // non-radio layout with the up-next pane shown.
    val styleType = currentMediaItem?.let { LdsIOUtil.getPlayerStyleType(it) }

    // imePadding lifts the whole column above the soft keyboard when it is open.
    Column(
        modifier = modifier.fillMaxSize().imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Minimize button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Minimizing is delegated entirely to the caller; this composable holds no state of
            // its own.
            IconButton(onClick = onMinimizeClicked) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                )
            }
            // minimumInteractiveComponentSize gives the menu at least Material's minimum touch
            // target.
            DecoderUtil.OverflowMenu(menuItems, Modifier.minimumInteractiveComponentSize())
        }

        // Details
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes weight 1f, so it splits the row evenly with the up-next pane, or takes the
            // full width for radio, where that pane is absent.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Radio centers the artwork and its metadata under it; other types keep the text
                // flush left.
                val infoHorizontalAlignment = if (styleType == MediaLibraryPlayerStyleType.RADIO) Alignment.CenterHorizontally else Alignment.Start
                // Weight with fill = false lets this block shrink to its content but never past
                // the space left after PlayerControls, so the controls stay visible.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = false),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = infoHorizontalAlignment,
                ) {
                    when (styleType) {
                        MediaLibraryPlayerStyleType.RADIO -> {
                            // Declared var because the chain below clears every source except the
                            // chosen one, so exactly one of the two reaches orImageRenditions.
                            var imageAssetId = currentMediaItem?.let { LdsIOUtil.getImageAssetId(it) }
                            var imageRenditions = currentMediaItem?.let { LdsIOUtil.getImageRenditions(it) }
                            val fallbackImageAssetId = currentMediaItem?.let { LdsIOUtil.getImageAssetIdFallback(it) }
                            val fallbackImageRenditions = currentMediaItem?.let { LdsIOUtil.getImageRenditionsFallback(it) }
                            // Use the first available source: asset id, renditions, fallback asset id, fallback renditions
                            if (!imageAssetId.isNullOrEmpty()) {
                                // Example: an asset id of "a1" together with non-empty renditions
                                // keeps "a1" and drops the renditions.
                                imageRenditions = null
                            } else if (!imageRenditions?.imageRenditions.isNullOrEmpty()) {
                                // Reached only when the asset id is null or empty and the
                                // rendition list has entries.
                                imageAssetId = null
                            } else if (!fallbackImageAssetId.isNullOrEmpty()) {
                                // Both primary sources are unusable, so the fallback asset id
                                // replaces the primary one.
                                imageAssetId = fallbackImageAssetId
                                imageRenditions = null
                            } else {
                                // Last resort: the fallback renditions are taken without checking
                                // them, so both values may be null or empty here.
                                imageRenditions = fallbackImageRenditions
                                imageAssetId = null
                            }
                            // aspectRatio(1f) with a non-filling weight keeps the artwork square
                            // while letting it shrink to the available height; Crop fills that
                            // square from the top center, and the surfaceVariant background shows
                            // until the image has loaded.
                            AsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data(OkioExtKt.orImageRenditions(imageAssetId, imageRenditions))
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = 48.dp)
                                    .weight(1f, fill = false)
                                    .aspectRatio(1f)
                                    .clip(MaterialTheme.shapes.small)
                                    .background(MaterialTheme.colorScheme.surfaceVariant),
                                contentScale = ContentScale.Crop,
                                alignment = Alignment.TopCenter
                            )
                        }

                        else -> {}
                    }

                    // Metadata
                    PlayerInfo(
                        anchoredMediaPlayerUiState,
                        onMinimizeClicked,
                        horizontalAlignment = if (styleType == MediaLibraryPlayerStyleType.RADIO) Alignment.CenterHorizontally else Alignment.Start
                    )
                }

                // Controls
                PlayerControls(anchoredMediaPlayerUiState)
            }

            // Playing next audio, if audio is not radio stream
            if (styleType != MediaLibraryPlayerStyleType.RADIO) {
                // Aligned to the top and filling the row height, so the queue starts level with
                // the top of the left pane.
                PlayingNextContent(
                    anchoredMediaPlayerUiState,
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .align(Alignment.Top)
                )
            }
        }
    }
}
