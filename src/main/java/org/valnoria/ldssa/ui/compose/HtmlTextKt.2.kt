package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun CircularProgressBarWithIcon(
    vector: ImageVector,
    size: Dp = 40.dp,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    showProgress: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Box stacks its children in order, so this circle is drawn under the progress ring and
        // the icon.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
        if (showProgress) {
            // The ring is the same size as the circle, so it traces its edge.
            CircularProgressIndicator(
                modifier = Modifier.size(size = size).align(Alignment.Center),
                strokeWidth = strokeWidth,
            )
        }
        // The icon is half the circle's size, so the default 40.dp gives a 20.dp icon.
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(size = size * .5f).align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

@Composable
fun ClickableIcon(
    vector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indication: IndicationNodeFactory? = ripple(bounded = false, radius = 20.dp),
    onClick: () -> Unit,
    tint: Color = LocalContentColor.current,
) {
    // A disabled icon keeps the plain modifier, so it gets no click handler, indication or Button
    // role.
    val modifierFinalized = if (enabled) {
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = indication,
            enabled = enabled,
            onClick = onClick,
            role = Role.Button,
        )
    } else {
        modifier
    }
    Icon(
        imageVector = vector,
        contentDescription = contentDescription,
        modifier = modifierFinalized,
        tint = tint,
    )
}

@Composable
fun CompositeImages(
    imageAssetIds: List<ImageAssetId>,
    modifier: Modifier,
    scale: Dp = 1.dp,
    selectImage: ((ImageAssetId?) -> Unit)? = null,
) {
    // The width sets the height, which keeps the composite square whatever the incoming height
    // constraint.
    Box(modifier = modifier.aspectRatio(1f, matchHeightConstraintsFirst = false), contentAlignment = Alignment.TopStart) {
        // Layout follows the count of distinct ids, so repeated ids count once. For example, [a,
        // a, b] is treated as two images.
        when (imageAssetIds.distinct().size) {
            0 -> {
                Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
            }

            // A single distinct image uses PlaylistImageWithPalette instead of the grid, and scale
            // is not passed to it.
            1 -> PlaylistImageWithPalette(imageAssetIds.distinct()[0], selectImage = selectImage)

            // With two images, all four slots are filled as a, b, b, a, so each image appears
            // twice.
            2 -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[0],
                Modifier.fillMaxSize(),
                scale,
                selectImage,
            )

            // With three images, the first image fills the fourth slot again.
            3 -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[2],
                imageAssetIds.distinct()[0],
                Modifier.fillMaxSize(),
                scale,
                selectImage,
            )

            else -> FourImageGrid(
                imageAssetIds.distinct()[0],
                imageAssetIds.distinct()[1],
                imageAssetIds.distinct()[2],
                imageAssetIds.distinct()[3],
                Modifier.fillMaxSize(),
                scale,
                selectImage,
            )
        }
    }
}

@Composable
fun CoverArtImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions? = null,
    contentDescription: String?,
    imageWidth: Dp,
    aspectRatio: Float = 0.75f,
    shadowElevation: Dp = 3.dp,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    imagePainter: Painter? = null,
    imageContentScale: ContentScale = ContentScale.Crop,
    opacity: Float = 1f,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageAssetId ?: imageRenditions)
            .build(),
        contentDescription = contentDescription,
        modifier = Modifier
            .width(imageWidth)
            .aspectRatio(aspectRatio)
            .shadow(elevation = shadowElevation, shape = shape, clip = true)
            .background(backgroundColor),
        placeholder = imagePainter,
        contentScale = imageContentScale,
        alpha = opacity,
    )
}
