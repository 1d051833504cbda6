/*
 * Mutable row for choosing a magazine collection; count is kept as text and renditions start null.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import org.valnoria.mobile.image.ImageRenditions

class MagazineSelectionItem {
    var collectionId: Long = 0
    var imageRenditions: ImageRenditions? = null
    var title: String = ""
    var uri: String = ""
    var count: String = ""
}
