/*
 * Holds a title with an optional number, which may be null.
 */
package org.valnoria.ldssa.model.db.content.subitem

data class SubitemTitleAndNumber(
    val title: String,
    val number: String?,
)
