/*
 * Counts and reads the audio recordings of an item's subitems. Most members hand a prebuilt query
 * object (a SubitemIdQuery, a NavCollectionSubitemQuery, or the audioTypeAndVoiceTypes of a new
 * NavItemDao_Impl over the same database) to performSuspending, read-only and outside a
 * transaction. The untyped result is cast, so each cast must match what that query returns.
 * countAll and getAllRelatedAudioItems write their SQL here and map the rows themselves.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedaudioitem

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navitem.audioTypeAndVoiceTypes
import org.valnoria.ldssa.shared.model.domain.media.AudioAndVoiceType
import org.valnoria.ldssa.shared.model.db.content.subitem.NavCollectionSubitemQuery
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.RelatedAudioItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * The queries of the related_audio_item table (the audio recordings of each subitem, one per
 * voice), which RelatedAudioItemDao_Impl runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class RelatedAudioItemDao(private val __db: RoomDatabase) {
    /**
     * The elvis turns a null from queryOne into 0, and the long count is narrowed to Int.
     */
    suspend fun countAll(): Int =
        __db.queryOne("SELECT count(1) FROM related_audio_item") { it.getLong(0).toInt() } ?: 0

    /** The number of recordings of the subitems under the nav collection. */
    suspend fun countByNavCollectionId(navCollectionId: NavCollectionId): Int =
        performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 6)) as Int

    suspend fun getAllRelatedAudioItemsByNavCollectionId(navCollectionId: NavCollectionId): List<RelatedAudioItem> =
        performSuspending(__db, true, false, NavCollectionSubitemQuery(navCollectionId, 7)) as List<RelatedAudioItem>

    /** The audio types and voices the subitem has recordings in. */
    suspend fun getAvailableTypesForSubitem(subitemId: SubitemId): List<AudioAndVoiceType> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 24)) as List<AudioAndVoiceType>

    /** The audio types and voices the item has recordings in. */
    suspend fun getAllTypes(): List<AudioAndVoiceType> =
        performSuspending(__db, true, false, NavItemDao_Impl(__db).audioTypeAndVoiceTypes)

    /** Whether the subitem has any recording. */
    suspend fun isAvailableForSubitem(subitemId: SubitemId): Boolean =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 23)) as Boolean

    /**
     * Every recording of the item. A NULL or unknown audio type reads as DEFAULT, as in the nav
     * collection query.
     */
    suspend fun getAllRelatedAudioItems(): List<RelatedAudioItem> = performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM related_audio_item")
        // The try block yields the list, and finally closes the statement on success and on
        // failure alike.
        try {
            // SELECT * gives no fixed column order, so each column is found by name.
            // getColumnIndexOrThrow fails if the table lacks one, rather than reading the wrong
            // column.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSubitemId = getColumnIndexOrThrow(_stmt, "subitem_id")
            val _columnIndexOfAudioId = getColumnIndexOrThrow(_stmt, "audio_id")
            val _columnIndexOfMediaUrl = getColumnIndexOrThrow(_stmt, "media_url")
            // file_size and duration are read as longs and narrowed with toInt(), which keeps only
            // the low 32 bits of larger values.
            val _columnIndexOfFileSize = getColumnIndexOrThrow(_stmt, "file_size")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            // voice and audio_type may be NULL: a NULL voice stays null, and the audio type is
            // resolved per row below.
            val _columnIndexOfVoice = getColumnIndexOrThrow(_stmt, "voice")
            val _columnIndexOfAudioType = getColumnIndexOrThrow(_stmt, "audio_type")
            val _result = mutableListOf<RelatedAudioItem>()
            while (_stmt.step()) {
                // The audio type name is uppercased and matched to an AudioPlaybackVoiceType entry
                // name, so any letter case matches. A NULL, or a name with no matching entry,
                // becomes DEFAULT.
                val _audioTypeName = if (_stmt.isNull(_columnIndexOfAudioType)) null else _stmt.getText(_columnIndexOfAudioType)
                _result.add(
                    RelatedAudioItem(
                        id = RelatedAudioItemId(_stmt.getLong(_columnIndexOfId)),
                        subitemId = SubitemId(_stmt.getText(_columnIndexOfSubitemId)),
                        audioId = AudioAssetId(_stmt.getText(_columnIndexOfAudioId)),
                        mediaUrl = _stmt.getText(_columnIndexOfMediaUrl),
                        fileSize = _stmt.getLong(_columnIndexOfFileSize).toInt(),
                        duration = _stmt.getLong(_columnIndexOfDuration).toInt(),
                        voiceType = if (_stmt.isNull(_columnIndexOfVoice)) null else _stmt.getText(_columnIndexOfVoice),
                        audioType = _audioTypeName?.uppercase()?.let { name -> AudioPlaybackVoiceType.entries.firstOrNull { it.name == name } } ?: AudioPlaybackVoiceType.DEFAULT,
                    ),
                )
            }
            // The list is the lambda's value and so the method's result; it is empty when the
            // table has no rows.
            _result
        } finally {
            _stmt.close()
        }
    }
}
