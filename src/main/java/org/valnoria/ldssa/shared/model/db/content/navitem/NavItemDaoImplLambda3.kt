/*
 * Each extension property returns a function that runs one fixed SQL statement on a
 * caller-supplied SQLiteConnection and maps the rows into domain value types or entity classes,
 * except filterNotLikeUri, which only builds a SQL text fragment from a string. Every database
 * function prepares its own statement, reads the columns by position or by name, and closes the
 * statement in a finally block, so functions share nothing beyond the connection passed in. The
 * caller owns that connection and decides the thread and any transaction around the call. Nullable
 * columns are checked with isNull before being read, and columns the model needs non-null throw
 * IllegalStateException through error(), which stops the whole read. Enum columns are upper-cased
 * and matched by constant name, with a fallback constant when nothing matches, and single-value
 * queries fall back to 0 or null when no row comes back.
 */
@file:OptIn(ExperimentalTime::class)

package org.valnoria.ldssa.shared.model.db.content.navitem

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.content.navcollection.AutoCollectionItem
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.downloadedcatalog.DownloadedCatalog
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.media.AudioAndVoiceType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType

/**
 * Reads every nav_item row, across all sections since there is no WHERE clause, as a subitem id
 * and position pair, sorted ascending by position. Column 0 is the subitem_id alias and column 1
 * is position, matching the SELECT order. Rows with equal positions come back in an order SQLite
 * does not fix.
 */
internal val NavItemDao_Impl.getAllNavItemsForCard: Function1<SQLiteConnection, List<org.valnoria.ldssa.shared.model.db.content.navitem.SubItemPosition>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = """
    SELECT subitem_id AS subitemId,
       position
    FROM nav_item
    ORDER BY position
    """
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // buildList collects the mapped rows and returns a read-only list; an empty
                    // nav_item table yields an empty list rather than null.
                    buildList {
                        while (_stmt.step()) {
                            val _item: SubItemPosition
                            val _tmpSubitemId: SubitemId?
                            val _tmp: String?
                            if (_stmt.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(0)
                            }
                            // The text is wrapped in SubitemId only when present, so a NULL column
                            // leaves the id null for the check below.
                            _tmpSubitemId = _tmp?.let { SubitemId(it) }
                            // A NULL subitem_id in any row throws IllegalStateException and
                            // discards the rows already read, because the list is only returned
                            // once the loop completes.
                            if (_tmpSubitemId == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                            }
                            val _tmpPosition: Int
                            // Position is read as a 64-bit value and narrowed to Int, which keeps
                            // only the low 32 bits; for example 4294967297 becomes 1.
                            _tmpPosition = _stmt.getLong(1).toInt()
                            _item = SubItemPosition(
                                subitemId = _tmpSubitemId,
                                position = _tmpPosition,
                            )
                            add(_item)
                        }
                    }
                } finally {
                    // Closing in finally releases the prepared statement on every path, including
                    // the error() throws above.
                    _stmt.close()
                }
            }

/**
 * Looks up the 'itemPackageVersion' entry in the metadata key/value table. Only the first returned
 * row is used if the key appears more than once. The result is null both when the key is missing
 * and when its value is NULL, so a caller cannot tell those two cases apart.
 */
internal val NavItemDao_Impl.itemPackageVersion: Function1<SQLiteConnection, kotlin.String?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'itemPackageVersion'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: String?
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            // The if/else chain ends in _result, so this is the lambda's return value.
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Looks up the 'imageAssetId' entry in metadata. Null comes back only when no row has that key;
 * when a row exists, its text is wrapped in ImageAssetId without the isNull check that the sibling
 * metadata readers use.
 */
