/*
 * Fills a lazy container with the topic subdirectory content. Variant 0 treats the scope as a
 * LazyGridIntervalContent and any other variant as a LazyListIntervalContent. Each adds an
 * optional header item and then one item per entry of the current list. The header receives the
 * image data and both header actions, and each entry's composable receives the list and
 * onItemClick.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKtLinkSelectContentLambda60InlinedItemsDefault3
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryGridKtExternalSyntheticLambda6
import org.valnoria.ldssa.ux.content.item.ContentScreenKtExternalSyntheticLambda28
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKtOverviewsSectionLambda10InlinedItemsDefault4

class ContentTopicSubdirectoryScreenKtExternalSyntheticLambda13(
    val showHeader: Boolean,
    val forceHeader: Boolean,
    val imageRenditions: ImageRenditions,
    val imageAssetId: ImageAssetId,
    val onHeaderAction: () -> Unit,
    val onHeaderSecondaryAction: () -> Unit,
    itemsState: MutableState<List<CatalogTopicSubdirectoryItem>>,
    val onItemClick: (SubitemId) -> Unit,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (Any) -> Unit {
    /**
     * Kept as a read-only State, so this function only reads the list and never replaces it.
     */
    val itemsState: State<List<CatalogTopicSubdirectoryItem>> = itemsState

    override fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                // A scope of any other type makes this cast throw a ClassCastException, so variant
                // must match the container that calls it.
                val content = scope as LazyGridIntervalContent
                if (showHeader || forceHeader) {
                    // Full-width header above the grid
                    content.item(
                        span = ContentScreenKtExternalSyntheticLambda28(4),
                        content = ComposableLambdaImpl(-263683917, true, ContentDirectoryGridKtExternalSyntheticLambda6(imageRenditions, imageAssetId, onHeaderAction, onHeaderSecondaryAction, 3))
                    )
                }
                // The list is read once, and that same snapshot goes to both item builders, so the
                // count and the per-index lookups agree. An empty list adds no items, but the
                // header may still appear.
                val list = itemsState.value
                // No key is passed, so items are keyed by position, and no span is passed, so each
                // item takes one grid cell.
                content.items(list.size, null, null, LinkDialogKtLinkSelectContentLambda60InlinedItemsDefault3(23, list), ComposableLambdaImpl(-1117249557, true, HelpTipsScreenKtOverviewsSectionLambda10InlinedItemsDefault4(6, list, onItemClick)))
            }
            else -> {
                val content = scope as LazyListIntervalContent
                if (showHeader || forceHeader) {
                    content.item(
                        content = ComposableLambdaImpl(-1968026548, true, ContentDirectoryGridKtExternalSyntheticLambda6(imageRenditions, imageAssetId, onHeaderAction, onHeaderSecondaryAction, 2))
                    )
                }
                val list = itemsState.value
                content.items(list.size, null, LinkDialogKtLinkSelectContentLambda60InlinedItemsDefault3(24, list), ComposableLambdaImpl(802480018, true, HelpTipsScreenKtOverviewsSectionLambda10InlinedItemsDefault4(7, list, onItemClick)))
            }
        }
    }
}
