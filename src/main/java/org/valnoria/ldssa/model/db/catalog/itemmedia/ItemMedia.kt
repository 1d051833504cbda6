/*
 * Row value for one item's media: id, media type, url and version, filled by
 * ItemMediaQueryCallable.
 */
package org.valnoria.ldssa.model.db.catalog.itemmedia

import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

data class ItemMedia(
    val itemId: ItemId,
    val mediaType: ItemMediaType,
    val url: String,
    val version: String,
)
