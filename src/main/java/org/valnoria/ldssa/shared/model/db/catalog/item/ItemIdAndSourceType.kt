/*
 * Pairs an item id with its source type, which stays null when none is stored.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.ItemId

data class ItemIdAndSourceType(
    val id: ItemId,
    val sourceType: CatalogItemSourceType?
)