internal val NavItemDao_Impl.getRootImageAssetId: Function1<SQLiteConnection, ImageAssetId?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'imageAssetId'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: ImageAssetId?
            if (_stmt.step()) {
                val _tmp: String
                _tmp = _stmt.getText(0)
                _result = ImageAssetId(_tmp)
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Looks up the 'imageRenditions' entry in metadata. The result is null when the key is absent or
 * its value is NULL; otherwise the raw text is handed to the ImageRenditions constructor, which
 * does any further parsing.
 */
internal val NavItemDao_Impl.getRootImageRenditions: Function1<SQLiteConnection, ImageRenditions?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'imageRenditions'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: ImageRenditions?
            if (_stmt.step()) {
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp?.let { ImageRenditions(it) }
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Reads the 'title' metadata entry in the same way as itemPackageVersion: the first matching row
 * wins, and both a missing key and a NULL value give null.
 */
internal val NavItemDao_Impl.getTitle: Function1<SQLiteConnection, kotlin.String?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT value FROM metadata WHERE [key] = 'title'"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: kotlin.String?
            if (_stmt.step()) {
                val _tmp: kotlin.String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Merges two row sets. The first is the nav items whose section belongs to nav_collection '1'; the
 * second is the collections whose section belongs to it too. The outer ORDER BY sorts the merged rows by
 * section position and then by position within the section, so the items and collections of one
 * section are interleaved. UNION, unlike UNION ALL, drops rows that match in every column.
 */
internal val NavItemDao_Impl.getAutoCollectionItems: Function1<SQLiteConnection, List<org.valnoria.ldssa.shared.model.db.content.navcollection.AutoCollectionItem>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = """
        SELECT id, type, title, subtitle, collectionId, number, imageAssetId, imageRenditions, subitemId FROM (
            SELECT nav_item.id AS id, 'ITEM' as type, nav_item.title AS title, nav_item.subtitle AS subtitle, 
                nav_item.nav_section_id AS collectionId, nav_item.number AS number,
                nav_item.imageAssetId AS imageAssetId, nav_item.image_renditions AS imageRenditions,
                nav_section.id AS sectionId, nav_section.position AS sectionPosition,
                nav_item.position AS position, subitem.id AS subitemId
            FROM nav_item
                LEFT JOIN nav_section ON nav_section.id == nav_item.nav_section_id
                LEFT JOIN subitem ON subitem.id = nav_item.subitem_id
                WHERE sectionId IN (SELECT id FROM nav_section WHERE nav_collection_id = '1')
                
            UNION
        
            SELECT nav_collection.id AS id, 'COLLECTION' AS type, nav_collection.title AS title, nav_collection.subtitle AS subtitle, nav_collection.id AS collectionId, 
                null AS number, nav_collection.image_asset_id AS imageAssetId, nav_collection.image_renditions AS imageRenditions,
                nav_section.id AS sectionId, nav_section.position AS sectionPosition,
                nav_collection.position AS position, null AS subitemId
            FROM nav_collection
            JOIN nav_section ON nav_section.id = nav_section_id
                WHERE nav_section.nav_collection_id = '1'
        )
        ORDER BY sectionPosition, position
    """
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Results are read by position, in the outer SELECT order: 0 id, 1 type, 2
                    // title, 3 subtitle, 4 collectionId, 5 number, 6 imageAssetId, 7
                    // imageRenditions, 8 subitemId. The sectionId, sectionPosition and position
                    // columns of the inner query only drive ORDER BY and the UNION duplicate
                    // check; they are never read here.
                    val _result: MutableList<AutoCollectionItem> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: AutoCollectionItem
                        val _tmpId: Long
                        // For ITEM rows this is nav_item.id and for COLLECTION rows it is
                        // nav_collection.id. The two come from different tables, so the same
                        // number can appear once per type; only the type column tells the rows
                        // apart.
                        _tmpId = _stmt.getLong(0)
                        val _tmpType: ContentDirectoryItemType
                        val _tmp: String
                        _tmp = _stmt.getText(1)
                        // The SQL supplies the literals 'ITEM' and 'COLLECTION'. Upper-casing uses
                        // Kotlin's locale-independent uppercase(), so matching does not change
                        // with the device language.
                        val _stringVal: String = _tmp.uppercase()
                        // valueOf throws IllegalArgumentException when no constant has that exact
                        // name. That exception is caught so the row maps to UNKNOWN rather than
                        // aborting the list.
                        _tmpType = try {
                            ContentDirectoryItemType.valueOf(_stringVal)
                        } catch (_e: IllegalArgumentException) {
                            ContentDirectoryItemType.UNKNOWN
                        }
                        val _tmpTitle: kotlin.String
                        _tmpTitle = _stmt.getText(2)
                        val _tmpSubtitle: kotlin.String?
                        if (_stmt.isNull(3)) {
                            _tmpSubtitle = null
                        } else {
                            _tmpSubtitle = _stmt.getText(3)
                        }
                        val _tmpCollectionId: NavCollectionId?
                        val _tmp_1: Long?
                        if (_stmt.isNull(4)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(4)
                        }
                        // For ITEM rows this column is nav_item.nav_section_id, and the WHERE on
                        // sectionId already requires a matching nav_section row, so it cannot be
                        // NULL there. For COLLECTION rows it is the collection's own id. The check
                        // below throws if it is NULL anyway.
                        _tmpCollectionId = _tmp_1?.let { NavCollectionId(it) }
                        if (_tmpCollectionId == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.NavCollectionId', but it was NULL.")
                        }
                        // Always NULL for COLLECTION rows, because the second SELECT supplies a
                        // literal null; only ITEM rows can carry a number.
                        val _tmpNumber: kotlin.String?
                        if (_stmt.isNull(5)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _stmt.getText(5)
                        }
                        val _tmpImageAssetId: ImageAssetId?
                        val _tmp_2: String?
                        if (_stmt.isNull(6)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(6)
                        }
                        // A value made only of whitespace, such as "   ", is treated like NULL, so
                        // no ImageAssetId is built from it.
                        _tmpImageAssetId = if (_tmp_2 != null && _tmp_2.isNotBlank()) ImageAssetId(_tmp_2) else null
                        val _tmpImageRenditions: ImageRenditions?
                        val _tmp_3: String?
                        if (_stmt.isNull(7)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(7)
                        }
                        // Unlike the asset id above, renditions text is not checked for blankness;
                        // any non-NULL value, blank or not, is passed to ImageRenditions.
                        _tmpImageRenditions = _tmp_3?.let { ImageRenditions(it) }
                        val _tmpSubitemId: SubitemId?
                        val _tmp_4: String?
                        if (_stmt.isNull(8)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(8)
                        }
                        // COLLECTION rows always get null here from the literal in the SQL. ITEM
                        // rows also get null when nav_item.subitem_id matches no subitem row,
                        // because subitem is LEFT JOINed.
                        _tmpSubitemId = _tmp_4?.let { SubitemId(it) }
                        _item = AutoCollectionItem(
                            id = _tmpId,
                            type = _tmpType,
                            title = _tmpTitle,
                            subtitle = _tmpSubtitle,
                            collectionId = _tmpCollectionId,
                            number = _tmpNumber,
                            imageAssetId = _tmpImageAssetId,
                            imageRenditions = _tmpImageRenditions,
                            subitemId = _tmpSubitemId,
                        )
                        _result.add(_item)
                    }
                    // The list keeps the outer ORDER BY order: by section position, then by
                    // position within the section.
                    _result
                } finally {
                    _stmt.close()
                }
            }

