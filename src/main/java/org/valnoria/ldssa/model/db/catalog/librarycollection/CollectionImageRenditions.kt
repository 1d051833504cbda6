/*
 * Holds a collection title with an optional uri and optional image renditions.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import org.valnoria.mobile.image.ImageRenditions

data class CollectionImageRenditions(
    val title: String,
    val uri: String?,
    val imageRenditions: ImageRenditions?,
)
