/*
 * Flat mutable row linking an item to its collection and section, with a position in each.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

class ItemCollectionView {
    var collectionId: Long = 0L
    var collectionPosition: Int = 0
    var itemPosition: Int = 0
    var sectionId: Long = 0L
    var sectionPosition: Int = 0
    var itemId: String = ""
    var itemTitle: String = ""
    var collectionTitle: String = ""
}
