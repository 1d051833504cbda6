/*
 * Holds an item and locale pair; the subitem defaults to empty.
 */
package org.valnoria.ldssa.model.db.gl.migration

data class FullPdfItem(
    val itemId: String,
    val locale: String,
    val subitemId: String = "",
)
