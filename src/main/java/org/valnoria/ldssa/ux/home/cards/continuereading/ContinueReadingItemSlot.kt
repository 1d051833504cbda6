/*
 * Draws one part of a continue-reading entry: its title, subtitle or cover art, chosen by slot
 * number.
 */
package org.valnoria.ldssa.ux.home.cards.continuereading

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.util.ContinueReadingItem
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

@Composable
fun ContinueReadingItemSlot(slot: Int, item: ContinueReadingItem) {
    // Slot 0 is the title and slot 1 the subtitle. Any other slot number, such as 2 or -1, draws
    // the 43 dp cover image with an empty string as its third argument.
    when (slot) {
        0 -> Text(
            text = item.title.htmlToAnnotatedString(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )

        // A null subtitle becomes an empty string before HTML conversion, so the row still draws
        // as one empty line.
        1 -> Text(
            text = item.subtitle.orEmpty().htmlToAnnotatedString(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        else -> CoverArtImage(
            item.imageAssetId,
            item.imageRenditions,
            "",
            43.dp
        )
    }
}
