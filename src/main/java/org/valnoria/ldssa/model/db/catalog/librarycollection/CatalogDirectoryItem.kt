/*
 * Holds one catalog directory entry as an immutable record of identifiers, locale, title HTML,
 * section and position values, with optional URI, section title and image fields, plus three
 * mutable flags that callers set after construction.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import org.valnoria.ldssa.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LibrarySectionId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SectionId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

data class CatalogDirectoryItem(
    val id: Long,
    val uniqueId: String,
    val locale: LocaleIso3,
    val itemId: ItemId,
    val type: CatalogDirectoryItemType,
    val parentCollectionId: CollectionId,
    val titleHtml: String,
    val uri: String?,
    val librarySectionId: LibrarySectionId,
    val sectionId: SectionId,
    val sectionTitle: String?,
    val sectionPosition: Int,
    val collectionType: LibraryCollectionType,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val itemPosition: Int,
) {
    /**
     * Declared in the class body rather than the constructor, so badgeCount, installed and
     * available are left out of equals, hashCode, toString and copy, and a copied instance starts
     * again from these defaults.
     */
    var badgeCount: Int = 0
    var installed: Boolean = false
    /**
     * A new instance therefore starts as not installed but available.
     */
    var available: Boolean = true
}
