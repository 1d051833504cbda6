/*
 * Reads and writes saved playback positions through Room. Writes bind the six entity fields in
 * column order and store the media type as its enum name through the companion converters. Reads
 * hand a query object from the query file to performSuspending, which runs it read-only and
 * outside a transaction. Those query objects use the same companion converters to bind and parse
 * the type column, so the two converters must stay inverse to each other.
 */
package org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioSubitemQuery
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType

@Suppress("ktlint")
public class MediaPlaybackPositionDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase
    /**
     * Insert helper whose INSERT OR ABORT fails the statement on a key conflict, where
     * insertMediaPlaybackPosition replaces the row instead.
     */
    val __insertAdapterOfMediaPlaybackPosition: EntityInsertAdapter<MediaPlaybackPosition>

    init {
        this.__db = __db
        this.__insertAdapterOfMediaPlaybackPosition = object : EntityInsertAdapter<MediaPlaybackPosition>() {
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `MediaPlaybackPosition` (`id`,`itemId`,`subitemId`,`type`,`mediaId`,`playbackPosition`) VALUES (?,?,?,?,?,?)"

            // Indexes 1 to 6 follow the column list in createQuery; changing the order in one
            // place without the other writes values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: MediaPlaybackPosition) {
                statement.bindText(1, entity.id.value)
                statement.bindText(2, entity.itemId.value)
                statement.bindText(3, entity.subitemId.value)
                statement.bindText(4, __ItemMediaType_enumToString(entity.type))
                statement.bindText(5, entity.mediaId)
                // The Int position is widened for bindLong, and the queries narrow it back with
                // toInt when reading.
                statement.bindLong(6, entity.playbackPosition.toLong())
            }
        }
    }

    /**
     * Inserts the position, or replaces the row with the same id (or the same item, subitem, type
     * and media id), so saving a position again updates it.
     */
    suspend fun insertMediaPlaybackPosition(mediaPlaybackPosition: MediaPlaybackPosition) {
        // REPLACE deletes the conflicting row and then inserts this one, so a repeated save ends
        // with a single row holding the newest position.
        __db.execute("INSERT OR REPLACE INTO MediaPlaybackPosition (id, itemId, subitemId, type, mediaId, playbackPosition) VALUES (?, ?, ?, ?, ?, ?)") {
            it.bindText(1, mediaPlaybackPosition.id.value)
            it.bindText(2, mediaPlaybackPosition.itemId.value)
            it.bindText(3, mediaPlaybackPosition.subitemId.value)
            it.bindText(4, __ItemMediaType_enumToString(mediaPlaybackPosition.type))
            it.bindText(5, mediaPlaybackPosition.mediaId)
            it.bindLong(6, mediaPlaybackPosition.playbackPosition.toLong())
        }
    }

    /**
     * Returns the whole row, or null when nothing matches; a row saved with media id UNKNOWN
     * matches whatever mediaId is passed.
     */
    suspend fun getMediaPlaybackPosition(itemId: ItemId, subitemId: SubitemId, type: ItemMediaType, mediaId: String): MediaPlaybackPosition? =
        performSuspending(__db, true, false, MediaPlaybackPositionQuery(itemId, subitemId, type, mediaId))

    /**
     * The saved position in milliseconds, or null when none was saved. Without [mediaId] the
     * text-to-speech position of the subitem is read.
     */
    suspend fun getPosition(itemId: ItemId, subitemId: SubitemId, type: ItemMediaType, mediaId: String? = null): Int? =
        if (mediaId == null) {
            // This DAO is passed into the query as well; the result is cast to Int?, so that query
            // must yield an Int or null.
            performSuspending(__db, true, false, DownloadedAudioSubitemQuery(itemId, subitemId, type, this)) as Int?
        } else {
            // Selects only the position column, so a missing row and a NULL position both return
            // null.
            performSuspending(__db, true, false, MediaPlaybackPositionQuery1(itemId, subitemId, type, mediaId))
        }

    public companion object {
        @JvmStatic
        public fun __ItemMediaType_enumToString(_value: ItemMediaType): String = when (_value) {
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

        @JvmStatic
        public fun __ItemMediaType_stringToEnum(_value: String): ItemMediaType = when (_value) {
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
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
    }
}
