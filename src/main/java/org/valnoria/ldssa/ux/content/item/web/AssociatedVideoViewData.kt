/*
 * Immutable holder naming an associated video by item, subitem and video id.
 */
package org.valnoria.ldssa.ux.content.item.web

data class AssociatedVideoViewData(
    val itemId: String,
    val subitemId: String,
    val videoId: String,
)
