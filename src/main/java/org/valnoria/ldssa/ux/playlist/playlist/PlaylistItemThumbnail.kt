/*
 * Draws the square thumbnail for a playlist row: a tinted box with rounded corners that holds the
 * item's image when there is one, with a playing animation on top when requested. The Box stacks
 * its children in order, so the animation overlay paints over the image. The alpha is applied to
 * the whole box, so the image and the overlay fade together.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.ux.animation.MediaPlayingAnimation

@Composable
internal fun PlaylistItemThumbnail(
    alpha: Float,
    imageAssetId: ImageAssetId?,
    showMediaPlaying: Boolean,
    isPlaying: Boolean,
) {
    // clip comes before background, so the surfaceVariant fill still shows the rounded corners
    // even though its own shape is rectangular; width 54 dp with aspectRatio 1f gives 54 by 54 dp.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.alpha(alpha)
            .width(54.dp)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
    ) {
        // With no image asset id, only the surfaceVariant fill is shown.
        if (imageAssetId != null) {
            // Crop with TopCenter fills the square and trims the overflow, so for a 100 by 200
            // image scaled to the width, the top half is kept; a null contentDescription marks the
            // image as decorative.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
                contentDescription = null,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                modifier = Modifier.aspectRatio(1f),
            )
        }
        if (showMediaPlaying) {
            // isSpeaking takes isPlaying, which is separate from showMediaPlaying, so the overlay
            // can be shown while playback is paused; the onSurfaceVariant scrim at 0.7 alpha dims
            // the image under it.
            MediaPlayingAnimation(
                isSpeaking = isPlaying,
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f), RectangleShape),
            )
        }
    }
}
