/*
 * Holds one media row for an item: its media type, URL and version string.
 */
package org.valnoria.ldssa.shared.model.db.catalog.itemmedia

import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId

data class ItemMedia(
    val itemId: ItemId,
    val mediaType: ItemMediaType,
    val url: String,
    val version: String,
)
