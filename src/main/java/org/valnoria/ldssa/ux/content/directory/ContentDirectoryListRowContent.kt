/*
 * Lays out the text line of a directory row: an optional playing animation, an optional number,
 * then the HTML title. All three sit in one full-width row, centred vertically with 2dp between
 * children. The caller computes every flag and string, so the composable holds no state of its
 * own.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.animation.MediaPlayingAnimation
import unnamed.stringResource

internal class ContentDirectoryListRowContent(
    private val showMediaPlayingAnimation: Boolean,
    private val isMediaPlaying: Boolean,
    private val numberText: String?,
    private val htmlText: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The animation is 12dp, with 4dp end padding on top of the row spacing. SrcIn tints
            // it with the theme's primary colour. Its isMediaPlaying flag is separate from the
            // flag that decides whether it is shown.
            if (showMediaPlayingAnimation) {
                MediaPlayingAnimation(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp),
                    isMediaPlaying = isMediaPlaying,
                    colorFilter = BlendModeColorFilter(
                        color = MaterialTheme.colorScheme.primary,
                        blendMode = BlendMode.SrcIn,
                    ),
                )
            }
            // A null, empty or whitespace-only number is skipped. Any other number is formatted
            // through a string resource that takes it as its argument, in light weight.
            if (!numberText.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.content_music_directory_grid_item_title_number, numberText),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Light,
                    ),
                )
            }

            // The HTML is converted to an annotated string on each recomposition, and long titles
            // are cut at three lines with an ellipsis.
            Text(
                text = htmlText.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
