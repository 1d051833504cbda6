/*
 * Shows the custom collections directory as a list or a grid, chosen by the list-mode flow, and
 * builds each entry's menu. While the mode is still unknown (null), only a screen filled with the
 * theme background is drawn. Once the mode is known, a null list draws nothing. Both layouts
 * receive the same arguments, so the caller's item, menu, scroll and create-collection callbacks
 * work alike in either mode.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

@Composable
fun CustomCollectionsCatalogDirectory(
    downloadStatesFlow: StateFlow<MediaPlayerInfo?>,
    isListModeFlow: StateFlow<Boolean?>,
    list: List<CatalogDirectoryItem>?,
    onItemClick: (CatalogDirectoryItem, Int) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    scrollPosition: ScrollPosition = ScrollPosition(0, 0),
    onScrollPositionChange: (Int, Int) -> Unit,
    onCreateCollectionClick: () -> Unit,
) {
    // The mode is collected with the lifecycle; null stands for "not yet known" and is handled
    // apart from false.
    val isListMode by isListModeFlow.collectAsStateWithLifecycle()

    when (isListMode) {
        null -> {
            // A blank box with the theme background holds the screen until the mode arrives.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            )
        }
        true -> {
            // A null list draws nothing, even though the mode is known.
            if (list != null) {
                CustomCollectionsCatalogDirectoryList(
                    downloadStatesFlow,
                    list,
                    onItemClick,
                    onMenuItemClick,
                    scrollPosition,
                    onScrollPositionChange,
                    onCreateCollectionClick,
                )
            }
        }
        else -> {
            if (list != null) {
                // Any mode other than null or true, meaning false, shows the grid.
                CustomCollectionsCatalogDirectoryGrid(
                    downloadStatesFlow,
                    list,
                    onItemClick,
                    onMenuItemClick,
                    scrollPosition,
                    onScrollPositionChange,
                    onCreateCollectionClick,
                )
            }
        }
    }
}

/**
 * Returns string resource ids for the entry's menu, in display order. Only the two custom
 * collection types are handled; any other type throws IllegalStateException through error.
 */
fun createCustomCollectionsCatalogDirectoryMenuItems(listItem: CatalogDirectoryItem): List<Int> = buildList {
    when (val type = listItem.type) {
        CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
            add(R.string.download_all)
            add(R.string.remove_all)
            add(R.string.rename)
            add(R.string.delete)
        }
        CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM -> {
            // An installed content item offers remove, and one not installed offers download; for
            // example, installed true gives remove, remove from collection, create study plan and
            // share.
            add(if (listItem.installed) R.string.remove else R.string.download)
            add(R.string.remove_from_collection)
            add(R.string.create_study_plan)
            add(R.string.share)
        }
        else -> error("Unsupported type: $type")
    }
}
