/*
 * Fills a lazy grid when invoked with its scope. It first adds an optional full-width album art
 * cell. Then, for each section in the map's iteration order, it adds an optional full-width header
 * followed by one cell per item. Player info and the click callback reach every item cell
 * unchanged.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

class ContentDirectoryGridLazyContent(
    private val isMusicContentType: Boolean,
    private val showMenu: Boolean,
    private val sections: Map<Long, List<ContentDirectoryItem>>,
    private val renditions: ImageRenditions?,
    private val id: ImageAssetId?,
    private val onHeaderClick: () -> Unit,
    private val onPlayClick: () -> Unit,
    private val mediaPlayerInfo: MediaPlayerInfo?,
    private val onItemClick: (Any) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Album art appears only for music content when showMenu is set.
        if (isMusicContentType && showMenu) {
            // maxLineSpan makes the cell span the whole row, whatever the column count.
            scope.item(
                span = { GridItemSpan(maxLineSpan) },
            ) {
                ContentDirectoryGridAlbumArt(renditions, id, onHeaderClick, onPlayClick)
            }
        }

        sections.forEach { (sectionId, listContent) ->
            // the header of a section comes from the first item that belongs to it
            val sectionItem = listContent.firstOrNull { sectionId == it.sectionId.value }
            // A section with no matching item or a blank title gets no header, but its items are
            // still added below.
            if (sectionItem != null && !sectionItem.sectionTitle.isNullOrBlank()) {
                // Keyed by the section id, which is unique here because it is the map key.
                scope.item(
                    key = sectionId,
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    ContentDirectoryGridHeader(sectionItem)
                }
            }
            // Item cells carry no key, so the grid identifies them by position.
            scope.items(listContent) { listItem ->
                ContentDirectoryGridItemContent(listItem, mediaPlayerInfo, isMusicContentType, onItemClick)
            }
        }
    }
}
