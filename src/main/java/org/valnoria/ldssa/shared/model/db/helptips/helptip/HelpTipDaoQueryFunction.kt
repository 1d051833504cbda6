/*
 * Turns two help-tip search queries into functions that take an open SQLiteConnection and return
 * mapped rows. Each class gets a SQL string, a search text and a list of filter values when it is
 * built. Its invoke prepares the statement and binds the text and then each list value to
 * consecutive positional parameters. It then steps through the rows, converts columns read by
 * fixed index into domain values, and closes the statement in a finally block. The caller's SQL
 * must have exactly the placeholders that binding fills, and must select columns in the order the
 * reader expects.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptip

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.util.Locale

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult

/**
 * Help-tip search: the SQL must take the search text in parameters 1 and 2, then one parameter per
 * collection type, and must return at least twelve columns in the order read below.
 */
class HelpTipDaoQueryFunction : (SQLiteConnection) -> List<HelpTipSearchResult> {

    private val sql: String
    private val text: String
    /**
     * Filter values bound after the text; an empty list binds nothing past parameter 2, so the SQL
     * must then hold no further placeholders.
     */
    private val items: List<HelpTipCollectionType>

    constructor(
        sql: String,
        text: String,
        items: List<HelpTipCollectionType>
    ) {
        this.sql = sql
        this.text = text
        this.items = items
    }

