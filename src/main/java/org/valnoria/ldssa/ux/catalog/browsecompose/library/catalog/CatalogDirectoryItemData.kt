package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType

/**
 * Directory row with mode; isRestricted shows a dialog instead of opening it.
 */
internal data class CatalogDirectoryItemData(
    val catalogDirectoryItem: CatalogDirectoryItem,
    val browserModeType: CatalogBrowserModeType,
    val isRestricted: Boolean,
)
