/*
 * Draws a filled add icon for the create-new playlists card, and uses the card data's title,
 * passed through removeHtml, as the icon's content description.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.util.ext.removeHtml

internal class PlaylistsCardAddIcon(private val data: CreateNewPlaylistsData) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = data.title.removeHtml(),
        )
    }
}
