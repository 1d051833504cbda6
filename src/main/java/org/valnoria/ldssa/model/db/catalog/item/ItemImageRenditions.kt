/*
 * Pairs an item id and uri with its optional image renditions.
 */
package org.valnoria.ldssa.model.db.catalog.item

import org.valnoria.mobile.image.ImageRenditions

data class ItemImageRenditions(
    val id: String,
    val uri: String,
    val imageRenditions: ImageRenditions?,
)
