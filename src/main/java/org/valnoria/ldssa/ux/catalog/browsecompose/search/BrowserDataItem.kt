/*
 * Pairs a browser item's type with the collection it belongs to, which may be absent.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import org.valnoria.ldssa.model.prefs.model.BrowserItemType
import org.valnoria.ldssa.shared.model.domain.CollectionId

data class BrowserDataItem(
    val browserItemType: BrowserItemType,
    val itemCollectionId: CollectionId?,
)
