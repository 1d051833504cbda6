/*
 * Immutable holder naming an associated image by item, subitem and image id.
 */
package org.valnoria.ldssa.ux.content.item.web

data class AssociatedImageViewData(
    val itemId: String,
    val subitemId: String,
    val id: String,
)
