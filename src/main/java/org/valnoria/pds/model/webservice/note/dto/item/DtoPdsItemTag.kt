/*
 * Pairs an item ID with an optional, nullable list of tag IDs.
 */
package org.valnoria.pds.model.webservice.note.dto.item

data class DtoPdsItemTag (
    val itemId: String,
    val tagIds: List<String>? = null
)
