/*
 * Three small composables draw the title, cover art and plain text of a conference subdirectory
 * row, each faded by the alpha the caller passes, so a row's parts can be dimmed together.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.ui.compose.CoverArtImage

@Composable
fun ConferenceSubdirectoryItemTitle(
    item: ConferenceSubdirectoryItem,
    alpha: Float,
) {
    // The title is cut to one line with an ellipsis, unlike the plain text below, which has no
    // line limit.
    Text(
        text = item.title,
        modifier = Modifier.alpha(alpha),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun ConferenceSubdirectoryItemCoverArt(
    item: ConferenceSubdirectoryItem,
    alpha: Float,
) {
    // Passes the item's image asset id and renditions, with the alpha applied through the opacity
    // argument instead of a modifier.
    CoverArtImage(
        item.imageAssetId,
        item.imageRenditions,
        null,
        48.dp,
        1.0f,
        opacity = alpha,
    )
}

@Composable
fun ConferenceSubdirectoryText(
    text: String,
    alpha: Float,
) {
    Text(
        text = text,
        modifier = Modifier.alpha(alpha),
    )
}
