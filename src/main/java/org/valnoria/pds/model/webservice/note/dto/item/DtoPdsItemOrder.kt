/*
 * Pairs an item ID with an optional, nullable list of active child item IDs.
 */
package org.valnoria.pds.model.webservice.note.dto.item

data class DtoPdsItemOrder (
    val itemId: String,
    val activeChildItemIds: List<String>? = null
)
