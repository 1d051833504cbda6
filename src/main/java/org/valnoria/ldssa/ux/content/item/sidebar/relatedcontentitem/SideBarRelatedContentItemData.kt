/*
 * Groups item, subitem and reference ids; data class equality compares all three.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

data class SideBarRelatedContentItemData(
    val itemId: String,
    val subitemId: String,
    val refId: String,
)
