/*
 * Renders the Come Follow Me home-screen widget with Glance. It reads the link, an image asset id,
 * the stored image size and a fallback asset id from the widget's Preferences state. From the
 * widget's aspect ratio it derives a crop region and builds an image URL at three times the
 * widget's dp size. A LaunchedEffect keyed by that URL fetches the image through Coil, which is
 * drawn once loaded beneath a white caption whose style follows the widget size. Tapping anywhere
 * opens the stored link with ACTION_VIEW, and composition throws when neither asset id is stored.
 */
package org.valnoria.ldssa.ux.widget.comefollowme

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toUri
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.math.min
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.BuildConfig
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageAssetFormat
import org.valdaza.mobile.commons.image.ImageAssetRegion
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.widget.AppWidgetBox
import org.valnoria.ldssa.ux.widget.ScalableContent
import org.valnoria.ldssa.ux.widget.glanceStringResource
import org.valnoria.ldssa.ux.widget.toGlanceTextStyle

/**
 * Key 1605120301 matches the field name. It draws ComeFollowMeWidgetScreen.
 */
@JvmField
val Lambda1605120301: @Composable () -> Unit = { ComeFollowMeWidgetScreen() }

/**
 * Wraps Lambda1605120301 in GlanceTheme, so this holds the themed widget content.
 */
@JvmField
val Lambda1576493302: @Composable () -> Unit = { GlanceTheme(content = Lambda1605120301) }

@JvmField
val Lambda1080212247: @Composable () -> Unit = {}

/**
 * Uses bodyLarge when large is true and bodySmall otherwise, converts either to a Glance style,
 * then forces the color to white regardless of theme.
 */
@Composable
internal fun ComeFollowMeText(large: Boolean) {
    Text(
        text = glanceStringResource(R.string.come_follow_me),
        style = if (large) {
            MaterialTheme.typography.bodyLarge.toGlanceTextStyle()
        } else {
            MaterialTheme.typography.bodySmall.toGlanceTextStyle()
        }.copy(
            color = ColorProvider(color = Color.White),
        ),
    )
}

/**
 * Must run inside a Glance widget composition, because it reads LocalContext, LocalSize and
 * currentState.
 */