/**
 * Picks a nav_collection that is not placed in any section, since nav_section_id IS NULL. With no
 * ORDER BY, if several collections qualify, the row SQLite returns first is used and which one
 * that is isn't fixed. Null is returned when no such collection exists or when its id is NULL.
 */
internal val NavItemDao_Impl.firstAutoCollectionId: Function1<SQLiteConnection, org.valnoria.ldssa.shared.model.domain.NavCollectionId?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT id FROM nav_collection WHERE nav_section_id IS NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: NavCollectionId?
            if (_stmt.step()) {
                val _tmp: NavCollectionId?
                val _tmp_1: Long?
                if (_stmt.isNull(0)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getLong(0)
                }
                _tmp = _tmp_1?.let { NavCollectionId(it) }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Uses the same WHERE clause as firstAutoCollectionId but runs as a separate, unordered query.
 * When more than one collection qualifies, the uri returned is not bound to the id that function
 * returned. A NULL uri and a missing row both give null.
 */
internal val NavItemDao_Impl.firstAutoCollectionUri: Function1<SQLiteConnection, kotlin.String?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT uri FROM nav_collection WHERE nav_section_id IS NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: kotlin.String?
            if (_stmt.step()) {
                val _tmp: kotlin.String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * count(1) always returns exactly one row, so the branch yielding 0 only guards the no-row case.
 * The count is narrowed from Long to Int.
 */
internal val NavItemDao_Impl.getRelatedAudioItemsCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT count(1) FROM related_audio_item"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * DISTINCT works on the raw text pair before any mapping. Two rows whose audio_type differs only
 * in letter case, such as 'abc' and 'ABC', stay separate in SQL but map to the same enum constant.
 * A NULL audio_type and an unknown one also both become DEFAULT, so the returned list can hold
 * equal pairs.
 */
internal val NavItemDao_Impl.audioTypeAndVoiceTypes: Function1<SQLiteConnection, kotlin.collections.List<AudioAndVoiceType>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT DISTINCT audio_type As audioType, voice FROM related_audio_item"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<AudioAndVoiceType> = mutableListOf()
            while (_stmt.step()) {
                val _item: AudioAndVoiceType
                val _tmpAudioType: AudioPlaybackVoiceType
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                // The text is upper-cased and then matched by constant name. A NULL column and
                // text that names no constant both fall back to AudioPlaybackVoiceType.DEFAULT, so
                // a bad row never stops the read.
                val _stringVal: String? = _tmp?.uppercase()
                _tmpAudioType = if (_stringVal == null) {
                    AudioPlaybackVoiceType.DEFAULT
                } else {
                    try {
                        AudioPlaybackVoiceType.valueOf(_stringVal)
                    } catch (_e: IllegalArgumentException) {
                        AudioPlaybackVoiceType.DEFAULT
                    }
                }
                val _tmpVoice: kotlin.String?
                if (_stmt.isNull(1)) {
                    _tmpVoice = null
                } else {
                    _tmpVoice = _stmt.getText(1)
                }
                _item = AudioAndVoiceType(
                    audioType = _tmpAudioType,
                    voice = _tmpVoice,
                )
                // The result list follows SQLite's row order for DISTINCT, which the query does
                // not fix.
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Reads every related_audio_item row. Because the query uses SELECT *, each column is located by
 * name; getColumnIndexOrThrow throws if one of the eight expected names is missing, and any extra
 * columns are ignored. Each row needs a non-null id and subitem_id and a non-blank audio_id, or
 * the whole read fails.
 */
internal val NavItemDao_Impl.relatedAudioItemsFlowable: Function1<SQLiteConnection, kotlin.collections.List<RelatedAudioItem>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM related_audio_item"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Column positions are looked up once, before the first step, because they stay the
            // same for every row of this statement.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audio_id")
            val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "media_url")
            val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
            val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audio_type")
            val _result: MutableList<RelatedAudioItem> = mutableListOf()
            while (_stmt.step()) {
                val _item: RelatedAudioItem
                val _tmpId: RelatedAudioItemId?
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfId)
                }
                // The id is read as a Long and wrapped in RelatedAudioItemId; a NULL id throws at
                // the check just below.
                _tmpId = _tmp?.let { RelatedAudioItemId(it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId', but it was NULL.")
                }
                val _tmpSubitemId: SubitemId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfSubitemId)
                }
                _tmpSubitemId = _tmp_1?.let { SubitemId(it) }
                if (_tmpSubitemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpAudioId: AudioAssetId?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfAudioId)
                }
                // Blank text is turned into null here, so the check below rejects it with the same
                // "was NULL" message used for a real NULL.
                _tmpAudioId = if (_tmp_2 != null && _tmp_2.isNotBlank()) AudioAssetId(_tmp_2) else null
                if (_tmpAudioId == null) {
                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                }
                val _tmpMediaUrl: kotlin.String
                _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
                val _tmpFileSize: kotlin.Int
                // file_size and duration are narrowed to Int; a value above 2147483647 wraps, for
                // example 3000000000 becomes -1294967296.
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize).toInt()
                val _tmpDuration: kotlin.Int
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val _tmpVoice: kotlin.String?
                if (_stmt.isNull(_columnIndexOfVoice)) {
                    _tmpVoice = null
                } else {
                    _tmpVoice = _stmt.getText(_columnIndexOfVoice)
                }
                val _tmpAudioType: AudioPlaybackVoiceType
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfAudioType)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfAudioType)
                }
                // Same audio-type mapping as audioTypeAndVoiceTypes: upper-case the text, then
                // fall back to DEFAULT for NULL or for a name that matches no constant.
                val _stringVal: String? = _tmp_3?.uppercase()
                _tmpAudioType = if (_stringVal == null) {
                    AudioPlaybackVoiceType.DEFAULT
                } else {
                    try {
                        AudioPlaybackVoiceType.valueOf(_stringVal)
                    } catch (_e: IllegalArgumentException) {
                        AudioPlaybackVoiceType.DEFAULT
                    }
                }
                // The voice column fills the voiceType property, while the audio_type column fills
                // audioType.
                _item = RelatedAudioItem(
                    id = _tmpId,
                    subitemId = _tmpSubitemId,
                    audioId = _tmpAudioId,
                    mediaUrl = _tmpMediaUrl,
                    fileSize = _tmpFileSize,
                    duration = _tmpDuration,
                    voiceType = _tmpVoice,
                    audioType = _tmpAudioType,
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

// Single quotes are doubled so the value stays inside the SQL string literal
internal val NavItemDao_Impl.filterNotLikeUri: Function1<kotlin.String, kotlin.String>
    get() = { languageIso: kotlin.String -> "uri NOT LIKE '%" + languageIso.replace("'", "''") + "'" }

/**
 * Returns every subitem id, sorted ascending by subitem.position. A NULL id in any row throws and
 * no list is returned.
 */
internal val NavItemDao_Impl.getSubitemIds: Function1<SQLiteConnection, kotlin.collections.List<SubitemId>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = "SELECT id FROM subitem ORDER BY position"
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    buildList {
                        while (_stmt.step()) {
                            val _item: SubitemId?
                            val _tmp: String?
                            if (_stmt.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(0)
                            }
                            _item = _tmp?.let { SubitemId(it) }
                            if (_item == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                            }
                            add(_item)
                        }
                    }
                } finally {
                    _stmt.close()
                }
            }

