package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType

/**
 * Directory row with mode; isRestricted shows a dialog instead of opening it.
 */
data class CatalogDirectoryItemData(
    val catalogDirectoryItem: CatalogDirectoryItem,
    val browserModeType: CatalogBrowserModeType,
    val isRestricted: Boolean,
)

/**
 * A content item is restricted while browsing for a playlist when its source is secure: such content
 * may not be put in a playlist. Every row is open in the other modes.
 */
suspend fun CatalogRepository.isRestricted(catalogDirectoryItem: CatalogDirectoryItem, browserModeType: CatalogBrowserModeType): Boolean {
    val locale = catalogDirectoryItem.locale ?: return false
    val itemId = catalogDirectoryItem.itemId ?: return false
    return browserModeType.isPlaylistBrowserMode() && getSourceTypeByItemId(locale, itemId) == CatalogItemSourceType.SECURE
}
