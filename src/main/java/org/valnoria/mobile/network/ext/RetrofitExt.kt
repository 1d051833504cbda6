/*
 * Renders a Glance home-screen widget that shows a cropped image with a white label in its
 * bottom-end corner and opens a stored content URI when tapped. ComeFollowMeWidgetScreen reads the
 * asset ids, image dimensions and URI from the widget's Preferences state. It builds an image URL
 * whose crop region matches the widget's aspect ratio, then loads it with Coil inside a
 * LaunchedEffect keyed on that URL. The loaded bitmap goes into remembered state, so until loading
 * finishes only the label is drawn. ComeFollowMeText picks a larger or smaller Material text style
 * from a flag set by the widget's width.
 */
package org.valnoria.mobile.network.ext

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.currentState
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.unit.FixedColorProvider
import coil.imageLoader
import coil.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemCard
import org.valnoria.ldssa.ux.widget.AppWidgetBox
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver
import org.valnoria.ldssa.ux.widget.glanceStringResource
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle
import org.valdaza.mobile.commons.image.BuildConfig
import org.valdaza.mobile.commons.image.ImageAssetFormat
import org.valdaza.mobile.commons.image.ImageAssetRegion
import androidx.glance.layout.Alignment as GlanceAlignment

@Composable
fun ComeFollowMeWidgetScreen() {
    val imageFormat = ImageAssetFormat.Webp

    val context = LocalContext.current
    val size = LocalSize.current
    val prefs = currentState<Preferences>()
    // A missing URI becomes an empty string, so the click intent is still built.
    val comeFollowMeContentUri = prefs[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI] ?: ""
    val comeFollowMeImageAssetId = prefs[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_ID]
    val comeFollowMeImageAssetWidth = prefs[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_WIDTH]
    val comeFollowMeImageAssetHeight = prefs[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT]
    val fallbackComeFollowMeImageAssetId = prefs[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_FALLBACK_IMAGE_ASSET_ID]

    // LocalSize is in dp; a fixed factor of 3, not the device density, turns it into the pixel
    // size requested, e.g. 250dp wide gives 750px.
    val widthPx = size.width.value.toInt() * 3
    val heightPx = size.height.value.toInt() * 3

    // Assumed image size when the preferences hold none
    val croppedWidth = comeFollowMeImageAssetWidth ?: 1510
    val croppedHeight = comeFollowMeImageAssetHeight ?: 794
    // Dividing Dp by Dp gives a plain Float, e.g. 250dp by 100dp gives 2.5.
    val sizeRatio = size.width / size.height
    // Branches are chosen by null only; when both ids are absent, error throws
    // IllegalStateException during composition.
    val imageUrl = when {
        comeFollowMeImageAssetId != null -> {
            // Portrait and square widgets keep the full height and take a horizontally centred
            // slice, e.g. ratio 0.5 gives width 794 * 0.5 = 397 and x = 755 - 198.5, truncated to
            // 556.
            val region = when {
                // Wide widgets keep the full width and crop the height, e.g. ratio 2.5 gives 1510
                // / 2.5 = 604, capped at 794.
                size.width > size.height -> ImageAssetRegion.Rect(x = 0, y = 0, width = croppedWidth, height = (croppedWidth / sizeRatio).toInt().coerceAtMost(croppedHeight))
                else -> ImageAssetRegion.Rect(x = ((croppedWidth / 2) - ((croppedHeight * sizeRatio) / 2)).toInt().coerceAtMost(croppedWidth), y = 0, width = (croppedHeight * sizeRatio).toInt(), height = croppedHeight)
            }
            // Wide widgets bound the requested size by width and others by height; getValue
            // supplies the size path segment from the pixel dimensions.
            val sizeStrategy = if (size.width > size.height) imageFormat.confinedWidth else imageFormat.confinedHeight
            // The path follows the identifier/region/size/rotation/quality.format order of the
            // IIIF Image API. A blank id gives an empty URL instead of falling through to the
            // fallback id.
            if (comeFollowMeImageAssetId.isNotBlank())
                "${BuildConfig.IMAGE_BASE_URL}/$comeFollowMeImageAssetId/${region.value}/${sizeStrategy.getValue(widthPx, heightPx)}/0/default.webp"
            else
                ""
        }

        // The fallback id is used only when the primary id is null.
        fallbackComeFollowMeImageAssetId != null -> {
            // Full size assumed for the fallback image
            val fullWidth = 4341
            // Same cropping as above with the larger size, e.g. ratio 2.5 gives height 4341 / 2.5
            // = 1736.4, truncated to 1736.
            val fullHeight = 3468
            val region = when {
                size.width > size.height -> ImageAssetRegion.Rect(x = 0, y = 0, width = fullWidth, height = (fullWidth / sizeRatio).toInt().coerceAtMost(fullHeight))
                else -> ImageAssetRegion.Rect(x = ((fullWidth / 2) - ((fullHeight * sizeRatio) / 2)).toInt().coerceAtMost(fullWidth), y = 0, width = (fullHeight * sizeRatio).toInt(), height = fullHeight)
            }
            val sizeStrategy = if (size.width > size.height) imageFormat.confinedWidth else imageFormat.confinedHeight
            if (fallbackComeFollowMeImageAssetId.isNotBlank())
                "${BuildConfig.IMAGE_BASE_URL}/$fallbackComeFollowMeImageAssetId/${region.value}/${sizeStrategy.getValue(widthPx, heightPx)}/0/default.webp"
            else
                ""
        }

        else -> error("ComeFollowMeWidget missing imageAssetId and fallbackImageAssetId")
    }

    // Keying on imageUrl resets the bitmap to null whenever the URL changes, so the old image is
    // not shown while the new one loads.
    var bitmap by remember(imageUrl) { mutableStateOf<Bitmap?>(null) }

    // The effect is cancelled and restarted when imageUrl changes, so only the current URL's
    // result is stored.
    LaunchedEffect(imageUrl) {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .build()
        // execute suspends until the request finishes; any result that is not a BitmapDrawable
        // leaves the bitmap null, and no image is drawn.
        val drawable = context.imageLoader.execute(request).drawable
        bitmap = (drawable as? BitmapDrawable)?.bitmap
    }

    val launchIntent = Intent(Intent.ACTION_VIEW).also {
        it.data = Uri.parse(comeFollowMeContentUri)
        // Starting an activity from a widget's non-activity context requires
        // FLAG_ACTIVITY_NEW_TASK.
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    AppWidgetBox(
        GlanceModifier.clickable(actionStartActivity(launchIntent)),
        GlanceAlignment.BottomStart,
    ) {
        //region Widget Content

        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(8.dp),
            contentAlignment = GlanceAlignment.BottomEnd
        ) {
            // The image is placed first in the Box so the label row is layered above it.
            bitmap?.let {
                Image(
                    provider = ImageProvider(it),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .fillMaxSize()
                        .cornerRadius(16.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            Row(
                modifier = GlanceModifier
                    .padding(8.dp),
                horizontalAlignment = GlanceAlignment.End
            ) {
                // The weighted spacer takes the free width, pushing the label column to the end.
                Spacer(modifier = GlanceModifier.defaultWeight())
                Column(
                    modifier = GlanceModifier,
                    horizontalAlignment = GlanceAlignment.End
                ) {
                    // Widgets wider than 120dp get the large text style.
                    ComeFollowMeText(large = size.width > 120.dp)
                }
            }
        }

        //endregion Widget Content
    }
}

/**
 * Converts the chosen Material typography style to a Glance style and forces the text colour to
 * white whatever the theme.
 */
@Composable
fun ComeFollowMeText(
    large: Boolean
) {
    val textStyle = if (large) {
        MaterialTheme.typography.bodyLarge.toGlanceTextStyle()
    } else {
        MaterialTheme.typography.bodySmall.toGlanceTextStyle()
    }

    Text(
        text = glanceStringResource(R.string.come_follow_me),
        style = textStyle.copy(color = FixedColorProvider(Color.White))
    )
}
