/*
 * Stores DownloadQueueItem rows and reads them back, mostly looked up by their Android download
 * id. The insert adapter built in init turns an entity into one INSERT OR REPLACE with fifteen
 * positional parameters. The SELECT readers rebuild an entity column by column, using the
 * companion's converters so enum text matches in both directions. Writes go through
 * performSuspending inside a transaction. The Flow queries go through createFlow with the table
 * name, so they run again whenever that table changes. getByAndroidDownloadId hands its read to
 * DownloadQueueItemDao_Impl_ExternalSyntheticLambda2.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.gl.downloadedvideo.ExternalSyntheticLambda0
import org.valnoria.ldssa.shared.model.db.util.execute

import kotlinx.coroutines.flow.Flow

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.AndroidDownloadId
import org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Holds one RoomDatabase for its whole life. Every statement this class prepares itself is closed
 * in a finally block, so it never outlives the connection callback that created it.
 */
@Suppress("ktlint", "RemoveRedundantQualifierName", "ConstPropertyName", "ImportOrdering")
class DownloadQueueItemDao_Impl(
    __db: RoomDatabase,
) {
    /**
     * The database that upsert, the query flows, the deletes and updateProcessing all run against;
     * it is assigned once in init.
     */
    val __db: RoomDatabase

    /**
     * Built once in init and reused by every upsert; it owns the INSERT text and the order in
     * which columns are bound.
     */
    val __insertAdapterOfDownloadQueueItem: EntityInsertAdapter<DownloadQueueItem>

    init {
        this.__db = __db
        // Anonymous adapter whose createQuery and bind must list the same fifteen columns in the
        // same order.
        this.__insertAdapterOfDownloadQueueItem = object : EntityInsertAdapter<DownloadQueueItem>() {
            // OR REPLACE makes the insert key on id. A row with the same id is dropped and the new
            // one is inserted, so every column comes from the new entity, nulls included.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DownloadQueueItem` (`id`,`androidDownloadId`,`mediaType`,`processingDownloadedItem`,`title`,`locale`,`itemId`,`subitemId`,`version`,`videoId`,`audioId`,`audioType`,`sourceUri`,`catalogName`,`catalogItemSourceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter indexes 1 to 15 follow the column list in createQuery one for one. Adding
            // or reordering a property means changing that list and these indexes together, or
            // values land in the wrong column.
            @Suppress("UNCHECKED_CAST")
            override fun bind(
                statement: SQLiteStatement,
                entity: DownloadQueueItem,
            ) {
                // The id is a value class, so only its text is stored; the readers wrap the text
                // again.
                statement.bindText(1, entity.id.value)
                // The wrapper is unwrapped with ?. so a missing Android download id is stored as
                // SQL NULL and does not throw.
                val _tmpAndroidDownloadId: Long? = entity.androidDownloadId?.value
                if (_tmpAndroidDownloadId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpAndroidDownloadId)
                }
                // mediaType goes through the companion converter, while audioType and
                // catalogItemSourceType use name. Both produce the constant's own name, which is
                // the text the stringToEnum readers accept.
                statement.bindText(3, __ItemMediaType_enumToString(entity.mediaType))
                // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat
                // any non-zero value as true.
                val _tmp: Int = if (entity.processingDownloadedItem) {
                    1
                } else {
                    0
                }
                statement.bindLong(4, _tmp.toLong())
                statement.bindText(5, entity.title)
                statement.bindText(6, entity.locale.value)
                statement.bindText(7, entity.itemId.value)
                statement.bindText(8, entity.subitemId.value)
                // version is the only plain nullable String column; NULL reads back as null.
                val _tmpVersion: String? = entity.version
                if (_tmpVersion == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpVersion)
                }
                // A null video id is stored as NULL. The readers also turn a blank string into
                // null, so an id of two spaces does not survive a round trip.
                val _tmpVideoId: String? = entity.videoId?.value
                if (_tmpVideoId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpVideoId)
                }
                // Same rule as the video id: NULL here and blank text both read back as no audio
                // id.
                val _tmpAudioId: String? = entity.audioId?.value
                if (_tmpAudioId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpAudioId)
                }
                // Written by name, so the reader's text list for AudioPlaybackVoiceType must
                // include every constant that can be stored here.
                statement.bindText(12, entity.audioType.name)
                statement.bindText(13, entity.sourceUri)
                statement.bindText(14, entity.catalogName)
                // Written by name and read back through __CatalogItemSourceType_stringToEnum,
                // which accepts only four texts.
                statement.bindText(15, entity.catalogItemSourceType.name)
            }
        }
    }

    /**
     * Runs the adapter on a writable connection inside a transaction (read-only flag false,
     * transaction flag true) and returns once the row is written.
     */
    suspend fun upsert(obj: DownloadQueueItem): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfDownloadQueueItem.insert(_connection, obj)
    }

    /**
     * Emits the row whose androidDownloadId matches, and emits it again each time the table
     * changes. It emits null when nothing matches. If several rows share the id, only the first
     * one SQLite returns is used, and no ORDER BY fixes which one. A null argument binds SQL NULL,
     * and NULL = NULL is not true in SQL, so that query matches nothing and emits null.
     */
    fun queryDownloadQueueItem(androidDownloadId: AndroidDownloadId?): Flow<DownloadQueueItem?> {
        val _sql: String = "SELECT * FROM DownloadQueueItem WHERE androidDownloadId = ?"
        // false means no transaction around the read. The table name array ties each new run to
        // writes on DownloadQueueItem.
        return createFlow(__db, false, arrayOf("DownloadQueueItem")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The argument is unwrapped the same way bind unwraps the stored value, so the
                // comparison is Long against Long.
                val _tmpAndroidDownloadId: Long? = androidDownloadId?.value
                if (_tmpAndroidDownloadId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpAndroidDownloadId)
                }
                // Columns are looked up by name rather than position, so SELECT * works whatever
                // the table's column order. A missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAndroidDownloadId: Int = getColumnIndexOrThrow(_stmt, "androidDownloadId")
                val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                val _columnIndexOfProcessingDownloadedItem: Int = getColumnIndexOrThrow(_stmt, "processingDownloadedItem")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
                val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
                val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
                val _columnIndexOfSourceUri: Int = getColumnIndexOrThrow(_stmt, "sourceUri")
                val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
                val _columnIndexOfCatalogItemSourceType: Int = getColumnIndexOrThrow(_stmt, "catalogItemSourceType")
                val _result: DownloadQueueItem?
                if (_stmt.step()) {
                    // Each wrapped non-null id is read as nullable text first. A NULL in the
                    // column then fails through error() with an IllegalStateException naming the
                    // expected type, and the collecting flow sees that exception.
                    val _tmpId: DownloadQueueItemId
                    val _tmpIdRaw: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                    if (_tmpIdRaw == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadQueueItemId', but it was NULL.")
                    } else {
                        _tmpId = _tmpIdRaw.let { DownloadQueueItemId(value = it) }
                    }
                    val _tmpAndroidDownloadId_1: AndroidDownloadId?
                    val _tmpAndroidDownloadIdRaw: Long? = if (_stmt.isNull(_columnIndexOfAndroidDownloadId)) {
                        null
                    } else {
                        _stmt.getLong(_columnIndexOfAndroidDownloadId)
                    }
                    if (_tmpAndroidDownloadIdRaw == null) {
                        _tmpAndroidDownloadId_1 = null
                    } else {
                        _tmpAndroidDownloadId_1 = AndroidDownloadId(_tmpAndroidDownloadIdRaw)
                    }
                    // Any text outside the ten names listed in the companion throws
                    // IllegalArgumentException here, and the flow fails.
                    val _tmpMediaType: ItemMediaType = __ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
                    val _tmpProcessingDownloadedItem: Boolean
                    // Read as Long and narrowed to Int: 0 gives false, and any other value,
                    // including the 1 that bind writes, gives true.
                    val _tmp: Int = _stmt.getLong(_columnIndexOfProcessingDownloadedItem).toInt()
                    _tmpProcessingDownloadedItem = _tmp != 0
                    // title, sourceUri and catalogName are read straight into non-null String
                    // properties, with no NULL check like the one the id columns get.
                    val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                    val _tmpLocale: LocaleIso3
                    val _tmpLocaleRaw: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                    if (_tmpLocaleRaw == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                    } else {
                        _tmpLocale = _tmpLocaleRaw.let { LocaleIso3(value = it) }
                    }
                    val _tmpItemId: ItemId
                    val _tmpItemIdRaw: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
                    if (_tmpItemIdRaw == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                    } else {
                        _tmpItemId = _tmpItemIdRaw.let { ItemId(value = it) }
                    }
                    val _tmpSubitemId: SubitemId
                    val _tmpSubitemIdRaw: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) {
                        null
                    } else {
                        _stmt.getText(_columnIndexOfSubitemId)
                    }
                    if (_tmpSubitemIdRaw == null) {
                        error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                    } else {
                        _tmpSubitemId = _tmpSubitemIdRaw.let { SubitemId(value = it) }
                    }
                    val _tmpVersion: String?
                    _tmpVersion = if (_stmt.isNull(_columnIndexOfVersion)) null else _stmt.getText(_columnIndexOfVersion)
                    val _tmpVideoId: VideoAssetId?
                    val _tmpVideoIdRaw: String? = if (_stmt.isNull(_columnIndexOfVideoId)) null else _stmt.getText(_columnIndexOfVideoId)
                    // Blank text counts the same as NULL. For example, a stored value of two
                    // spaces gives a null videoId instead of a VideoAssetId.
                    if (_tmpVideoIdRaw == null || _tmpVideoIdRaw.isBlank()) {
                        _tmpVideoId = null
                    } else {
                        _tmpVideoId = VideoAssetId(value = _tmpVideoIdRaw)
                    }
                    val _tmpAudioId: AudioAssetId?
                    val _tmpAudioIdRaw: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
                    if (_tmpAudioIdRaw == null || _tmpAudioIdRaw.isBlank()) {
                        _tmpAudioId = null
                    } else {
                        _tmpAudioId = AudioAssetId(value = _tmpAudioIdRaw)
                    }
                    // Throws IllegalArgumentException for any text outside the thirteen names that
                    // __AudioPlaybackVoiceType_stringToEnum lists.
                    val _tmpAudioType: AudioPlaybackVoiceType = __AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
                    val _tmpSourceUri: String
                    _tmpSourceUri = _stmt.getText(_columnIndexOfSourceUri)
                    val _tmpCatalogName: String
                    _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
                    val _tmpCatalogItemSourceType: CatalogItemSourceType
                    _tmpCatalogItemSourceType = __CatalogItemSourceType_stringToEnum(_stmt.getText(_columnIndexOfCatalogItemSourceType))
                    // Uses the primary constructor so the stored id, download id and flag are
                    // kept; the secondary constructor would create a new id.
                    _result = DownloadQueueItem(
                        id = _tmpId,
                        androidDownloadId = _tmpAndroidDownloadId_1,
                        mediaType = _tmpMediaType,
                        processingDownloadedItem = _tmpProcessingDownloadedItem,
                        title = _tmpTitle,
                        locale = _tmpLocale,
                        itemId = _tmpItemId,
                        subitemId = _tmpSubitemId,
                        version = _tmpVersion,
                        videoId = _tmpVideoId,
                        audioId = _tmpAudioId,
                        audioType = _tmpAudioType,
                        sourceUri = _tmpSourceUri,
                        catalogName = _tmpCatalogName,
                        catalogItemSourceType = _tmpCatalogItemSourceType,
                    )
                } else {
                    // No matching row means the flow emits null rather than failing.
                    _result = null
                }
                // The lambda's last expression is the value createFlow emits for this run.
                _result
            } finally {
                // The statement is closed even when a converter or error() throws partway through
                // a row.
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row with this download id inside a write transaction and returns the
     * changed-row count. For example, two rows sharing id 42 give 2, and no match gives 0. A null
     * argument binds NULL, matches no row and gives 0.
     */
    suspend fun deleteAndroidDownloadId(androidDownloadId: AndroidDownloadId?): Int {
        val _sql: String = "DELETE FROM DownloadQueueItem WHERE androidDownloadId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmpAndroidDownloadId: Long? = androidDownloadId?.value
                if (_tmpAndroidDownloadId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindLong(_argIndex, _tmpAndroidDownloadId)
                }
                // step runs the DELETE; it yields no rows, so its return value is ignored.
                _stmt.step()
                // Read on the same connection right after step and before any other write, so the
                // count comes from this DELETE.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * A one-shot read with no re-emission. It runs
     * DownloadQueueItemDao_Impl_ExternalSyntheticLambda2 through its two-argument constructor,
     * which selects the SELECT branch, on a read-only connection with no transaction. The Any?
     * result is then cast back to DownloadQueueItem?.
     */
    suspend fun getByAndroidDownloadId(androidDownloadId: AndroidDownloadId): DownloadQueueItem? =
        performSuspending(__db, true, false, DownloadQueueItemDao_Impl_ExternalSyntheticLambda2(androidDownloadId, this)) as DownloadQueueItem?

    suspend fun deleteByAndroidDownloadId(androidDownloadId: AndroidDownloadId): Int = deleteAndroidDownloadId(androidDownloadId)

    /** Marks the queue item as being installed from its finished download. */
    suspend fun updateProcessing(id: DownloadQueueItemId) {
        // Sets the stored flag to 1, which the readers turn into processingDownloadedItem = true.
        // The id is bound as text parameter 1, and an id with no row updates nothing.
        __db.execute("UPDATE DownloadQueueItem SET processingDownloadedItem = 1 WHERE id = ?") { it.bindText(1, id.value) }
    }

    /** The Android download id of the video's queue item, null while none is queued. */
    fun findAndroidDownloadIdByVideoIdFlow(videoId: VideoAssetId): Flow<AndroidDownloadId?> =
        createFlow(__db, false, arrayOf("DownloadQueueItem")) { _connection -> ExternalSyntheticLambda0(videoId, 5).invoke(_connection) as AndroidDownloadId? }

    /**
     * The converters live in the companion so DownloadQueueItemDao_Impl_ExternalSyntheticLambda2
     * can call them by class name without a DAO instance. Writers and readers both depend on the
     * exact texts defined here.
     */
    companion object {
        @JvmStatic
        fun __ItemMediaType_enumToString(_value: ItemMediaType): String = when (_value) {
            ItemMediaType.UNKNOWN -> "UNKNOWN"
            ItemMediaType.CONTENT -> "CONTENT"
            ItemMediaType.AUDIO -> "AUDIO"
            ItemMediaType.VIDEO -> "VIDEO"
            ItemMediaType.PDF -> "PDF"
            ItemMediaType.PDF_ZIP -> "PDF_ZIP"
            ItemMediaType.PDF_MULTI_PAGE_ZIP -> "PDF_MULTI_PAGE_ZIP"
            ItemMediaType.MUSIC_XML_ZIP -> "MUSIC_XML_ZIP"
            ItemMediaType.MIDI_ZIP -> "MIDI_ZIP"
            ItemMediaType.TEXT_TO_SPEECH -> "TEXT_TO_SPEECH"
        }

        /**
         * Inverse of __ItemMediaType_enumToString. Matching is exact and case-sensitive, so
         * "video" throws IllegalArgumentException instead of giving VIDEO.
         */
        @JvmStatic
        fun __ItemMediaType_stringToEnum(_value: String): ItemMediaType = when (_value) {
            "UNKNOWN" -> ItemMediaType.UNKNOWN
            "CONTENT" -> ItemMediaType.CONTENT
            "AUDIO" -> ItemMediaType.AUDIO
            "VIDEO" -> ItemMediaType.VIDEO
            "PDF" -> ItemMediaType.PDF
            "PDF_ZIP" -> ItemMediaType.PDF_ZIP
            "PDF_MULTI_PAGE_ZIP" -> ItemMediaType.PDF_MULTI_PAGE_ZIP
            "MUSIC_XML_ZIP" -> ItemMediaType.MUSIC_XML_ZIP
            "MIDI_ZIP" -> ItemMediaType.MIDI_ZIP
            "TEXT_TO_SPEECH" -> ItemMediaType.TEXT_TO_SPEECH
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

        /**
         * Reads the text that bind stored through audioType.name; thirteen names are accepted. A
         * constant added to AudioPlaybackVoiceType would still be written by name, but it would
         * throw here until it is listed, because the else branch catches it.
         */
        @JvmStatic
        fun __AudioPlaybackVoiceType_stringToEnum(_value: String): AudioPlaybackVoiceType = when (_value) {
            "DEFAULT" -> AudioPlaybackVoiceType.DEFAULT
            "AUDIO_VOCAL_FAMILY" -> AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY
            "AUDIO_VOCAL_CONGREGATION" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION
            "AUDIO_VOCAL_CHILDREN" -> AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN
            "AUDIO_SPOKEN_MALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
            "AUDIO_ACCOMPANIMENT" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT
            "AUDIO_SPOKEN_FEMALE" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
            "AUDIO_ACCOMPANIMENT_GUITAR" -> AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR
            "AUDIO_SPOKEN" -> AudioPlaybackVoiceType.AUDIO_SPOKEN
            "AUDIO_VOCAL" -> AudioPlaybackVoiceType.AUDIO_VOCAL
            "AUDIO_VOCAL_YOUTH" -> AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH
            "AUDIO_INSTRUMENTAL" -> AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL
            "TEXT_TO_SPEECH" -> AudioPlaybackVoiceType.TEXT_TO_SPEECH
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }

        /**
         * Four names are accepted, with exact matching; any other text, including a constant added
         * to CatalogItemSourceType but not listed here, throws IllegalArgumentException.
         */
        @JvmStatic
        fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value) {
            "DEFAULT" -> CatalogItemSourceType.DEFAULT
            "SECURE" -> CatalogItemSourceType.SECURE
            "FOREIGN" -> CatalogItemSourceType.FOREIGN
            "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
