package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * The image asset, loaded with Coil from [imageAssetId], else from [imageRenditions]. By default it
 * takes the 35x50dp of other leading list images.
 */
@Composable
fun ImageAssetImage(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    modifier: Modifier = Modifier.size(width = 35.dp, height = 50.dp),
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageAssetId ?: imageRenditions)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * The image asset as a plain list image, cropped to fill its bounds.
 */
@Composable
fun ImageView(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    modifier: Modifier = Modifier.size(width = 35.dp, height = 50.dp),
    contentDescription: String? = null,
) {
    ImageAssetImage(
        imageAssetId = imageAssetId,
        imageRenditions = imageRenditions,
        modifier = modifier,
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
    )
}
