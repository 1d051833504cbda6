/*
 * Builds the create-new playlists card content in two forms: a compact grid item for a lazy list
 * slot, and a full-width row with title and subtitle text on the left and, when image assets
 * exist, an image grid card with a round add button on its left edge. Both forms, including the
 * add button, call the same data.onClick.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

internal class PlaylistsCardSlotContent(private val data: CreateNewPlaylistsData, private val imageGridAssets: List<Int>) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The item gets data.imageAssetId wrapped in a one-element list, plus the whole grid asset
        // list with no cap applied.
        CompactCustomGridItem(
            imageAssetIds = listOf(data.imageAssetId),
            imageAssets = imageGridAssets,
            title = data.title,
            subtitle = data.subtitle,
            onClick = data.onClick,
        )
    }
}

internal class PlaylistsCardCreateNewContent(private val imageGridAssets: List<Int>, private val data: CreateNewPlaylistsData) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Weight 1 gives the text column whatever width the 236dp grid box leaves, so long
                // text ellipsizes after two lines instead of pushing the grid out of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = data.title.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = data.subtitle.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // With no assets, the row holds only the text column, and no add button is shown.
                if (imageGridAssets.isNotEmpty()) {
                    // The box is 20dp wider than the 216dp card aligned to its end, so the 40dp
                    // button centered at its start covers the card's left 20dp.
                    Box(modifier = Modifier.width(236.dp)) {
                        // the grid shows at most six images
                        val gridCount = imageGridAssets.size.coerceAtMost(6)
                        // Aspect ratio 2.5 makes the 216dp-wide card 86.4dp tall.
                        Card(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .width(216.dp)
                                .aspectRatio(2.5f),
                            content = { PlaylistsCardGridContent(gridCount, imageGridAssets)(this) },
                        )
                        // Because it is declared after the card in the same Box, the button draws
                        // above the card where they overlap.
                        FloatingActionButton(
                            onClick = data.onClick,
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.CenterStart),
                            shape = CircleShape,
                            content = { PlaylistsCardAddIcon(data)() },
                        )
                    }
                }
            }
        }
    }
}