/**
 * Counts every subitem row; count(1) gives one row, so the 0 fallback applies only if no row comes
 * back. The value is narrowed to Int.
 */
internal val NavItemDao_Impl.getAllSubitemsCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT count(1) FROM subitem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Maps each subitem to the version of its PDF media row. When a subitem has several PDF rows, only
 * the first one read is kept, and with no ORDER BY SQLite decides which that is. For example, rows
 * (A, 2) then (A, 5) produce {A=2}. Rows for other media types are filtered out in SQL.
 */
internal val NavItemDao_Impl.getSubitemAndVersions: Function1<SQLiteConnection, kotlin.collections.Map<SubitemId, kotlin.Int>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = "SELECT subitemId, version FROM SubitemMedia WHERE mediaType = ?"
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Placeholders are numbered from 1; this binds the text 'PDF' to the single ?
                    // in the WHERE clause.
                    val _bindIndex: Int = 1
                    _stmt.bindText(_bindIndex, "PDF")
                    // The columns are found by name even though the SELECT lists them explicitly,
                    // so reordering the SELECT would not change the mapping.
                    val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                    val _result: MutableMap<SubitemId, kotlin.Int> = mutableMapOf()
                    while (_stmt.step()) {
                        val _key: SubitemId?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfSubitemId)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfSubitemId)
                        }
                        _key = _tmp?.let { SubitemId(it) }
                        if (_key == null) {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        val _value: kotlin.Int
                        // A NULL version throws instead of being skipped or given a default,
                        // because the map's value type is a non-null Int.
                        if (_stmt.isNull(_columnIndexOfVersion)) {
                            error("The column(s) of the map value object of type '[@MapColumn(\"version\")] Int' are NULL but the map's value type argument expect it to be NON-NULL")
                        }
                        // The version is narrowed from Long to Int before it is stored.
                        _value = _stmt.getLong(_columnIndexOfVersion).toInt()
                        // The containsKey guard is what makes the first row win; put alone would
                        // let later rows overwrite earlier ones.
                        if (!_result.containsKey(_key)) {
                            _result.put(_key, _value)
                        }
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

/**
 * A single step() runs the DELETE, which removes every FeaturedStudyPlan row. Its Boolean result
 * is discarded and the number of deleted rows is not reported, so the function returns Unit.
 */
internal val NavItemDao_Impl.deleteAllFeaturedStudyPlans: Function1<SQLiteConnection, kotlin.Unit>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM FeaturedStudyPlan"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

/**
 * Removes every BannerNotified row in one step(); an already empty table is not an error.
 */
internal val NavItemDao_Impl.deleteAllReadNotified: Function1<SQLiteConnection, kotlin.Unit>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM BannerNotified"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

/**
 * DISTINCT together with LIMIT 1 yields at most one itemId, and without ORDER BY which one comes
 * back is up to SQLite. A NULL itemId in that row gives null, the same result as an empty table.
 */
internal val NavItemDao_Impl.firstComeFollowMeCardItemAndCollectionItemFlow: Function1<SQLiteConnection, org.valnoria.ldssa.shared.model.domain.ItemId?>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = "SELECT DISTINCT(itemId) FROM ComeFollowMeCardItem LIMIT 1"
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: ItemId?
                    if (_stmt.step()) {
                        val _tmp: ItemId?
                        val _tmp_1: String?
                        if (_stmt.isNull(0)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(0)
                        }
                        _tmp = _tmp_1?.let { ItemId(it) }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

/**
 * Clears ComeFollowMeCardItem in a single step(); the row count is not returned.
 */
internal val NavItemDao_Impl.deleteAllComeFollowMeCardItems: Function1<SQLiteConnection, kotlin.Unit>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "DELETE FROM ComeFollowMeCardItem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

/**
 * Counts all ComeFollowMeCardItem rows, narrowed to Int, with 0 as the fallback if no row is
 * returned.
 */
internal val NavItemDao_Impl.getComeFollowMeCardItemCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT COUNT(1) FROM ComeFollowMeCardItem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: kotlin.Int
            if (_stmt.step()) {
                val _tmp: kotlin.Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Counts DownloadedAudio rows, the same table that downloadedAudioList and downloadedAudioSize
 * read.
 */
internal val NavItemDao_Impl.downloadedAudioCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT count(1) FROM DownloadedAudio"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Reads the whole DownloadedAudio table, with each column located by name. The id, locale, itemId
 * and subitemId must be non-NULL and audioId must be non-blank, or the read throws. Title and
 * audioType are read as non-null text. The rows come back in SQLite's unordered scan order.
 */
internal val NavItemDao_Impl.downloadedAudioList: Function1<SQLiteConnection, kotlin.collections.List<DownloadedAudio>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM DownloadedAudio"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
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
                val _tmpId: DownloadedAudioId?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfId)
                }
                _tmpId = _tmp?.let { DownloadedAudioId(it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedAudioId', but it was NULL.")
                }
                val _tmpLocale: LocaleIso3?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfLocale)
                }
                _tmpLocale = _tmp_1?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpItemId: ItemId?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfItemId)
                }
                _tmpItemId = _tmp_2?.let { ItemId(it) }
                if (_tmpItemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                val _tmpSubitemId: SubitemId?
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfSubitemId)
                }
                _tmpSubitemId = _tmp_3?.let { SubitemId(it) }
                if (_tmpSubitemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpAudioId: AudioAssetId?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfAudioId)
                }
                _tmpAudioId = if (_tmp_4 != null && _tmp_4.isNotBlank()) AudioAssetId(_tmp_4) else null
                if (_tmpAudioId == null) {
                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                }
                val _tmpAudioType: AudioPlaybackVoiceType
                val _tmp_5: String
                _tmp_5 = _stmt.getText(_columnIndexOfAudioType)
                // The audio type text is not parsed here; it goes through the converter function
                // held by DownloadedAudioDao_Impl, so its rules for unknown text apply to this
                // read.
                _tmpAudioType = DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_tmp_5)
                val _tmpTitle: kotlin.String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSize: kotlin.Long
                // Size stays a Long with no narrowing, unlike the Int counts elsewhere in this
                // file.
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpLastAccessed: Instant?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfLastAccessed)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfLastAccessed)
                }
                // lastAccessed is stored as text. NULL or blank gives null, and any other value
                // goes to Instant.parse, which throws on text that is not an ISO-8601 instant and
                // so aborts the whole list.
                _tmpLastAccessed = if (_tmp_6 != null && _tmp_6.isNotBlank()) Instant.parse(_tmp_6) else null
                _item = DownloadedAudio(
                    id = _tmpId,
                    locale = _tmpLocale,
                    itemId = _tmpItemId,
                    subitemId = _tmpSubitemId,
                    audioId = _tmpAudioId,
                    audioType = _tmpAudioType,
                    title = _tmpTitle,
                    size = _tmpSize,
                    lastAccessed = _tmpLastAccessed,
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Runs the same query and per-row mapping as downloadedAudioList. A change to the DownloadedAudio
 * columns or their conversion has to be made in both places, or the two results will differ.
 */
internal val NavItemDao_Impl.downloadedAudioFlow: Function1<SQLiteConnection, kotlin.collections.List<DownloadedAudio>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM DownloadedAudio"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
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
                val _tmpId: DownloadedAudioId?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfId)
                }
                _tmpId = _tmp?.let { DownloadedAudioId(it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedAudioId', but it was NULL.")
                }
                val _tmpLocale: LocaleIso3?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfLocale)
                }
                _tmpLocale = _tmp_1?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpItemId: ItemId?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfItemId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfItemId)
                }
                _tmpItemId = _tmp_2?.let { ItemId(it) }
                if (_tmpItemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                val _tmpSubitemId: SubitemId?
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfSubitemId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfSubitemId)
                }
                _tmpSubitemId = _tmp_3?.let { SubitemId(it) }
                if (_tmpSubitemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                }
                val _tmpAudioId: AudioAssetId?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfAudioId)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfAudioId)
                }
                _tmpAudioId = if (_tmp_4 != null && _tmp_4.isNotBlank()) AudioAssetId(_tmp_4) else null
                if (_tmpAudioId == null) {
                    error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                }
                val _tmpAudioType: AudioPlaybackVoiceType
                val _tmp_5: String
                _tmp_5 = _stmt.getText(_columnIndexOfAudioType)
                // The same external converter as in downloadedAudioList is used, so both functions
                // turn stored audio-type text into the same enum constant.
                _tmpAudioType = DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_tmp_5)
                val _tmpTitle: kotlin.String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpSize: kotlin.Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpLastAccessed: Instant?
                val _tmp_6: String?
                if (_stmt.isNull(_columnIndexOfLastAccessed)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = _stmt.getText(_columnIndexOfLastAccessed)
                }
                // Parsing here follows the same rule as above: NULL or blank gives null, and text
                // that does not parse throws.
                _tmpLastAccessed = if (_tmp_6 != null && _tmp_6.isNotBlank()) Instant.parse(_tmp_6) else null
                _item = DownloadedAudio(
                    id = _tmpId,
                    locale = _tmpLocale,
                    itemId = _tmpItemId,
                    subitemId = _tmpSubitemId,
                    audioId = _tmpAudioId,
                    audioType = _tmpAudioType,
                    title = _tmpTitle,
                    size = _tmpSize,
                    lastAccessed = _tmpLastAccessed,
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * In SQL, sum() over an empty table returns NULL rather than 0, so an empty DownloadedAudio table
 * makes this function return null. Rows whose size is NULL are left out of the sum.
 */
internal val NavItemDao_Impl.downloadedAudioSize: Function1<SQLiteConnection, kotlin.Long?>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT sum(size) FROM DownloadedAudio"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Long?
            if (_stmt.step()) {
                val _tmp: Long?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Returns the list of locales rather than a number: one LocaleIso3 per DownloadedCatalog row, in
 * SQLite's unordered scan order, with duplicates kept. The list size is the count, and a NULL
 * locale throws.
 */
internal val NavItemDao_Impl.getInstalledDownloadLocalesCount: Function1<SQLiteConnection, kotlin.collections.List<LocaleIso3>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = "SELECT locale FROM DownloadedCatalog"
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    buildList {
                        while (_stmt.step()) {
                            val _item: LocaleIso3?
                            val _tmp: String?
                            if (_stmt.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(0)
                            }
                            _item = _tmp?.let { LocaleIso3(it) }
                            if (_item == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                            }
                            add(_item)
                        }
                    }
                } finally {
                    _stmt.close()
                }
            }

