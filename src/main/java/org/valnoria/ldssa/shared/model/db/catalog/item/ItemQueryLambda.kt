/*
 * Reads, counts or deletes database rows tied to one item id, packaged as a function object that a
 * caller invokes with a SQLite connection. The integer kind picks one private query inside invoke.
 * Each query prepares its own statement, binds the id as text at parameter 1 (or SQL NULL when the
 * id is null), steps through the result, maps columns to domain types and closes the statement in
 * a finally block. Single-row queries read only the first row and return null, false or 0 when
 * there is none, while list queries collect every row. No state changes between calls, so one
 * instance can be invoked again and each call prepares a fresh statement.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata.SubitemVersion
import org.valnoria.ldssa.shared.model.db.content.navitem.DbGotoSearchSuggestion
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemCategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ItemSourceId
import org.valnoria.ldssa.shared.model.domain.LanguageId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SearchCategoryId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Runs one of several single-item queries, selected by [kind], bound to [id].
 */
class ItemQueryLambda(
    private val id: ItemId?,
    private val kind: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Selects kind 12, so an instance built from only an id returns the MUSIC_XML_ZIP version text
     * from ItemMedia, or null.
     */
    constructor(id: ItemId?) : this(id, 12)

    /**
     * Selects kind 22, returning the item's DownloadedAudio rows as a List. The DAO argument only
     * chooses this overload; it is neither stored nor read, hence the suppression.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(id: ItemId?, dao: DownloadedAudioDao_Impl) : this(id, 22)

    /**
     * The return type is Any?, so callers must cast to the type of the chosen query: String?,
     * Int?, Boolean, Boolean?, Item?, CollectionId?, ImageAssetId?, an enum, a List, or Unit for
     * the DELETE kinds. Any kind not listed, such as 29 or -1, falls to the else branch and
     * deletes the item's DownloadedPdf rows.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        // Kinds 0 to 11 read the item table or its source, 13 to 16 read library tables, 17 to 20
        // return lists, and 21 onward read or delete download tables.
        0 -> imageRenditionsQuery(connection)
        1 -> typeQuery(connection)
        2 -> searchSubCategoryId1Query(connection)
        3 -> titleQuery(connection)
        4 -> versionQuery(connection)
        5 -> uriQuery(connection)
        6 -> aiChatbotEnabledQuery(connection)
        7 -> existsQuery(connection)
        8 -> itemByIdQuery(connection)
        9 -> imageAssetIdQuery(connection)
        10 -> typeQuery_1(connection)
        11 -> searchPrimaryCategoryId1Query(connection)
        // Kind 12 is also the value the single-argument constructor passes.
        12 -> itemMediaVersionQuery(connection)
        13 -> libraryCollectionTitleQuery(connection)
        14 -> libraryCollectionIdQuery(connection)
        15 -> libraryItemTitleQuery(connection)
        16 -> libraryItemPositionQuery(connection)
        17 -> subitemIdsQuery(connection)
        18 -> subitemVersionsQuery(connection)
        19 -> subitemIds_1Query(connection)
        20 -> gotoSearchSuggestionsQuery(connection)
        21 -> execDownloadedAudioCountQuery(connection)
        // Kind 22 is the value the constructor taking a DAO passes.
        22 -> downloadedAudiosQuery(connection)
        23 -> isItemDownloadedQuery(connection)
        // Kind 24 runs the same SQL as kind 23 and gives the same Boolean. Kind 26 runs that SQL
        // as well but returns the raw count.
        24 -> isItemDownloaded_1Query(connection)
        // Kinds 25 and 27, and the else branch, run DELETE statements and yield Unit.
        25 -> deleteDownloadedItemQuery(connection)
        26 -> downloadedItemCountQuery(connection)
        27 -> cleanupDownloadedMusicXmlQuery(connection)
        28 -> downloadedMusicXmlVersionQuery(connection)
        else -> cleanupDownloadedPdfQuery(connection)
    }

    /**
     * Returns the raw image_renditions text without parsing it, while itemByIdQuery wraps the same
     * column in ImageRenditions. The result is null both when no item row matches and when the
     * column is NULL, so callers cannot tell those cases apart.
     */
    private fun imageRenditionsQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT image_renditions FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, no row
            // matches, step returns false and the method returns null.
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                // isNull is checked before getText, so a NULL column becomes a Kotlin null instead
                // of being read as text.
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the prepared statement even when binding, stepping or
            // mapping throws.
            _stmt.close()
        }
    }

    /**
     * Reads the type of the item's source through the join. If an item's source_id matches no
     * source row, the inner join drops it and the result is null.
     */
    private fun typeQuery(connection: SQLiteConnection): CatalogItemSourceType? {
        val _sql = "SELECT source.type FROM source JOIN item ON item.source_id = source.id  WHERE item.id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: CatalogItemSourceType?
            if (_stmt.step()) {
                val _tmpValueRaw: String?
                if (_stmt.isNull(0)) {
                    _tmpValueRaw = null
                } else {
                    _tmpValueRaw = _stmt.getText(0)
                }
                // There are three outcomes. No row or a NULL column gives null. Text matching a
                // constant name after uppercasing (stored "abc" is looked up as "ABC") gives that
                // constant. Any other text gives DEFAULT.
                _result = if (_tmpValueRaw != null) {
                    // Unknown values fall back to DEFAULT
                    try {
                        // Locale.ROOT keeps the uppercasing independent of the device locale, so
                        // the same stored text maps to the same constant everywhere.
                        CatalogItemSourceType.valueOf(_tmpValueRaw.uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        CatalogItemSourceType.DEFAULT
                    }
                } else {
                    null
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the raw number as Int, not the SearchCategoryId wrapper that itemByIdQuery builds
     * from the same column as a Long.
     */
    private fun searchSubCategoryId1Query(connection: SQLiteConnection): Int? {
        val _sql = "SELECT searchSubCategoryId FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    // toInt keeps only the low 32 bits of the stored Long, so a stored 4294967297
                    // comes back as 1.
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads at most one row of the title column, with the same null rules as imageRenditionsQuery.
     */
    private fun titleQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT title FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Unlike itemByIdQuery, which reads version as a non-null Int, this method checks isNull and
     * can return null for a NULL column as well as for a missing row.
     */
    private fun versionQuery(connection: SQLiteConnection): Int? {
        val _sql = "SELECT version FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the item's uri text from the first matching row, or null when there is no row or the
     * column is NULL.
     */
    private fun uriQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT uri FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The result is tri-state: null when the item is missing or the column is NULL, otherwise true
     * for any nonzero stored integer. For example, 1 or 2 gives true and 0 gives false.
     */
    private fun aiChatbotEnabledQuery(connection: SQLiteConnection): Boolean? {
        val _sql = "SELECT aiChatbotEnabled FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Boolean?
            if (_stmt.step()) {
                val _tmp: Boolean?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt() != 0
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * count(1) with no GROUP BY yields exactly one row, so step succeeds and the answer is count
     * != 0. A null id matches nothing, giving a count of 0 and false.
     */
    private fun existsQuery(connection: SQLiteConnection): Boolean {
        val _sql = "SELECT count(1) FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                // Fallback used only when step finds no row at all.
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps a full item row into Item, or returns null only when no row matches. A NULL in a column
     * that backs a required wrapper (id, language_id, source_id, item_category_id,
     * searchPrimaryCategoryId) throws IllegalStateException instead.
     */
    private fun itemByIdQuery(connection: SQLiteConnection): Item? {
        val _sql = "SELECT * FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // Indices are resolved by name before stepping because SELECT * fixes no column order
            // in the code. A missing column throws here, before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfExternalId: Int = getColumnIndexOrThrow(_stmt, "external_id")
            val _columnIndexOfLanguageId: Int = getColumnIndexOrThrow(_stmt, "language_id")
            val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "source_id")
            val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "image_renditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfItemCategoryId: Int = getColumnIndexOrThrow(_stmt, "item_category_id")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfIsObsolete: Int = getColumnIndexOrThrow(_stmt, "is_obsolete")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "createdDate")
            val _columnIndexOfLastModifiedDate: Int = getColumnIndexOrThrow(_stmt, "lastModifiedDate")
            val _columnIndexOfSearchPrimaryCategoryId: Int = getColumnIndexOrThrow(_stmt, "searchPrimaryCategoryId")
            val _columnIndexOfSearchSubCategoryId: Int = getColumnIndexOrThrow(_stmt, "searchSubCategoryId")
            val _columnIndexOfAiChatbotEnabled: Int = getColumnIndexOrThrow(_stmt, "aiChatbotEnabled")
            val _result: Item?
            if (_stmt.step()) {
                val _tmpItemId: ItemId
                val _tmpId_1: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getText(_columnIndexOfId)
                }
                val _tmp: ItemId?
                _tmp = if (_tmpId_1 != null) {
                    ItemId(_tmpId_1)
                } else {
                    null
                }
                // The elvis throw turns a NULL id column into an exception rather than an Item
                // without a key.
                _tmpItemId = _tmp
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                val _tmpExternalId: String
                // externalId, uri and title are read with getText and no isNull check, matching
                // their non-null String fields.
                _tmpExternalId = _stmt.getText(_columnIndexOfExternalId)
                val _tmpLanguageId: LanguageId
                val _tmpId_2: Long?
                if (_stmt.isNull(_columnIndexOfLanguageId)) {
                    _tmpId_2 = null
                } else {
                    _tmpId_2 = _stmt.getLong(_columnIndexOfLanguageId)
                }
                val _tmp_1: LanguageId?
                _tmp_1 = if (_tmpId_2 != null) {
                    LanguageId(_tmpId_2)
                } else {
                    null
                }
                _tmpLanguageId = _tmp_1
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LanguageId', but it was NULL.")
                val _tmpSourceId: ItemSourceId
                val _tmpId_3: Long?
                if (_stmt.isNull(_columnIndexOfSourceId)) {
                    _tmpId_3 = null
                } else {
                    _tmpId_3 = _stmt.getLong(_columnIndexOfSourceId)
                }
                val _tmp_2: ItemSourceId?
                _tmp_2 = if (_tmpId_3 != null) {
                    ItemSourceId(_tmpId_3)
                } else {
                    null
                }
                _tmpSourceId = _tmp_2
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemSourceId', but it was NULL.")
                val _tmpUri: String
                _tmpUri = _stmt.getText(_columnIndexOfUri)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpImageRenditions: ImageRenditions?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmpImageRenditions = null
                } else {
                    // Any non-NULL image_renditions text is passed to ImageRenditions as it is;
                    // only NULL yields null. imageAssetId below is different, because blank text
                    // also yields null there.
                    _tmpImageRenditions = ImageRenditions(_stmt.getText(_columnIndexOfImageRenditions))
                }
                val _tmpImageAssetId: ImageAssetId?
                _tmpImageAssetId =
                    if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                        null
                    } else {
                        val _raw: String
                        _raw = _stmt.getText(_columnIndexOfImageAssetId)
                        val _result_1: ImageAssetId?
                        if (_raw.isNotBlank()) {
                            _result_1 = ImageAssetId(_raw)
                        } else {
                            _result_1 = null
                        }
                        _result_1
                    }
                val _tmpItemCategoryId: ItemCategoryId
                val _tmpId_4: Long?
                if (_stmt.isNull(_columnIndexOfItemCategoryId)) {
                    _tmpId_4 = null
                } else {
                    _tmpId_4 = _stmt.getLong(_columnIndexOfItemCategoryId)
                }
                val _tmp_3: ItemCategoryId?
                _tmp_3 = if (_tmpId_4 != null) {
                    ItemCategoryId(_tmpId_4)
                } else {
                    null
                }
                _tmpItemCategoryId = _tmp_3
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemCategoryId', but it was NULL.")
                val _tmpVersion: Int
                // version is read without a null check and narrowed with toInt, keeping only the
                // low 32 bits.
                _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                val _tmpIsObsolete: Boolean
                // Integer flag: any nonzero stored value means obsolete.
                _tmpIsObsolete = _stmt.getLong(_columnIndexOfIsObsolete).toInt() != 0
                val _tmpType: ContentType
                val _tmpValueRaw: String
                _tmpValueRaw = _stmt.getText(_columnIndexOfType)
                // Unknown values fall back to DEFAULT
                _tmpType = try {
                    ContentType.valueOf(_tmpValueRaw.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    ContentType.DEFAULT
                }
                val _tmpCreatedDate: LocalDateTime?
                val _tmpValueRaw_1: String?
                if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                    _tmpValueRaw_1 = null
                } else {
                    _tmpValueRaw_1 = _stmt.getText(_columnIndexOfCreatedDate)
                }
                // NULL or blank text gives a null date. Non-blank text goes to
                // LocalDateTime.parse, which expects ISO date-time text and throws on anything
                // else, failing the whole read.
                _tmpCreatedDate =
                    if (_tmpValueRaw_1 != null && _tmpValueRaw_1.isNotBlank()) {
                        LocalDateTime.parse(_tmpValueRaw_1)
                    } else {
                        null
                    }
                val _tmpLastModifiedDate: LocalDateTime?
                val _tmpValueRaw_2: String?
                if (_stmt.isNull(_columnIndexOfLastModifiedDate)) {
                    _tmpValueRaw_2 = null
                } else {
                    _tmpValueRaw_2 = _stmt.getText(_columnIndexOfLastModifiedDate)
                }
                // lastModifiedDate follows the same blank-to-null and parse rule as createdDate.
                _tmpLastModifiedDate =
                    if (_tmpValueRaw_2 != null && _tmpValueRaw_2.isNotBlank()) {
                        LocalDateTime.parse(_tmpValueRaw_2)
                    } else {
                        null
                    }
                val _tmpSearchPrimaryCategoryId: SearchCategoryId
                val _tmpId_5: Long?
                if (_stmt.isNull(_columnIndexOfSearchPrimaryCategoryId)) {
                    _tmpId_5 = null
                } else {
                    _tmpId_5 = _stmt.getLong(_columnIndexOfSearchPrimaryCategoryId)
                }
                val _tmp_4: SearchCategoryId?
                _tmp_4 = if (_tmpId_5 != null) {
                    SearchCategoryId(_tmpId_5)
                } else {
                    null
                }
                // The primary search category is required and throws when NULL. The sub category
                // below is optional and stays null.
                _tmpSearchPrimaryCategoryId = _tmp_4
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SearchCategoryId', but it was NULL.")
                val _tmpSearchSubCategoryId: SearchCategoryId?
                val _tmpId_6: Long?
                if (_stmt.isNull(_columnIndexOfSearchSubCategoryId)) {
                    _tmpId_6 = null
                } else {
                    _tmpId_6 = _stmt.getLong(_columnIndexOfSearchSubCategoryId)
                }
                if (_tmpId_6 != null) {
                    _tmpSearchSubCategoryId = SearchCategoryId(_tmpId_6)
                } else {
                    _tmpSearchSubCategoryId = null
                }
                val _tmpAiChatbotEnabled: Boolean
                _tmpAiChatbotEnabled = _stmt.getLong(_columnIndexOfAiChatbotEnabled).toInt() != 0
                // The column names differ from the field names in three places: is_obsolete maps
                // to obsolete, createdDate to created and lastModifiedDate to lastModified.
                _result =
                    Item(
                        id = _tmpItemId,
                        externalId = _tmpExternalId,
                        languageId = _tmpLanguageId,
                        sourceId = _tmpSourceId,
                        uri = _tmpUri,
                        title = _tmpTitle,
                        imageRenditions = _tmpImageRenditions,
                        imageAssetId = _tmpImageAssetId,
                        itemCategoryId = _tmpItemCategoryId,
                        version = _tmpVersion,
                        obsolete = _tmpIsObsolete,
                        type = _tmpType,
                        created = _tmpCreatedDate,
                        lastModified = _tmpLastModifiedDate,
                        searchPrimaryCategoryId = _tmpSearchPrimaryCategoryId,
                        searchSubCategoryId = _tmpSearchSubCategoryId,
                        aiChatbotEnabled = _tmpAiChatbotEnabled,
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * No row, a NULL column and blank text all give null, so a non-null result always wraps
     * non-blank text.
     */
    private fun imageAssetIdQuery(connection: SQLiteConnection): ImageAssetId? {
        val _sql = "SELECT imageAssetId FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: ImageAssetId?
            if (_stmt.step()) {
                val _tmpRaw: String?
                if (_stmt.isNull(0)) {
                    _tmpRaw = null
                } else {
                    _tmpRaw = _stmt.getText(0)
                }
                _result =
                    if (_tmpRaw == null || _tmpRaw.isBlank()) {
                        null
                    } else {
                        ImageAssetId(_tmpRaw)
                    }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads item.type itself, not the source type that typeQuery joins for, and parses it into
     * ContentType. A NULL column gives null here, while itemByIdQuery reads the same column
     * without a null branch.
     */
    private fun typeQuery_1(connection: SQLiteConnection): ContentType? {
        val _sql = "SELECT type FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: ContentType?
            if (_stmt.step()) {
                val _tmpValueRaw: String?
                if (_stmt.isNull(0)) {
                    _tmpValueRaw = null
                } else {
                    _tmpValueRaw = _stmt.getText(0)
                }
                _result = if (_tmpValueRaw != null) {
                    // Unknown values fall back to DEFAULT
                    try {
                        ContentType.valueOf(_tmpValueRaw.uppercase(Locale.ROOT))
                    } catch (e: IllegalArgumentException) {
                        ContentType.DEFAULT
                    }
                } else {
                    null
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns searchPrimaryCategoryId as a plain Int with a null check, while itemByIdQuery
     * requires it and wraps it in SearchCategoryId.
     */
    private fun searchPrimaryCategoryId1Query(connection: SQLiteConnection): Int? {
        val _sql = "SELECT searchPrimaryCategoryId FROM item WHERE id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Binds two parameters: the item id at 1 and the fixed media type at 2. The version comes back
     * as text, unlike item.version, which is an integer column.
     */
    private fun itemMediaVersionQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT version FROM ItemMedia WHERE itemId = ? AND mediaType = ?"
        val _stmt = connection.prepare(_sql)
        try {
            var _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // The index is a var here because this query binds a second parameter.
            _argIndex = 2
            // The literal restricts the match to ItemMedia rows of the MUSIC_XML_ZIP media type.
            _stmt.bindText(_argIndex, "MUSIC_XML_ZIP")
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * An item can appear in several library_item rows. Ordering by library_item.position and
     * reading only the first row picks the collection of the placement with the smallest position.
     * For example, positions 5 in collection A and 2 in collection B give B's title.
     */
    private fun libraryCollectionTitleQuery(connection: SQLiteConnection): String? {
        val _sql = "\n        SELECT library_collection.title\n        FROM library_collection\n                 JOIN library_section ON library_section.library_collection_id = library_collection.id\n                 JOIN library_item ON library_item.library_section_id = library_section.id\n        WHERE library_item.item_id = ?\n        ORDER BY library_item.position\n    "
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same joins and ordering as libraryCollectionTitleQuery, so on the same data both
     * pick the same collection. The id is wrapped in CollectionId, or null when no placement
     * exists.
     */
    private fun libraryCollectionIdQuery(connection: SQLiteConnection): CollectionId? {
        val _sql = "\n        SELECT library_collection.id\n        FROM library_collection\n                 JOIN library_section ON library_section.library_collection_id = library_collection.id\n                 JOIN library_item ON library_item.library_section_id = library_section.id\n        WHERE library_item.item_id = ?\n        ORDER BY library_item.position\n    "
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: CollectionId?
            if (_stmt.step()) {
                val _tmpId_1: Long?
                if (_stmt.isNull(0)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getLong(0)
                }
                _result = if (_tmpId_1 != null) {
                    CollectionId(_tmpId_1)
                } else {
                    null
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the title of the first library_item row SQLite returns for the item. The query sets no
     * ORDER BY.
     */
    private fun libraryItemTitleQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT title FROM library_item WHERE library_item.item_id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads position from the first library_item row returned for the item, narrowed to Int, or
     * null when there is no row.
     */
    private fun libraryItemPositionQuery(connection: SQLiteConnection): Int? {
        val _sql = "SELECT position FROM library_item WHERE library_item.item_id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Collects every subitem id for the item, giving an empty list when none match or the id is
     * null. A NULL subitem_id throws and discards the rows already read.
     */
    private fun subitemIdsQuery(connection: SQLiteConnection): List<SubitemId> {
        val _sql = "SELECT subitem_id FROM subitem_metadata WHERE item_id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: MutableList<SubitemId> = mutableListOf()
            while (_stmt.step()) {
                val _item: SubitemId
                val _tmpId_1: String?
                if (_stmt.isNull(0)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getText(0)
                }
                val _tmp: SubitemId?
                _tmp = if (_tmpId_1 != null) {
                    SubitemId(_tmpId_1)
                } else {
                    null
                }
                _item = _tmp
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are read by index, subitem id at 0 and version at 1, so the SELECT order must stay
     * as written. version is read without a null check.
     */
    private fun subitemVersionsQuery(connection: SQLiteConnection): List<SubitemVersion> {
        val _sql = "SELECT subitem_id as subitemId, version FROM subitem_metadata WHERE item_id = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: MutableList<SubitemVersion> = mutableListOf()
            while (_stmt.step()) {
                val _item: SubitemVersion
                val _tmpSubitemId: SubitemId
                val _tmpId_1: String?
                if (_stmt.isNull(0)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getText(0)
                }
                val _tmp: SubitemId?
                _tmp = if (_tmpId_1 != null) {
                    SubitemId(_tmpId_1)
                } else {
                    null
                }
                _tmpSubitemId = _tmp
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                val _tmpVersion: Int
                _tmpVersion = _stmt.getLong(1).toInt()
                _item = SubitemVersion(_tmpSubitemId, _tmpVersion)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same mapping as subitemIdsQuery, but rows come back sorted by subitem_metadata.position.
     */
    private fun subitemIds_1Query(connection: SQLiteConnection): List<SubitemId> {
        val _sql = "SELECT subitem_id FROM subitem_metadata WHERE item_id = ? ORDER BY position"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: MutableList<SubitemId> = mutableListOf()
            while (_stmt.step()) {
                val _item: SubitemId
                val _tmpId_1: String?
                if (_stmt.isNull(0)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getText(0)
                }
                val _tmp: SubitemId?
                _tmp = if (_tmpId_1 != null) {
                    SubitemId(_tmpId_1)
                } else {
                    null
                }
                _item = _tmp
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The id is the only parameter and appears only as the selected itemId column. Each nav_item
     * row, in position order, yields one suggestion carrying the bound id.
     */
    private fun gotoSearchSuggestionsQuery(connection: SQLiteConnection): List<DbGotoSearchSuggestion> {
        val _sql = "\n    SELECT subitem_id AS subitemId,\n       ? AS itemId,\n       title,\n       image_renditions AS imageRenditions,\n       imageAssetId\n    FROM nav_item\n    ORDER BY position\n    "
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpItemId = id?.value
            if (_tmpItemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpItemId)
            }
            val _result: MutableList<DbGotoSearchSuggestion> = mutableListOf()
            while (_stmt.step()) {
                val _item: DbGotoSearchSuggestion
                val _tmpSubitemId: String
                // Columns are read by index in SELECT order: 0 subitemId, 1 itemId, 2 title, 3
                // imageRenditions, 4 imageAssetId.
                _tmpSubitemId = _stmt.getText(0)
                val _tmpItemId_1: String
                _tmpItemId_1 = _stmt.getText(1)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(2)
                val _tmpImageRenditions: ImageRenditions?
                if (_stmt.isNull(3)) {
                    _tmpImageRenditions = null
                } else {
                    _tmpImageRenditions = ImageRenditions(_stmt.getText(3))
                }
                val _tmpImageAssetId: ImageAssetId?
                _tmpImageAssetId =
                    if (_stmt.isNull(4)) {
                        null
                    } else {
                        val _raw: String
                        _raw = _stmt.getText(4)
                        val _result_1: ImageAssetId?
                        if (_raw.isNotBlank()) {
                            _result_1 = ImageAssetId(_raw)
                        } else {
                            _result_1 = null
                        }
                        _result_1
                    }
                _item =
                    DbGotoSearchSuggestion(
                        _tmpSubitemId,
                        _tmpItemId_1,
                        _tmpTitle,
                        _tmpImageRenditions,
                        _tmpImageAssetId,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns how many DownloadedAudio rows reference the item, and 0 when none do or the id is
     * null.
     */
    private fun execDownloadedAudioCountQuery(connection: SQLiteConnection): Int {
        val _sql = "SELECT count(1) FROM DownloadedAudio WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Every row needs a non-null id, locale, itemId and subitemId and a non-blank audioId.
     * Otherwise the whole call throws and returns no partial list.
     */
    private fun downloadedAudiosQuery(connection: SQLiteConnection): List<DownloadedAudio> {
        val _sql = "SELECT * FROM DownloadedAudio WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpItemId = id?.value
            if (_tmpItemId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpItemId)
            }
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
            val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
            val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
            val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
            val _result: MutableList<DownloadedAudio> = mutableListOf()
            while (_stmt.step()) {
                val _item: DownloadedAudio
                val _tmpId: DownloadedAudioId
                val _tmpId_1: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId_1 = null
                } else {
                    _tmpId_1 = _stmt.getText(_columnIndexOfId)
                }
                val _tmp: DownloadedAudioId?
                _tmp = if (_tmpId_1 != null) {
                    DownloadedAudioId(_tmpId_1)
                } else {
                    null
                }
                _tmpId = _tmp
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedAudioId', but it was NULL.")
                val _tmpLocale: LocaleIso3
                val _tmpLocale_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmpLocale_1 = null
                } else {
                    _tmpLocale_1 = _stmt.getText(_columnIndexOfLocale)
                }
                val _tmp_1: LocaleIso3?
                _tmp_1 = if (_tmpLocale_1 != null) {
                    LocaleIso3(_tmpLocale_1)
                } else {
                    null
                }
                _tmpLocale = _tmp_1
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                val _tmpItemId_1: ItemId
                val _tmpItemId_2: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmpItemId_2 = null
                } else {
                    _tmpItemId_2 = _stmt.getText(_columnIndexOfItemId)
                }
                val _tmp_2: ItemId?
                _tmp_2 = if (_tmpItemId_2 != null) {
                    ItemId(_tmpItemId_2)
                } else {
                    null
                }
                _tmpItemId_1 = _tmp_2
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                val _tmpSubitemId: SubitemId
                val _tmpSubitemId_1: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmpSubitemId_1 = null
                } else {
                    _tmpSubitemId_1 = _stmt.getText(_columnIndexOfSubitemId)
                }
                val _tmp_3: SubitemId?
                _tmp_3 = if (_tmpSubitemId_1 != null) {
                    SubitemId(_tmpSubitemId_1)
                } else {
                    null
                }
                _tmpSubitemId = _tmp_3
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                val _tmpAudioId: AudioAssetId
                val _tmpAudioId_1: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmpAudioId_1 = null
                } else {
                    _tmpAudioId_1 = _stmt.getText(_columnIndexOfAudioId)
                }
                val _tmp_4: AudioAssetId?
                _tmp_4 = if (_tmpAudioId_1 == null || _tmpAudioId_1.isBlank()) {
                    null
                } else {
                    AudioAssetId(_tmpAudioId_1)
                }
                _tmpAudioId = _tmp_4
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                val _tmpAudioType: AudioPlaybackVoiceType
                val _tmp_5: String
                _tmp_5 = _stmt.getText(_columnIndexOfAudioType)
                // The audioType text is converted by the DAO's companion helper, which decides how
                // unrecognised text is handled.
                _tmpAudioType = DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_tmp_5)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSize: Long
                // size keeps the full Long with no narrowing, unlike the Int columns elsewhere in
                // this class.
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpLastAccessed: Instant?
                val _tmpLastAccessed_1: String?
                if (_stmt.isNull(_columnIndexOfLastAccessed)) {
                    _tmpLastAccessed_1 = null
                } else {
                    _tmpLastAccessed_1 = _stmt.getText(_columnIndexOfLastAccessed)
                }
                // NULL or blank lastAccessed gives null. Other text goes to Instant.parse, which
                // expects ISO instant text and throws otherwise.
                _tmpLastAccessed =
                    if (_tmpLastAccessed_1 != null && _tmpLastAccessed_1.isNotBlank()) {
                        Instant.parse(_tmpLastAccessed_1)
                    } else {
                        null
                    }
                _item =
                    DownloadedAudio(
                        id = _tmpId,
                        locale = _tmpLocale,
                        itemId = _tmpItemId_1,
                        subitemId = _tmpSubitemId,
                        audioId = _tmpAudioId,
                        audioType = _tmpAudioType,
                        title = _tmpTitle,
                        size = _tmpSize,
                        lastAccessed = _tmpLastAccessed,
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * True when at least one DownloadedItem row references the item. For example, a count of 3
     * gives true and 0 gives false.
     */
    private fun isItemDownloadedQuery(connection: SQLiteConnection): Boolean {
        val _sql = "SELECT count(1) FROM DownloadedItem WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same SQL and result as isItemDownloadedQuery, reached through kind 24.
     */
    private fun isItemDownloaded_1Query(connection: SQLiteConnection): Boolean {
        val _sql = "SELECT count(1) FROM DownloadedItem WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * A single step runs the DELETE and no result is read. Zero matching rows leave the table
     * unchanged without an error.
     */
    private fun deleteDownloadedItemQuery(connection: SQLiteConnection) {
        val _sql = "DELETE FROM DownloadedItem WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // step must be called for the delete to take effect, because prepare alone changes
            // nothing.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reached through invoke's else branch, so it runs for any kind outside the listed ones.
     */
    private fun cleanupDownloadedPdfQuery(connection: SQLiteConnection) {
        val _sql = "DELETE FROM DownloadedPdf WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same count as isItemDownloadedQuery but returned as Int, with 0 when step yields no row.
     */
    private fun downloadedItemCountQuery(connection: SQLiteConnection): Int {
        val _sql = "SELECT count(1) FROM DownloadedItem WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the item's DownloadedMusicXml rows with one step.
     */
    private fun cleanupDownloadedMusicXmlQuery(connection: SQLiteConnection) {
        val _sql = "DELETE FROM DownloadedMusicXml WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns installedVersion as text from the first matching DownloadedMusicXml row. null covers
     * both a missing row and a NULL column.
     */
    private fun downloadedMusicXmlVersionQuery(connection: SQLiteConnection): String? {
        val _sql = "SELECT installedVersion FROM DownloadedMusicXml WHERE itemId = ?"
        val _stmt = connection.prepare(_sql)
        try {
            val _argIndex = 1
            val _tmpId = id?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: String?
            if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    _result = null
                } else {
                    _result = _stmt.getText(0)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