@Composable
fun ComeFollowMeWidgetScreen() {
    val context = LocalContext.current
    val size = LocalSize.current
    val preferences = currentState<Preferences>()
    val url = preferences[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_URI] ?: ""
    val imageAssetId = preferences[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_ID]?.let { ImageAssetId(it) }
    val imageAssetWidth = preferences[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_WIDTH]
    val imageAssetHeight = preferences[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_IMAGE_ASSET_HEIGHT]
    val fallbackImageAssetId = preferences[ComeFollowMeWidgetReceiver.COME_FOLLOW_ME_FALLBACK_IMAGE_ASSET_ID]?.let { ImageAssetId(it) }
    val format = ImageAssetFormat.Webp
    val maxHeight = format.confinedHeight
    // The request size is the widget size in dp, truncated to whole dp and then tripled. A 250.7
    // by 110.2 dp widget asks for 750 by 330.
    val width = (size.width.value.toInt() * 3)
    val height = (size.height.value.toInt() * 3)

    var imageUrl: String?

    if (imageAssetId != null) {
        // Each dimension falls back to 1510 or 794 on its own when the receiver has not stored it.
        val defaultWidth = imageAssetWidth ?: 1510
        val defaultHeight = imageAssetHeight ?: 794
        val widgetImageAspectRatio = (size.width / size.height)
        when {
            // Wider-than-tall widgets keep the full width and cut the height to width divided by
            // the aspect ratio, capped at the stored height. For example, with 1510 by 794 and a
            // 300 by 100 dp widget, the ratio is 3, 1510 / 3 = 503.33 truncates to 503, and
            // min(503, 794) gives Rect(0, 1510, 503).
            size.width > size.height -> {
                val forcedHeight = min((defaultWidth / widgetImageAspectRatio).toInt(), defaultHeight)
                imageUrl = ImageAsset(
                    imageAssetId,
                    ImageAssetRegion.Rect(0, defaultWidth, forcedHeight),
                ).toUrl(width, height) { BuildConfig.IMAGE_BASE_URL }
            }
            else -> {
                // Square and taller widgets use a span of defaultHeight * ratio whose start sits
                // half that span before defaultWidth / 2, so the span is centered on the width.
                // For example, with 1510 by 794 and a 100 by 200 dp widget, the ratio is 0.5 and
                // 755 - 198.5 = 556.5 truncates to 556, giving Rect(556, 397, 794). Only this
                // branch passes maxHeight.
                val forcedWidth = min(
                    (defaultWidth / 2 - defaultHeight * widgetImageAspectRatio / 2).toInt(),
                    defaultWidth,
                )
                imageUrl = ImageAsset(
                    imageAssetId,
                    ImageAssetRegion.Rect(
                        forcedWidth,
                        (defaultHeight * widgetImageAspectRatio).toInt(),
                        defaultHeight,
                    ),
                    maxHeight,
                ).toUrl(width, height) { BuildConfig.IMAGE_BASE_URL }
            }
        }
    } else if (fallbackImageAssetId != null) {
        // The fallback asset always uses 4341 by 3468 and ignores the stored width and height. A
        // 200 by 100 dp widget gives ratio 2 and forcedHeight min(2170, 3468) = 2170.
        val defaultWidth = 4341
        val defaultHeight = 3468
        val widgetImageAspectRatio = (size.width / size.height)
        when {
            size.width > size.height -> {
                val forcedHeight = min((defaultWidth / widgetImageAspectRatio).toInt(), defaultHeight)
                imageUrl = ImageAsset(
                    fallbackImageAssetId,
                    ImageAssetRegion.Rect(0, defaultWidth, forcedHeight),
                ).toUrl(width, height) { BuildConfig.IMAGE_BASE_URL }
            }
            else -> {
                val forcedWidth = min(
                    (defaultWidth / 2 - defaultHeight * widgetImageAspectRatio / 2).toInt(),
                    defaultWidth,
                )
                imageUrl = ImageAsset(
                    fallbackImageAssetId,
                    ImageAssetRegion.Rect(
                        forcedWidth,
                        (defaultHeight * widgetImageAspectRatio).toInt(),
                        defaultHeight,
                    ),
                    maxHeight,
                ).toUrl(width, height) { BuildConfig.IMAGE_BASE_URL }
            }
        }
    } else {
        // error throws IllegalStateException, so the whole widget composition fails rather than
        // showing a layout without an image.
        error("ComeFollowMeWidget missing imageAssetId and fallbackImageAssetId")
    }

    // Keyed by imageUrl, so a new URL resets the bitmap to null and the old image is dropped until
    // the new one arrives.
    var bitmap: Bitmap? by remember(imageUrl) { mutableStateOf(null) }
    // Restarts the load whenever imageUrl changes. allowHardware(false) asks Coil not to return a
    // hardware bitmap. A failed request yields a null drawable, which leaves bitmap null so no
    // image is drawn.
    LaunchedEffect(imageUrl) {
        bitmap = context.imageLoader.execute(
            ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .build(),
        ).drawable?.toBitmap()
    }

    // The whole box is the tap target. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
    // started from outside any activity task. A missing URI was replaced by an empty string above,
    // so the intent then carries an empty Uri.
    AppWidgetBox(
        modifier = GlanceModifier
            .clickable(
                onClick = actionStartActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = url.toUri()
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                ),
            ),
        contentAlignment = Alignment.BottomStart,
    ) {
        // Drawn at the full widget size with Crop, and placed behind the caption because it comes
        // first in the box.
        bitmap?.let {
            Image(
                provider = ImageProvider(it),
                contentDescription = null,
                modifier = GlanceModifier.size(size.width, size.height),
                contentScale = ContentScale.Crop,
            )
        }
        // The large flag supplied by ScalableContent, configured with 100 by 100 and 350 by 170
        // dp, only selects the caption style.
        ScalableContent(
            lowSize = DpSize(100.dp, 100.dp),
            highSize = DpSize(350.dp, 170.dp),
        ) { large ->
            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // The column pads by 8 dp and aligns to the bottom, so with the box's BottomStart
                // alignment the caption sits in the lower start corner over the image.
                Row(
                    modifier = GlanceModifier
                        .fillMaxWidth(),
                ) {
                    ComeFollowMeText(large)
                }
            }
        }
    }
}
