/*
 * Builds the rows of a lazy list for a content directory. For music content with the grid header
 * enabled, a grid header comes first. Then each section gets a sticky header, when its matching
 * item has a title, and one row per item. The class is itself a `(LazyListScope) -> Unit`, so it
 * can be handed straight to a lazy list as its content. Row drawing is delegated to
 * ContentDirectoryListItemContent, which receives the same playback state, playlist items, browser
 * mode and callbacks.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.LazyListScope
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogHeaderContent
import org.valnoria.ldssa.ui.compose.dialog.LinkSelectContentItemType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

class ContentDirectoryLazyListContent(
    private val isMusicContentType: Boolean,
    private val showGridHeader: Boolean,
    private val sectionItems: Map<Long, List<ContentDirectoryItem>>,
    private val imageRenditions: ImageRenditions,
    private val imageAssetId: ImageAssetId,
    private val onFirstGridAction: () -> Unit,
    private val onSecondGridAction: () -> Unit,
    private val mediaPlayerInfo: MediaPlayerInfo?,
    private val contentDirectoryItemsInPlaylist: List<ContentDirectoryItem>,
    private val catalogBrowserModeType: CatalogBrowserModeType,
    private val onItemClick: (ContentDirectoryItem) -> Unit,
    private val onPlayContentDirectoryItemClick: (ContentDirectoryItem) -> Unit,
    private val onPauseClick: () -> Unit,
    private val onAudioTypesClick: (ContentDirectoryItem) -> Unit,
    private val onAddItemToPlaylistClick: (ContentDirectoryItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        // The header needs both flags, so a non-music directory never shows it even when
        // showGridHeader is true.
        if (isMusicContentType && showGridHeader) {
            content.item {
                ContentDirectoryGridLambda(
                    imageRenditions,
                    imageAssetId,
                    onFirstGridAction,
                    onSecondGridAction,
                    1,
                ).invoke()
            }
        }

        // Sections appear in the map's iteration order. A section's header comes from the first
        // item whose sectionId value equals the map key. If no item matches, or its title is null
        // or blank, the section still gets its rows but no header.
        sectionItems.forEach { (sectionId, items) ->
            items.firstOrNull { item -> item.sectionId.value == sectionId }?.let { item ->
                if (!item.sectionTitle.isNullOrBlank()) {
                    // The section id is the sticky header key, and it is unique because it is a
                    // map key.
                    content.stickyHeader(sectionId, "Header") {
                        LinkDialogHeaderContent(item, 5).invoke()
                    }
                }
            }
            // One ContentDirectoryListItemContent is built per section on each invoke and shared
            // by every row lambda of that section.
            val itemContent = ContentDirectoryListItemContent(
                items,
                mediaPlayerInfo,
                isMusicContentType,
                contentDirectoryItemsInPlaylist,
                catalogBrowserModeType,
                onItemClick,
                onPlayContentDirectoryItemClick,
                onPauseClick,
                onAudioTypesClick,
                onAddItemToPlaylistClick,
            )
            // With key = null, rows are identified by position. The count is items.size, so every
            // index passed to itemContent is within the section list.
            content.items(
                items.size,
                key = null,
                contentType = LinkSelectContentItemType(19, items),
            ) { index ->
                with(itemContent) { invoke(index) }
            }
        }
    }
}
