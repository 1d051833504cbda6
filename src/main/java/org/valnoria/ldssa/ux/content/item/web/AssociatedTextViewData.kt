/*
 * Immutable holder naming associated text by item, subitem and its own id.
 */
package org.valnoria.ldssa.ux.content.item.web

data class AssociatedTextViewData(
    val itemId: String,
    val subitemId: String,
    val id: String,
)
