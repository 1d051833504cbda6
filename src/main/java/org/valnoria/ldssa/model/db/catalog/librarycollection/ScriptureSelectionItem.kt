/*
 * Mutable row for choosing a scripture collection, with an item id; count is text and renditions
 * start null.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import org.valnoria.mobile.image.ImageRenditions

class ScriptureSelectionItem {
    var collectionId: Long = 0
    var imageRenditions: ImageRenditions? = null
    var itemId: String = ""
    var title: String = ""
    var uri: String = ""
    var count: String = ""
}
