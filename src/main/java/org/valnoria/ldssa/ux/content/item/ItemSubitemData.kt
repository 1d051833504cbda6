/*
 * Holds an item id together with a subitem id, both as strings.
 */
package org.valnoria.ldssa.ux.content.item

data class ItemSubitemData(
    val itemId: String,
    val subitemId: String,
)
