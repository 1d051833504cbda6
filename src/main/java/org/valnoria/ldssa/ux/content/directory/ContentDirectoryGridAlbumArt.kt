/*
 * Two thin wrappers over AlbumArt for the content directory. The grid variant passes the
 * renditions, asset id and both click callbacks through unchanged. The list variant does the same
 * and also asks for a top rounded shape.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.Composable
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.ux.content.directory.music.AlbumArt

@Composable
internal fun ContentDirectoryGridAlbumArt(
    renditions: ImageRenditions?,
    id: ImageAssetId?,
    onHeaderClick: () -> Unit,
    onPlayClick: () -> Unit,
) {
    AlbumArt(
        renditions = renditions,
        id = id,
        onHeaderClick = onHeaderClick,
        onPlayClick = onPlayClick,
    )
}

@Composable
internal fun ContentDirectoryListAlbumArt(
    renditions: ImageRenditions?,
    id: ImageAssetId?,
    onHeaderClick: () -> Unit,
    onPlayClick: () -> Unit,
) {
    AlbumArt(
        hasTopRoundedShape = true,
        renditions = renditions,
        id = id,
        onHeaderClick = onHeaderClick,
        onPlayClick = onPlayClick,
    )
}
