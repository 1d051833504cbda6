/*
 * Lays out the inside of a grid card as a column. An optional image takes half the card's height.
 * Below it, a padded text area holds an optional section title, then a weighted row with a bold
 * number, the super title and, for a playing item, a playing animation, and then an optional title
 * at the bottom. The available height is read once from BoxWithConstraints, so the image size
 * follows the card rather than the image. Every text field is treated as HTML and turned into an
 * annotated string before display.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.animation.MediaPlayingAnimation

/**
 * Content of the elevated card of a content directory grid item.
 */
@Composable
internal fun ContentDirectoryGridCardContent(
    id: ImageAssetId?,
    renditions: ImageRenditions?,
    sectionTitle: String?,
    title: String?,
    subtitle: String?,
    showPlaying: Boolean,
    isPlaying: Boolean,
    superTitle: String,
) {
    BoxWithConstraints {
        // For example, a card 240dp tall gives an image 120dp tall, scaled to fill that height.
        val height = maxHeight
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With neither source set, no image is requested and the text area gets the whole card
            // height.
            if (id != null || renditions != null) {
                // the image asset id takes precedence over the renditions
                val imageRequest = ImageRequest.Builder(LocalContext.current)
                    .data(id ?: renditions)
                    .build()
                // With no content description the image is decorative for accessibility, and the
                // surface variant background shows behind any area the image does not cover.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.height(height / 2)
                        .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape),
                    contentScale = ContentScale.FillHeight,
                )
            }
            // Takes whatever height the image leaves below it.
            Column(
                modifier = Modifier.fillMaxSize().padding(8.dp),
            ) {
                // The section title is limited to two lines and ellipsized.
                if (sectionTitle != null) {
                    Text(
                        text = sectionTitle.htmlToAnnotatedString(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Weight 1 makes this row take all the height between the section title and the
                // bottom title, so the title sits at the card's bottom and the number text gets
                // the most room.
                Row(
                    modifier = Modifier.fillMaxWidth().weight(1f, fill = true),
                ) {
                    val builder = AnnotatedString.Builder()
                    // A null or blank subtitle adds no number, so the text starts directly with
                    // the super title.
                    if (!subtitle.isNullOrBlank()) {
                        builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        // The subtitle is inserted into a formatted string resource and styled
                        // bold, and pop ends the bold span so the super title keeps normal weight.
                        builder.append(stringResource(R.string.content_music_directory_grid_item_title_number, subtitle))
                        builder.pop()
                    }
                    builder.append(superTitle.htmlToAnnotatedString())
                    val titleAnnotatedString = builder.toAnnotatedString()
                    // The animation needs both a non-blank subtitle and showPlaying, and it is
                    // tinted with the primary color through SrcIn while isPlaying is passed
                    // straight through.
                    if (!subtitle.isNullOrBlank() && showPlaying) {
                        MediaPlayingAnimation(
                            Modifier.padding(top = 4.dp, end = 4.dp).size(12.dp),
                            isPlaying,
                            BlendModeColorFilter(MaterialTheme.colorScheme.primary, BlendMode.SrcIn),
                        )
                    }
                    // Number and super title share one Text, so the three-line limit covers both
                    // together.
                    Text(
                        text = titleAnnotatedString,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The title appears only when non-null, on at most two lines.
                if (title != null) {
                    Box {
                        Text(
                            text = title.htmlToAnnotatedString(),
                            modifier = Modifier.align(Alignment.BottomStart),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