    @Suppress("LocalVariableName")
    override fun invoke(_connection: SQLiteConnection): List<HelpTipSearchResult> {
        // A new statement is prepared on every call, so one instance can be invoked repeatedly;
        // the finally block closes it even when a bind or row conversion throws.
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            // SQLite parameters are 1-based while the column reads below are 0-based; the same
            // text fills both parameter 1 and parameter 2.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, text)
            _argIndex = 2
            _stmt.bindText(_argIndex, text)
            _argIndex = 3
            // Each collection type takes the next index from 3 on; for example, items STANDARD and
            // VIDEO fill parameters 3 and 4, so the SQL needs that many placeholders for them.
            for (_item: HelpTipCollectionType in items) {
                // The when has no else branch, so a new HelpTipCollectionType constant won't
                // compile until it gets a string here.
                val _tmp: String = when (_item) {
                    HelpTipCollectionType.UNKNOWN -> "UNKNOWN"
                    HelpTipCollectionType.STANDARD -> "STANDARD"
                    HelpTipCollectionType.FEATURED -> "FEATURED"
                    HelpTipCollectionType.VIDEO -> "VIDEO"
                }
                _stmt.bindText(_argIndex, _tmp)
                _argIndex++
            }
            val _result: MutableList<HelpTipSearchResult> = mutableListOf()
            // step() returns false once the rows run out, so a query with no matches yields an
            // empty list, not null.
            while (_stmt.step()) {
                val _tmpId: HelpTipId
                val _tmp_1: String?
                if (_stmt.isNull(0)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(0)
                }
                // A NULL id makes error() throw IllegalStateException, which aborts the whole
                // query and discards rows already mapped.
                _tmpId = _tmp_1?.let {
                    HelpTipId(
                        it
                    )
                } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipId', but it was NULL.")
                val _tmpTipCollectionId: HelpTipCollectionId
                val _tmp_2: String?
                if (_stmt.isNull(1)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(1)
                }
                _tmpTipCollectionId = _tmp_2?.let {
                    HelpTipCollectionId(
                        it
                    )
                } ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId', but it was NULL.")
                val _tmpPosition: Int
                // The integer column is read as a Long and narrowed with toInt(), which keeps only
                // the low 32 bits of an out-of-range value.
                _tmpPosition = _stmt.getLong(2).toInt()
                val _tmpCollectionType: HelpTipCollectionType
                // Unlike the directory query's inline valueOf fallback, this goes through
                // HelpTipDao_Impl's converter, so unknown strings are handled however that
                // converter handles them.
                _tmpCollectionType = HelpTipDao_Impl.__HelpTipCollectionType_stringToEnum(_stmt.getText(3))
                val _tmpTitle: String?
                if (_stmt.isNull(4)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getText(4)
                }
                val _tmpDescription: String
                // Read without a null check, so the query must always supply a description here.
                _tmpDescription = _stmt.getText(5)
                val _tmpHlsDistributionUrl: String?
                if (_stmt.isNull(6)) {
                    _tmpHlsDistributionUrl = null
                } else {
                    _tmpHlsDistributionUrl = _stmt.getText(6)
                }
                val _tmpVideoDistributionUrl: String?
                if (_stmt.isNull(7)) {
                    _tmpVideoDistributionUrl = null
                } else {
                    _tmpVideoDistributionUrl = _stmt.getText(7)
                }
                val _tmpSnippet: String?
                if (_stmt.isNull(8)) {
                    _tmpSnippet = null
                } else {
                    _tmpSnippet = _stmt.getText(8)
                }
                val _tmpThumbnailImageAssetId: ImageAssetId?
                val _tmp_3: String?
                if (_stmt.isNull(9)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(9)
                }
                // Null or blank text gives no thumbnail id; an all-whitespace value also yields
                // null rather than an ImageAssetId.
                _tmpThumbnailImageAssetId = if (_tmp_3.isNullOrBlank()) null else ImageAssetId(_tmp_3)
                val _tmpThumbnailImageRenditions: String?
                if (_stmt.isNull(10)) {
                    _tmpThumbnailImageRenditions = null
                } else {
                    _tmpThumbnailImageRenditions = _stmt.getText(10)
                }
                val _tmpThumbnailImageAltText: String?
                if (_stmt.isNull(11)) {
                    _tmpThumbnailImageAltText = null
                } else {
                    _tmpThumbnailImageAltText = _stmt.getText(11)
                }
                // The arguments follow HelpTipSearchResult's parameter order, not the column
                // order; the query selects no app version or button.
                _result.add(HelpTipSearchResult(_tmpId,_tmpTipCollectionId,null,_tmpPosition,_tmpCollectionType,_tmpTitle.orEmpty(),_tmpDescription,_tmpHlsDistributionUrl,_tmpVideoDistributionUrl,_tmpThumbnailImageAssetId,null,null))
            }
            // Rows keep the order in which SQLite returned them, so any sorting must come from the
            // SQL.
            return _result
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Directory-item search: binds the text to parameter 1 and each string of items to parameters 2
 * onward, then maps sixteen columns into CatalogDirectoryItem.
 */
class HelpTipDaoCatalogDirectoryItemQueryFunction : (SQLiteConnection) -> List<CatalogDirectoryItem> {

    private val sql: String
    private val text: String
    /**
     * Bound as given, with no conversion, unlike the enum-to-text mapping in the help-tip query.
     */
    private val items: List<String>

    constructor(
        sql: String,
        text: String,
        items: List<String>
    ) {
        this.sql = sql
        this.text = text
        this.items = items
    }

    @Suppress("LocalVariableName")
    override fun invoke(_connection: SQLiteConnection): List<CatalogDirectoryItem> {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, text)
            _argIndex = 2
            // Three items fill parameters 2, 3 and 4; an empty list leaves only parameter 1 bound.
            for (_item: String in items) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _result: MutableList<CatalogDirectoryItem> = mutableListOf()
            while (_stmt.step()) {
                val _tmpId: Long?
                if (_stmt.isNull(0)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(0)
                }
                val _tmpName: String?
                if (_stmt.isNull(1)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(1)
                }
                val _tmpCollectionId: CollectionId?
                val _tmp_1: Long?
                if (_stmt.isNull(2)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(2)
                }
                // A NULL numeric column stays null instead of being wrapped, and the same holds
                // for the other nullable id columns below.
                _tmpCollectionId = _tmp_1?.let { CollectionId(it) }
                val _tmpTitle: String
                // Title is read without a null check, so the query must always provide it.
                _tmpTitle = _stmt.getText(3)
                // Unrecognized values fall back to the enum's default entry
                val _tmp_2: String = _stmt.getText(4).uppercase(Locale.ROOT)
                var _tmpCollectionType: LibraryCollectionType = LibraryCollectionType.DEFAULT
                try {
                    // The text was uppercased with Locale.ROOT so that lowercase stored values
                    // still match constant names whatever the device locale is.
                    _tmpCollectionType = LibraryCollectionType.valueOf(_tmp_2)
                } catch (e: IllegalArgumentException) {
                }
                val _tmp_3: String = _stmt.getText(5).uppercase(Locale.ROOT)
                // Same pattern for the item type: text that matches no constant leaves UNKNOWN
                // instead of throwing.
                var _tmpItemType: CatalogDirectoryItemType = CatalogDirectoryItemType.UNKNOWN
                try {
                    _tmpItemType = CatalogDirectoryItemType.valueOf(_tmp_3)
                } catch (e: IllegalArgumentException) {
                }
                val _tmpSubtitle: String?
                if (_stmt.isNull(6)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(6)
                }
                val _tmpLibrarySectionId: LibrarySectionId?
                val _tmp_4: Long?
                if (_stmt.isNull(7)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getLong(7)
                }
                _tmpLibrarySectionId = _tmp_4?.let { LibrarySectionId(it) }
                val _tmpSectionId: SectionId?
                val _tmp_5: Long?
                if (_stmt.isNull(8)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _stmt.getLong(8)
                }
                _tmpSectionId = _tmp_5?.let { SectionId(it) }
                val _tmpDescription: String?
                if (_stmt.isNull(9)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(9)
                }
                val _tmpItemId: ItemId?
                val _tmp_6: String?
                if (_stmt.isNull(10)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(10)
                }
                _tmpItemId = _tmp_6?.let { ItemId(it) }
                val _tmpImageRenditions: ImageRenditions?
                val _tmp_7: String?
                if (_stmt.isNull(11)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _stmt.getText(11)
                }
                // Any non-null text, even blank, is wrapped into ImageRenditions, whereas the
                // asset id below treats blank text as absent.
                _tmpImageRenditions = _tmp_7?.let { ImageRenditions(it) }
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_8: String?
                if (_stmt.isNull(12)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _stmt.getText(12)
                }
                _tmpImageAssetId = if (_tmp_8.isNullOrBlank()) null else ImageAssetId(_tmp_8)
                val _tmpPosition: Int
                // Position and sort order are narrowed from Long to Int the same way as in the
                // help-tip query.
                _tmpPosition = _stmt.getLong(13).toInt()
                val _tmpSortOrder: Int
                _tmpSortOrder = _stmt.getLong(14).toInt()
                val _tmpLocale: LocaleIso3?
                val _tmp_9: String?
                if (_stmt.isNull(15)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = _stmt.getText(15)
                }
                _tmpLocale = _tmp_9?.let { LocaleIso3(it) }
                // Arguments follow CatalogDirectoryItem's parameter order, not column order
                // (locale from column 15 goes third), so reordering the SELECT means changing the
                // indices above, not this call.
                _result.add(CatalogDirectoryItem(_tmpId,_tmpName,_tmpLocale,_tmpItemId,_tmpItemType,_tmpCollectionId,_tmpTitle,_tmpSubtitle,_tmpLibrarySectionId,_tmpSectionId,_tmpDescription,_tmpPosition,_tmpCollectionType,_tmpImageRenditions,_tmpImageAssetId,_tmpSortOrder))
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a row conversion throws partway
            // through the loop.
            _stmt.close()
        }
    }
}
