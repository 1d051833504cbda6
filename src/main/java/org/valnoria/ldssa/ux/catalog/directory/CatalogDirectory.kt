/*
 * Chooses how a catalog collection is drawn and lists each item's menu entries. CatalogDirectory
 * passes every input unchanged to the list or the grid layout, according to a three-state mode.
 * createCatalogDirectoryMenuItems turns an item's type, installed state and URI into the ordered
 * string resource ids of its menu. Screens feed that menu back in through the flow in the
 * third-position flow argument.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo
import org.valnoria.ldssa.util.ScrollPosition

@Composable
fun CatalogDirectory(
    isListMode: Boolean?,
    catalogBannerFlow: StateFlow<List<Banner>>,
    selectedItemFlow: MutableStateFlow<CatalogDirectoryItem?>,
    downloadStatesFlow: StateFlow<List<Int>>,
    list: List<CatalogDirectoryItem>?,
    onBannerClick: (BannerClickInfo) -> Unit,
    onItemClick: (CatalogDirectoryItem) -> Unit,
    onMenuItemClick: (CatalogDirectoryItem, Int) -> Unit,
    scrollPosition: ScrollPosition,
    onScrollPositionChange: (ScrollPosition) -> Unit,
    bannerCountdownNowDateFlow: StateFlow<Instant>? = null,
) {
    // Null means the mode is not known yet, true means list, and false means grid.
    when (isListMode) {
        null -> {
            // Until the mode is known, a blank background fills the space so nothing flashes in
            // the wrong layout.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            )
        }
        true -> {
            // A null list draws nothing at all, not even the banner, even when the mode is known.
            if (list != null) {
                // downloadStatesFlow goes to the third parameter, which the list and grid read as
                // the selected item's menu entries.
                CatalogDirectoryList(
                    catalogBannerFlow,
                    selectedItemFlow,
                    downloadStatesFlow,
                    list,
                    onBannerClick,
                    onItemClick,
                    onMenuItemClick,
                    scrollPosition,
                    onScrollPositionChange,
                    bannerCountdownNowDateFlow,
                )
            }
        }
        else -> {
            if (list != null) {
                CatalogDirectoryGrid(
                    catalogBannerFlow,
                    selectedItemFlow,
                    downloadStatesFlow,
                    list,
                    onBannerClick,
                    onItemClick,
                    onMenuItemClick,
                    scrollPosition,
                    onScrollPositionChange,
                    bannerCountdownNowDateFlow,
                )
            }
        }
    }
}

/**
 * Builds the entries in display order. For example, an installed collection content item gives
 * remove, add to, create study plan, share, and the same item not installed starts with download
 * instead.
 */
fun createCatalogDirectoryMenuItems(listItem: CatalogDirectoryItem): List<Int> = buildList {
    when (val type = listItem.type) {
        CatalogDirectoryItemType.CUSTOM_COLLECTION -> {
            add(R.string.download_all)
            add(R.string.remove_all)
            add(R.string.rename)
            add(R.string.delete)
        }
        CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM -> {
            // The first entry follows the installed flag, so the same row offers either download
            // or remove, never both.
            add(if (listItem.installed) R.string.remove else R.string.download)
            add(R.string.remove_from_collection)
            add(R.string.create_study_plan)
            add(R.string.share)
        }
        CatalogDirectoryItemType.COLLECTION -> {
            val languageNotificationUri = LanguageNotificationUri.getByUri(listItem.uri ?: "")
            // The notification entry comes first, and only when the URI maps to a known language
            // notification other than OTHER. A null result or OTHER leaves the collection with
            // three entries.
            if (languageNotificationUri != null && languageNotificationUri != LanguageNotificationUri.OTHER) {
                add(R.string.notification_settings)
            }
            add(R.string.download_all)
            add(R.string.remove_all)
            add(R.string.share)
        }
        CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM -> {
            add(if (listItem.installed) R.string.remove else R.string.download)
            add(R.string.add_to)
            add(R.string.create_study_plan)
            add(R.string.share)
        }
        else -> error("Unsupported type: $type")
    }
}
