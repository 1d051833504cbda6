/*
 * Renders one element of a mixed item list inside a Compose lazy list or lazy grid, choosing the
 * composable by an integer id fixed at construction. The caller picks the overload that matches
 * the container and passes an index. That overload casts items[index] to the type tied to the id,
 * draws it, and routes clicks back through onOverviewItemClick with the cast item. The items and
 * classId must agree: a mismatched element throws ClassCastException, and an index outside items
 * throws IndexOutOfBoundsException.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.dbtools.android.work.ux.monitor.ListItemData
import org.dbtools.android.work.ux.monitor.TrailingIcon
import org.dbtools.android.work.ux.monitor.WorkManagerStatusSupporting
import org.dbtools.android.work.ux.monitor.WorkManagerStatusTitle
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.model.domain.helptips.HelpTip
import org.valnoria.ldssa.model.webservice.featuredstudyplans.dto.FeaturedStudyPlanDto
import org.valnoria.ldssa.ux.catalog.directory.CatalogBrowserComposeCatalogGridItem
import org.valnoria.ldssa.ux.catalog.directory.CatalogBrowserComposeCatalogListItem
import org.valnoria.ldssa.ux.content.directory.CollationContentDirectoryItems
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryGridItem
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryListItem
import org.valnoria.ldssa.ux.home.cards.studyplans.FeaturedStudyPlan

/**
 * Item content for lazy lists and grids; [classId] selects which kind of item is rendered.
 */
class OverviewsSectionItems(
    val items: List<Any?>,
    val onOverviewItemClick: (Any?) -> Unit,
    val classId: Int,
) {

    /**
     * List overload. The scope parameter is not read, so it only selects this overload over the
     * grid one.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Ids not matched here fall to the else branch, including grid ids such as 2, 4 and 5. For
        // example, classId 7 casts to FeaturedStudyPlanDto.
        when (classId) {
            0 -> {
                val helpTip = items[index] as HelpTip
                // Keyed on both the callback and the item, so the same lambda instance is reused
                // across recompositions until either one changes.
                val onClick = remember(onOverviewItemClick, helpTip) { { onOverviewItemClick(helpTip) } }
                TipRowItem(helpTip.title, helpTip.thumbnailImageAssetId, onClick)
            }

            1 -> {
                // The click passes the whole ListItemData object, and only the trailing icon is
                // clickable.
                val progressItemInfo = items[index] as ListItemData
                ListItem(
                    headlineContent = {
                        WorkManagerStatusTitle(
                            data = progressItemInfo,
                        )
                    },
                    supportingContent = {
                        WorkManagerStatusSupporting(
                            data = progressItemInfo,
                        )
                    },
                    trailingContent =
                    {
                        TrailingIcon(
                            onClick = { onOverviewItemClick(progressItemInfo) },
                        )
                    },
                )
            }

            3 -> {
                // Unlike ids 0, 8 and 9, this branch builds a new click lambda on every
                // recomposition.
                val catalogDirectoryItem = items[index] as CatalogDirectoryItem
                CatalogBrowserComposeCatalogListItem(
                    catalogDirectoryItem,
                    { onOverviewItemClick(catalogDirectoryItem) },
                )
            }

            6 -> {
                val contentDirectoryItem = items[index] as ContentDirectoryItem
                // Falls back when the primary title is null or blank. For example, a primary title
                // of "  " with internalTitle "Genesis" shows "Genesis".
                ContentDirectoryListItem(
                    contentDirectoryItem.internalPrimaryTitle.takeIf { !it.isNullOrBlank() }
                        ?: contentDirectoryItem.internalTitle,
                    contentDirectoryItem.sectionIndentLevel,
                    contentDirectoryItem.imageRenditions,
                    contentDirectoryItem.superTitle,
                    contentDirectoryItem.number,
                    contentDirectoryItem.subtitle,
                    { onOverviewItemClick(contentDirectoryItem) },
                )
            }

            8 -> {
                val subdirectoryItem = items[index] as ContentTopicSubdirectoryItem
                val onClick = remember(onOverviewItemClick, subdirectoryItem) { { onOverviewItemClick(subdirectoryItem) } }
                ContentDirectoryListItem(
                    title = subdirectoryItem.title,
                    number = subdirectoryItem.number,
                    onClick = onClick,
                )
            }

            // Renders exactly as id 0 does.
            9 -> {
                val helpTip = items[index] as HelpTip
                val onClick = remember(onOverviewItemClick, helpTip) { { onOverviewItemClick(helpTip) } }
                TipRowItem(helpTip.title, helpTip.thumbnailImageAssetId, onClick)
            }

            10 -> {
                val helpTip = items[index] as HelpTip
                // The raw callback is handed over, so TipSearchResult decides what value reaches
                // onOverviewItemClick.
                TipSearchResult(helpTip, onOverviewItemClick)
            }

            else -> {
                // Catch-all for every id not matched above. A list built for another type fails at
                // this cast.
                val featuredStudyPlanDto = items[index] as FeaturedStudyPlanDto
                FeaturedStudyPlan(featuredStudyPlanDto, { onOverviewItemClick(featuredStudyPlanDto) })
            }
        }
    }

    /**
     * Grid overload. The scope parameter is not read here either.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Any id other than 2, 4 or 5 ends in the else branch, including list ids such as 0 or 3.
        when (classId) {
            2 -> {
                val catalogDirectoryItem = items[index] as CatalogDirectoryItem
                CatalogBrowserComposeCatalogGridItem(
                    catalogDirectoryItem,
                    { onOverviewItemClick(catalogDirectoryItem) },
                )
            }

            4 -> {
                val contentDirectoryItem = items[index] as ContentDirectoryItem
                // Receives the unbound callback, so the clicked value is chosen inside
                // CollationContentDirectoryItems.
                CollationContentDirectoryItems(
                    contentDirectoryItem,
                    onOverviewItemClick,
                )
            }

            5 -> {
                val contentDirectoryItem = items[index] as ContentDirectoryItem
                // Uses the same title fallback as list id 6, but the grid item has no indent-level
                // argument.
                ContentDirectoryGridItem(
                    contentDirectoryItem.internalPrimaryTitle.takeIf { !it.isNullOrBlank() }
                        ?: contentDirectoryItem.internalTitle,
                    contentDirectoryItem.imageRenditions,
                    contentDirectoryItem.superTitle,
                    contentDirectoryItem.number,
                    contentDirectoryItem.subtitle,
                    { onOverviewItemClick(contentDirectoryItem) },
                )
            }

            else -> {
                // Catch-all for the grid, so every unmatched id expects
                // ContentTopicSubdirectoryItem elements.
                val subdirectoryItem = items[index] as ContentTopicSubdirectoryItem
                // Remembered the same way as list id 8, so the click lambda stays stable while the
                // callback and item are unchanged.
                val onClick = remember(onOverviewItemClick, subdirectoryItem) { { onOverviewItemClick(subdirectoryItem) } }
                ContentDirectoryGridItem(
                    title = subdirectoryItem.title,
                    number = subdirectoryItem.number,
                    onClick = onClick,
                )
            }
        }
    }
}
