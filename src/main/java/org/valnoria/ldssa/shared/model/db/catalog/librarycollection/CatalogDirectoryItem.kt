/*
 * Describes one catalog directory entry. It carries the entry's ids and locale, the linked item
 * and parent collection, title HTML and URI, its section with positions, the collection type and
 * image data. Only the constructor values take part in the data class's equals, hashCode, toString
 * and copy. The three mutable fields in the body do not, and they start at 0, false and true.
 */
package org.valnoria.ldssa.shared.model.db.catalog.librarycollection

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId

public data class CatalogDirectoryItem(
  public val id: Long?,
  public val uniqueId: String?,
  public val locale: LocaleIso3?,
  public val itemId: ItemId?,
  public val type: CatalogDirectoryItemType,
  public val parentCollectionId: CollectionId?,
  public val titleHtml: String,
  public val uri: String?,
  public val librarySectionId: LibrarySectionId?,
  public val sectionId: SectionId?,
  public val sectionTitle: String?,
  public val sectionPosition: Int,
  public val collectionType: LibraryCollectionType,
  public val imageRenditions: ImageRenditions?,
  public val imageAssetId: ImageAssetId?,
  public val itemPosition: Int,
) {
    /**
     * Can change after construction. copy() resets it to 0 whatever the source object held,
     * because body properties are set only by their initializers.
     */
    public var badgeCount: Int = 0

    public var installed: Boolean = false

    public var available: Boolean = true
}
