/*
 * Pairs an item ID with optional circle IDs, a child-level count and a shadow parent context ID.
 */
package org.valnoria.pds.model.webservice.note.dto.item

data class DtoPdsItemShare(
    val itemId: String,
    val circleIds: List<String>? = null,
    val childLevels: Int,
    val shadowParentContextId: String
)
