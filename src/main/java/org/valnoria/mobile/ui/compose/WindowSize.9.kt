/*
 * Two composables lay out the expanded media player: one puts the artwork, info and controls
 * beside the playing-next list for landscape, and the other stacks them for portrait. Each
 * collects the current media item from the shared AnchoredMediaPlayerUiState. Each then picks
 * artwork in a fixed priority: primary asset id, primary renditions, fallback id, fallback
 * renditions. It hands the result to an async image loader. Both pass that same state object to
 * PlayerInfo, PlayerControls and PlayingNextContent, so they differ mainly in how those pieces are
 * arranged and sized.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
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
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.ext.orImageRenditions
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * This is the full player content
 */
@Composable
fun PlayerExpandedLandscape(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier,
) {
    // Collection follows the lifecycle, and each new current item recomposes this function; a null
    // item leaves all four artwork lookups below null.
    val currentMediaItemState by anchoredMediaPlayerUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    // The delegated state is copied into a local val because a delegated property cannot be
    // smart-cast, while inside each let block the local media is known to be non-null.
    val media = currentMediaItemState
    val currentIdPrediction = media?.let { LdsIOUtil.getImageAssetId(media) }
    val currentRenditionsPrediction = media?.let { LdsIOUtil.getImageRenditions(media) }
    val currentIdFallback = media?.let { LdsIOUtil.getImageAssetIdFallback(media) }
    val currentRenditionsFallback = media?.let { LdsIOUtil.getImageRenditionsFallback(media) }
    // At most one of these two ends up non-null, and when there is no media both stay null.
    var predictionId: String? = null
    var predictionRenditions: ImageRenditions? = null
    // An id counts only when it is non-null and non-empty. For example, an empty primary id with
    // an empty primary renditions list falls through to the fallback id.
    if (currentIdPrediction != null && currentIdPrediction.isNotEmpty()) {
        predictionId = currentIdPrediction
    } else if (currentRenditionsPrediction?.imageRenditions?.isNotEmpty() == true) {
        predictionRenditions = currentRenditionsPrediction
    } else {
        if (currentIdFallback != null && currentIdFallback.isNotEmpty()) {
            predictionId = currentIdFallback
        } else {
            // This last step has no emptiness check, so fallback renditions are used even when
            // they are null or empty.
            predictionRenditions = currentRenditionsFallback
        }
    }

    // The left column takes half the width and the playing-next list takes whatever remains
    // through its weight.
    Row(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Image, info and controls on the left
        Column(
            modifier = Modifier.fillMaxWidth(0.5f).height(IntrinsicSize.Min),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Image and player info
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Weight with fill false lets the image shrink when the controls need vertical
                // space, and aspectRatio keeps it square. The surfaceVariant background sits under
                // the clipped image and shows wherever no picture is drawn, while crossfade
                // animates the picture in once it arrives.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(predictionId.orImageRenditions(predictionRenditions))
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop,
                )

                // Player info
                PlayerInfo(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    onMinimizeClicked = onMinimizeClicked,
                )
            }

            // Player controls
            PlayerControls(
                anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
            )
        }

        // Playing next list on the right
        PlayingNextContent(
            anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * This is the full player content
 */
@Composable
fun PlayerExpandedPortrait(
    anchoredMediaPlayerUiState: AnchoredMediaPlayerUiState,
    onMinimizeClicked: () -> Unit,
    modifier: Modifier,
) {
    // The same four-step artwork choice is repeated from the landscape layout, so any change to
    // the priority must be made in both places.
    val currentMediaItemState by anchoredMediaPlayerUiState.currentMediaItemFlow.collectAsStateWithLifecycle()
    val media = currentMediaItemState
    val currentIdPrediction = media?.let { LdsIOUtil.getImageAssetId(media) }
    val currentRenditionsPrediction = media?.let { LdsIOUtil.getImageRenditions(media) }
    val currentIdFallback = media?.let { LdsIOUtil.getImageAssetIdFallback(media) }
    val currentRenditionsFallback = media?.let { LdsIOUtil.getImageRenditionsFallback(media) }
    var predictionId: String? = null
    var predictionRenditions: ImageRenditions? = null
    if (currentIdPrediction != null && currentIdPrediction.isNotEmpty()) {
        predictionId = currentIdPrediction
    } else if (currentRenditionsPrediction?.imageRenditions?.isNotEmpty() == true) {
        predictionRenditions = currentRenditionsPrediction
    } else {
        if (currentIdFallback != null && currentIdFallback.isNotEmpty()) {
            predictionId = currentIdFallback
        } else {
            predictionRenditions = currentRenditionsFallback
        }
    }

    // The top row holds the image beside the info and controls, and the playing-next list fills
    // the space below.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top part
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Image on the left
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The row's width is shared with the info column, and weight with fill false caps
                // the image at what is left. The square aspect ratio then makes its height follow
                // that width.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(predictionId.orImageRenditions(predictionRenditions))
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .aspectRatio(1f)
                        .clip(MaterialTheme.shapes.small)
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop,
                )
            }

            // Player info and controls on the right
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // PlayerInfo receives the minimize callback here just as in landscape, so
                // minimizing behaves the same in both orientations.
                PlayerInfo(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    onMinimizeClicked = onMinimizeClicked,
                )

                // IntrinsicSize.Min keeps the controls at their smallest intrinsic width instead
                // of letting them stretch across the right column.
                PlayerControls(
                    anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
                    modifier = Modifier.width(IntrinsicSize.Min),
                )
            }
        }

        // Playing next list below
        PlayingNextContent(
            anchoredMediaPlayerUiState = anchoredMediaPlayerUiState,
        )
    }
}