/**
 * The query and mapping are identical to getInstalledDownloadLocalesCount, so both return the same
 * list for the same table contents.
 */
internal val NavItemDao_Impl.getInstalledLocalesCount: Function1<SQLiteConnection, kotlin.collections.List<LocaleIso3>>
    get() = { _connection: SQLiteConnection ->
        // @formatter:off
                val _sql: String = "SELECT locale FROM DownloadedCatalog"
                // @formatter:on
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    buildList {
                        while (_stmt.step()) {
                            val _item: LocaleIso3?
                            val _tmp: String?
                            if (_stmt.isNull(0)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(0)
                            }
                            _item = _tmp?.let { LocaleIso3(it) }
                            if (_item == null) {
                                error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                            }
                            add(_item)
                        }
                    }
                } finally {
                    _stmt.close()
                }
            }

/**
 * Reads all downloaded catalogs sorted by the locale text. SQLite's default BINARY collation
 * compares bytes, so upper-case letters sort before lower-case ones. The id and locale must be
 * non-NULL, languageName is read as non-null text, and installedVersion may be null.
 */
internal val NavItemDao_Impl.downloadedCatalogs: Function1<SQLiteConnection, kotlin.collections.List<DownloadedCatalog>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM DownloadedCatalog ORDER BY locale"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
            val _columnIndexOfLanguageName: Int = getColumnIndexOrThrow(_stmt, "languageName")
            val _columnIndexOfInstalledVersion: Int = getColumnIndexOrThrow(_stmt, "installedVersion")
            val _result: MutableList<DownloadedCatalog> = mutableListOf()
            while (_stmt.step()) {
                val _item: DownloadedCatalog
                val _tmpId: DownloadedCatalogId?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfId)
                }
                _tmpId = _tmp?.let { DownloadedCatalogId(it) }
                if (_tmpId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedCatalogId', but it was NULL.")
                }
                val _tmpLocale: LocaleIso3?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfLocale)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfLocale)
                }
                _tmpLocale = _tmp_1?.let { LocaleIso3(it) }
                if (_tmpLocale == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpLanguageName: kotlin.String
                _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName)
                val _tmpInstalledVersion: kotlin.String?
                if (_stmt.isNull(_columnIndexOfInstalledVersion)) {
                    _tmpInstalledVersion = null
                } else {
                    _tmpInstalledVersion = _stmt.getText(_columnIndexOfInstalledVersion)
                }
                _item = DownloadedCatalog(
                    id = _tmpId,
                    locale = _tmpLocale,
                    languageName = _tmpLanguageName,
                    installedVersion = _tmpInstalledVersion,
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Counts DownloadedItem rows with ftsIndexed equal to 0. Rows where ftsIndexed is NULL are not
 * counted, because NULL = 0 is not true in SQL.
 */
internal val NavItemDao_Impl.downloadedItemFtsIndexCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT count(1) FROM DownloadedItem WHERE ftsIndexed = 0"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: kotlin.Int
            if (_stmt.step()) {
                val _tmp: kotlin.Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Counts every DownloadedItem row, including rows whose installedVersion is NULL, which
 * allDownloads leaves out.
 */
internal val NavItemDao_Impl.downloadedItemCount: Function1<SQLiteConnection, kotlin.Int>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT count(1) FROM DownloadedItem"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: kotlin.Int
            if (_stmt.step()) {
                val _tmp: kotlin.Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            _result
        } finally {
            _stmt.close()
        }
    }

/**
 * Returns the locale and item pair of each DownloadedItem whose installedVersion is set. Column 0
 * is locale and column 1 is itemId, and a NULL in either throws. Order and duplicates follow the
 * table contents, since there is no ORDER BY or DISTINCT.
 */
internal val NavItemDao_Impl.allDownloads: Function1<SQLiteConnection, kotlin.collections.List<org.valnoria.ldssa.shared.model.domain.LocaleAndItemId>>
    get() = { _connection: SQLiteConnection ->
        val _sql: String = "SELECT locale, itemId FROM DownloadedItem WHERE installedVersion IS NOT NULL"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: MutableList<LocaleAndItemId> = mutableListOf()
            while (_stmt.step()) {
                val _item: LocaleAndItemId
                val _tmpLocaleIso3: LocaleIso3?
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                _tmpLocaleIso3 = _tmp?.let { LocaleIso3(it) }
                if (_tmpLocaleIso3 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                }
                val _tmpItemId: ItemId?
                val _tmp_1: String?
                if (_stmt.isNull(1)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(1)
                }
                _tmpItemId = _tmp_1?.let { ItemId(it) }
                if (_tmpItemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                }
                // Named arguments place itemId and locale correctly, whatever order
                // LocaleAndItemId declares its parameters in.
                _item = LocaleAndItemId(
                    itemId = _tmpItemId,
                    locale = _tmpLocaleIso3,
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
