/*
 * Reads one catalog collection's directory listing from SQLite as a list of CatalogDirectoryItem
 * rows. CollectionItemsQuery is a function from a SQLiteConnection to that list, so a caller can
 * hand it to anything that runs such a function on a connection. Each call prepares its own
 * statement, binds it, steps through the rows and closes it. The SQL combines two sets: the items
 * listed in the collection's sections, and the child collections placed in those sections. The
 * result is sorted by section position and then by position within the section. The activeOnly
 * flag picks between two SQL texts that use the same placeholder order, so one binding sequence
 * serves both.
 */
package org.valnoria.ldssa.shared.model.db.catalog.librarycollection

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId

/**
 * Holds the four inputs for one run. Only collectionId filters rows. parentCollectionId and locale
 * are bound as literal select values, so every row carries them back unchanged. A null in any
 * input is bound as SQL NULL. With a null collectionId the WHERE compares against NULL, which is
 * never true, so the result is empty.
 */
internal class CollectionItemsQuery(
    private val parentCollectionId: CollectionId?,
    private val locale: LocaleIso3?,
    private val collectionId: CollectionId?,
    // When set, obsolete items and archived collections are left out and collections carry their uri
    private val activeOnly: Boolean,
) : (SQLiteConnection) -> List<CatalogDirectoryItem> {
    /**
     * Builds a new list from the rows in SQL order. The list is empty when no item or child
     * collection matches.
     */
    override fun invoke(_connection: SQLiteConnection): List<CatalogDirectoryItem> {
        // Both texts select the same sixteen columns in the same order, and the index-based reads
        // below depend on that order, so a change to either select list must keep indexes 0 to 15
        // in step. Item rows get a NULL id and the literal 'default' collection type; collection
        // rows get a NULL itemId. The active text drops item rows whose is_obsolete is 1 or NULL,
        // since NULL != 1 is not true in SQL. It also drops collection rows unless is_archived is
        // 0. UNION folds identical rows into one, and its ORDER BY sorts the combined set.
        val _sql: String = if (!activeOnly) {
            """
        SELECT NULL AS id,
               NULL AS uniqueId,
               ? AS parentCollectionId,
               library_item.title AS title,
               'default' AS collectionType,
               'COLLECTION_CONTENT_ITEM' AS type,
               item.uri AS uri,
               library_item.library_section_id AS librarySectionId,
               library_section.id AS sectionId,
               library_section.title AS sectionTitle,
               item.id AS itemId,
               item.image_renditions AS imageRenditions,
               item.imageAssetId AS imageAssetId,
               library_section.position AS sectionPosition,
               library_item.position AS itemPosition,
               ? as locale
        FROM item
                 JOIN library_item ON item.id = library_item.item_id
                 JOIN library_section ON library_section.id = library_item.library_section_id
                 JOIN library_collection ON library_collection.id = library_section.library_collection_id
        WHERE library_collection_id = ?
        UNION
        SELECT library_collection.id AS id,
               NULL AS uniqueId,
               ? AS parentCollectionId,
               library_collection.title AS title,
               library_collection.type AS collectionType,
               'COLLECTION' AS type,
               NULL AS uri,
               library_collection.library_section_id AS librarySectionId,
               library_section.id AS sectionId,
               library_section.title AS sectionTitle,
               NULL AS itemId,
               library_collection.image_renditions AS imageRenditions,
               library_collection.imageAssetId AS imageAssetId,
               library_section.position AS sectionPosition,
               library_collection.position AS itemPosition,
               ? as locale
        FROM library_collection
                 JOIN library_section ON library_section.id = library_collection.library_section_id
        WHERE library_collection_id = ?
        ORDER BY sectionPosition, itemPosition
    """
        } else {
            """
        SELECT NULL AS id,
               NULL AS uniqueId,
               ? AS parentCollectionId,
               library_item.title AS title,
               'default' AS collectionType,
               'COLLECTION_CONTENT_ITEM' AS type,
               item.uri AS uri,
               library_item.library_section_id AS librarySectionId,
               library_section.id AS sectionId,
               library_section.title AS sectionTitle,
               item.id AS itemId,
               item.image_renditions AS imageRenditions,
               item.imageAssetId AS imageAssetId,
               library_section.position AS sectionPosition,
               library_item.position AS itemPosition,
               ? as locale
        FROM item
                 JOIN library_item ON item.id = library_item.item_id
                 JOIN library_section ON library_section.id = library_item.library_section_id
                 JOIN library_collection ON library_collection.id = library_section.library_collection_id
        WHERE library_collection_id = ?
          AND item.is_obsolete != 1
        UNION
        SELECT library_collection.id AS id,
               NULL AS uniqueId,
               ? AS parentCollectionId,
               library_collection.title AS title,
               library_collection.type AS collectionType,
               'COLLECTION' AS type,
               library_collection.uri AS uri,
               library_collection.library_section_id AS librarySectionId,
               library_section.id AS sectionId,
               library_section.title AS sectionTitle,
               NULL AS itemId,
               library_collection.image_renditions AS imageRenditions,
               library_collection.imageAssetId AS imageAssetId,
               library_section.position AS sectionPosition,
               library_collection.position AS itemPosition,
               ? as locale
        FROM library_collection
                 JOIN library_section ON library_section.id = library_collection.library_section_id
        WHERE library_collection_id = ?
        AND is_archived = 0
        ORDER BY sectionPosition, itemPosition
    """
        }
        // The finally block closes the statement even when binding or row mapping throws, so the
        // prepared statement does not outlive the call.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Placeholders are 1-based. Each half of the UNION uses them in the order parent id,
            // locale, collection id, which is why that triple is bound twice, at indexes 1 to 3
            // and 4 to 6.
            var _argIndex: Int = 1
            val _tmpParentCollectionId: Long? = parentCollectionId?.value
            if (_tmpParentCollectionId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpParentCollectionId)
            }
            _argIndex = 2
            val _tmpLocale: String? = locale?.value
            if (_tmpLocale == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpLocale)
            }
            val _result: MutableList<CatalogDirectoryItem> = mutableListOf()
            _argIndex = 3
            val _tmpCollectionId: Long? = collectionId?.value
            if (_tmpCollectionId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpCollectionId)
            }
            _argIndex = 4
            val _tmpParentCollectionId_1: Long? = parentCollectionId?.value
            if (_tmpParentCollectionId_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpParentCollectionId_1)
            }
            _argIndex = 5
            val _tmpLocale_1: String? = locale?.value
            if (_tmpLocale_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpLocale_1)
            }
            _argIndex = 6
            val _tmpCollectionId_1: Long? = collectionId?.value
            if (_tmpCollectionId_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpCollectionId_1)
            }
            // step() returns false once the rows run out. Each nullable column is checked with
            // isNull before its typed getter is called.
            while (_stmt.step()) {
                val _tmpId: Long?
                if (_stmt.isNull(0)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(0)
                }
                val _tmpUniqueId: String?
                if (_stmt.isNull(1)) {
                    _tmpUniqueId = null
                } else {
                    _tmpUniqueId = _stmt.getText(1)
                }
                val _tmpParentCollectionId_2: CollectionId?
                val _tmp: Long?
                if (_stmt.isNull(2)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(2)
                }
                // Column 2 is the bound parentCollectionId echoed back, so every row carries the
                // same value.
                _tmpParentCollectionId_2 = _tmp?.let { CollectionId(it) }
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(3)
                val _tmpType: LibraryCollectionType
                val _tmp_1: String
                _tmp_1 = _stmt.getText(4)
                // The text is uppercased before valueOf, so the item rows' literal 'default'
                // becomes DEFAULT. A collection type from the table that matches no constant falls
                // back to DEFAULT instead of throwing. Kotlin's uppercase() does not depend on the
                // device locale, so this mapping does not change with the device language.
                _tmpType = try {
                    LibraryCollectionType.valueOf(_tmp_1.uppercase())
                } catch (e: IllegalArgumentException) {
                    LibraryCollectionType.DEFAULT
                }
                val _tmpType_1: CatalogDirectoryItemType
                val _tmp_2: String
                _tmp_2 = _stmt.getText(5)
                // The literals 'COLLECTION_CONTENT_ITEM' and 'COLLECTION' are matched the same
                // way, and text with no matching constant maps to UNKNOWN.
                _tmpType_1 = try {
                    CatalogDirectoryItemType.valueOf(_tmp_2.uppercase())
                } catch (e: IllegalArgumentException) {
                    CatalogDirectoryItemType.UNKNOWN
                }
                // Null for every collection row in the non-active text, and for any item whose uri
                // column is NULL.
                val _tmpUri: String?
                if (_stmt.isNull(6)) {
                    _tmpUri = null
                } else {
                    _tmpUri = _stmt.getText(6)
                }
                val _tmpLibrarySectionId: LibrarySectionId?
                val _tmp_3: Long?
                if (_stmt.isNull(7)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getLong(7)
                }
                _tmpLibrarySectionId = _tmp_3?.let { LibrarySectionId(it) }
                val _tmpSectionId: SectionId?
                val _tmp_4: Long?
                if (_stmt.isNull(8)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(8)
                }
                _tmpSectionId = _tmp_4?.let { SectionId(it) }
                val _tmpSectionTitle: String?
                if (_stmt.isNull(9)) {
                    _tmpSectionTitle = null
                } else {
                    _tmpSectionTitle = _stmt.getText(9)
                }
                val _tmpItemId: ItemId?
                val _tmp_5: String?
                if (_stmt.isNull(10)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getText(10)
                }
                // item.id is read as text and wrapped, matching how the DAO binds ItemId with
                // bindText. Collection rows leave it null.
                _tmpItemId = _tmp_5?.let { ItemId(it) }
                val _tmpImageRenditions: ImageRenditions?
                val _tmp_6: String?
                if (_stmt.isNull(11)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(11)
                }
                _tmpImageRenditions = _tmp_6?.let { ImageRenditions(it) }
                val _tmpImageAssetId: ImageAssetId?
                val _tmpText: String?
                if (_stmt.isNull(12)) {
                    _tmpText = null
                } else {
                    _tmpText = _stmt.getText(12)
                }
                val _tmp_7: String?
                if (_tmpText == null) {
                    _tmp_7 = null
                } else {
                    // Blank text counts as absent: an empty or whitespace-only imageAssetId yields
                    // null rather than an ImageAssetId.
                    if (_tmpText.isBlank()) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _tmpText
                    }
                }
                _tmpImageAssetId = _tmp_7?.let { ImageAssetId(it) }
                val _tmpSectionPosition: Int
                // Positions are read as Long and narrowed with toInt(), which keeps only the low
                // 32 bits, so a value above Int.MAX_VALUE would wrap.
                _tmpSectionPosition = _stmt.getLong(13).toInt()
                val _tmpPosition: Int
                _tmpPosition = _stmt.getLong(14).toInt()
                val _tmpLocale_2: LocaleIso3?
                val _tmp_8: String?
                if (_stmt.isNull(15)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(15)
                }
                // Column 15 echoes the bound locale, so each row carries the locale the caller
                // asked for, not a value stored in the tables.
                _tmpLocale_2 = _tmp_8?.let { LocaleIso3(it) }
                // uniqueId is NULL in both select lists, so from this SQL it is always null.
                _result.add(CatalogDirectoryItem(id = _tmpId, uniqueId = _tmpUniqueId, locale = _tmpLocale_2,
                    itemId = _tmpItemId, type = _tmpType_1, parentCollectionId = _tmpParentCollectionId_2,
                    titleHtml = _tmpTitle, uri = _tmpUri, librarySectionId = _tmpLibrarySectionId,
                    sectionId = _tmpSectionId, sectionTitle = _tmpSectionTitle, sectionPosition = _tmpSectionPosition,
                    collectionType = _tmpType, imageRenditions = _tmpImageRenditions, imageAssetId = _tmpImageAssetId,
                    itemPosition = _tmpPosition))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
