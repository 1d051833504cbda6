/*
 * Draws one playlist tile as a column: the composite cover image filling the width, then a padded
 * block with the title, the track count and, for playlists shared with the user, a label. The tile
 * takes clicks only when a handler is given.
 */
package org.valnoria.ldssa.ui.compose.draggable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.ui.compose.CompositeImages
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

/**
 * One playlist of a grid or row: its square composite cover, the title and the track count; a
 * playlist shared with the user says so under the count. [scale] goes to the cover's images. With
 * no [onClick] the item itself takes no clicks, so a clickable parent gets them.
 */
@Composable
fun PlaylistsGridItem(
    modifier: Modifier = Modifier,
    imageAssetIds: List<ImageAssetId>,
    itemCount: Int,
    title: String,
    shareType: ShareType?,
    scale: Dp = 1.dp,
    onClick: (() -> Unit)? = null,
) {
    // The clickable modifier is added only when onClick is present, so without it no click ripple
    // or handling is attached here.
    Column(modifier = if (onClick != null) modifier.clickable { onClick() } else modifier) {
        // The cover spans the tile's width and is clipped to the theme's large shape; scale is
        // passed through unchanged.
        CompositeImages(
            imageAssetIds,
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.large),
            scale,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
        ) {
            // The title may hold HTML markup and is converted to styled text. It shows at most two
            // lines, ending in an ellipsis.
            Text(
                text = title.htmlToAnnotatedString(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // itemCount picks the plural form and also fills the number in the text, so 1 and 5
            // get their own wording.
            Text(
                text = pluralStringResource(R.plurals.playlist_tracks, itemCount, itemCount),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
            // Only SHARED_WITH_ME adds the label; null and every other share type show nothing
            // more.
            if (shareType == ShareType.SHARED_WITH_ME) {
                Text(
                    text = stringResource(R.string.shared_with_me),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
