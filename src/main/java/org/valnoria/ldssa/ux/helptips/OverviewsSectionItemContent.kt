/*
 * Renders one row of an overview section: the integer classId picks which row composable to draw,
 * and the untyped item at the given index is cast to the type that composable needs. The
 * constructor fixes classId, the item list and a single click callback for all rows, and
 * OverviewItem is then called once per index. Clicks go to that one callback in one of three ways:
 * wrapped with the indexed item, handed straight to a child composable, or wrapped with each music
 * subitem in the fallback case.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.content.ContentCategorySubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicItemForTopic
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogGridItem
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogListItem
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogDirectoryItemData
import org.valnoria.ldssa.ux.content.directory.CollationContentDirectoryItems
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryGridItem
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryListItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.MusicSubitemListItem
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader

/**
 * Every entry of items must match the type its classId branch casts to; a mismatch throws
 * ClassCastException at composition.
 */
@Suppress("FunctionName")
internal class OverviewsSectionItemContent(
    private val classId: Int,
    private val items: List<Any>,
    private val onOverviewItemClick: (item: Any) -> Unit,
) {
    /**
     * index must be within items' bounds, otherwise items[index] throws IndexOutOfBoundsException.
     */
    @Composable
    fun OverviewItem(index: Int) {
        // classId does not change for an instance, so every call takes the same branch; any value
        // outside 0 through 9, including negatives, falls to the music rendering at the end.
        when (classId) {
            // The click lambda is remembered with the callback and the item as keys. It is rebuilt
            // only when one of them changes, so the row sees a stable onClick across
            // recompositions.
            0 -> {
                TipRowItem(
                    title = items[index].run { this as HelpTip }.title,
                    imageAssetId = items[index].run { this as HelpTip }.thumbnailImageAssetId,
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // Branches 1 and 2 take the same CatalogDirectoryItemData and differ only in drawing
            // it as a grid cell or as a list row.
            1 -> {
                CatalogBrowserComposeCatalogGridItem(
                    item = items[index].run { this as CatalogDirectoryItemData },
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            2 -> {
                CatalogBrowserComposeCatalogListItem(
                    item = items[index].run { this as CatalogDirectoryItemData },
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // The callback is passed through unwrapped, so CollationContentDirectoryItems decides
            // which object each click reports.
            3 -> {
                CollationContentDirectoryItems(
                    item = items[index].run { this as ContentDirectoryItem },
                    onOverviewItemClick = onOverviewItemClick,
                )
            }

            // The subdirectory item's image renditions, asset id and number are forwarded, unlike
            // the topic branches 6 and 7, which supply only title and number.
            4 -> {
                ContentDirectoryGridItem(
                    title = items[index].run { this as ContentCategorySubdirectoryItem }.title,
                    imageRenditions = items[index].run { this as ContentCategorySubdirectoryItem }.imageRenditions,
                    imageAssetId = items[index].run { this as ContentCategorySubdirectoryItem }.imageAssetId,
                    number = items[index].run { this as ContentCategorySubdirectoryItem }.number,
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // Same data as branch 4, laid out as a list row instead of a grid cell.
            5 -> {
                ContentDirectoryListItem(
                    title = items[index].run { this as ContentCategorySubdirectoryItem }.title,
                    number = items[index].run { this as ContentCategorySubdirectoryItem }.number,
                    imageRenditions = items[index].run { this as ContentCategorySubdirectoryItem }.imageRenditions,
                    imageAssetId = items[index].run { this as ContentCategorySubdirectoryItem }.imageAssetId,
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // No image arguments are given here, so the grid item draws with whatever image
            // defaults it has.
            6 -> {
                ContentDirectoryGridItem(
                    title = items[index].run { this as CatalogTopicSubdirectoryItem }.title,
                    number = items[index].run { this as CatalogTopicSubdirectoryItem }.number,
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            7 -> {
                ContentDirectoryListItem(
                    title = items[index].run { this as CatalogTopicSubdirectoryItem }.title,
                    number = items[index].run { this as CatalogTopicSubdirectoryItem }.number,
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // Matches branch 0 except for an extra 8 dp of vertical padding around the tip row.
            8 -> {
                TipRowItem(
                    title = items[index].run { this as HelpTip }.title,
                    imageAssetId = items[index].run { this as HelpTip }.thumbnailImageAssetId,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    onClick = remember(onOverviewItemClick, items[index]) {
                        { onOverviewItemClick.invoke(items[index]) }
                    },
                )
            }

            // As in branch 3, the raw callback is handed on, and TipSearchResult chooses the value
            // it invokes it with.
            9 -> {
                TipSearchResult(
                    item = items[index].run { this as HelpTipSearchResult },
                    onClick = onOverviewItemClick,
                )
            }

            else -> {
                // Fallback branch: one header with the topic title, then one row per music
                // subitem.
                ListItemTextHeader(items[index].run { this as MusicItemForTopic }.title)
                // An empty items list draws the header alone with no rows beneath it.
                for (subitem in items[index].run { this as MusicItemForTopic }.items) {
                    // Each remember call sits at its own position in the loop and is keyed by its
                    // subitem. A click reports that subitem, not the enclosing MusicItemForTopic.
                    MusicSubitemListItem(
                        title = subitem.subitemTitle,
                        number = subitem.number,
                        onClick = remember(onOverviewItemClick, subitem) {
                            { onOverviewItemClick.invoke(subitem) }
                        },
                    )
                }
            }
        }
    }
}
