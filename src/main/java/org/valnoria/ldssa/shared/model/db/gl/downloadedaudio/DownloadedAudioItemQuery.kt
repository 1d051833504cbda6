/*
 * Reads downloaded media for one item and one audio voice type, returned either as full
 * DownloadedAudio rows or as DownloadedMediaItem summaries, and can merge in the item's downloaded
 * videos. An instance is a function from a Room SQLiteConnection to a list, meant to be run by a
 * caller that supplies the connection; the integer given at construction fixes both the SQL and
 * the row type of the list. Every branch binds itemId and the voice type's stored name, steps
 * through all rows into a new list, and closes the statement in finally. An error on any row
 * therefore throws away the partial list. Enum text is converted through the companions of
 * DownloadedAudioDao_Impl and DownloadedMediaCollectionDao_Impl.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollectionDao_Impl
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Queries by item and audio type; [queryKind] picks the query:
 * 0 = downloaded audio, 1 = audio items by title, 2 = audio items by size,
 * 3 = audio and video items by size, otherwise audio and video items by title.
 */
@OptIn(ExperimentalTime::class)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioItemQuery(
    private val itemId: ItemId?,
    dao: Any?,
    private val type: AudioPlaybackVoiceType,
    private val queryKind: Int,
) : (SQLiteConnection) -> Any {
    /**
     * Returns a MutableList whose element type depends on queryKind: DownloadedAudio for kind 0,
     * DownloadedMediaItem for every other kind. The caller must cast to the matching type.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        when (queryKind) {
            0 -> {
                // SELECT * is used, and the columns are found by name below, so the column order
                // of the table doesn't matter here. A column missing from the result makes
                // getColumnIndexOrThrow throw before any row is read.
                val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DownloadedAudio WHERE itemId = ? AND audioType = ?")
                try {
                    // A null itemId binds NULL, which no itemId = ? comparison matches, so the
                    // result is an empty list.
                    val _tmpitemId: String? = itemId?.value
                    if (_tmpitemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpitemId)
                    }
                    // The voice type is bound by its stored name; for example, AUDIO_SPOKEN_MALE
                    // binds the text AUDIO_SPOKEN_MALE.
                    _stmt.bindText(2, DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_enumToString(type))
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                    val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _columnIndexOfLastAccessed: Int = getColumnIndexOrThrow(_stmt, "lastAccessed")
                    val _result: MutableList<DownloadedAudio> = mutableListOf<DownloadedAudio>()
                    // Each step gives one row; when none match, the loop never runs and an empty
                    // list is returned.
                    while (_stmt.step()) {
                        // Each id-typed column is checked for NULL first. A NULL throws
                        // IllegalStateException through error, which ends the whole read.
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId: DownloadedAudioId = if (_tmp_1 != null) {
                            DownloadedAudioId(_tmp_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedAudioId', but it was NULL.")
                        }
                        val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                        val _tmpLocale: LocaleIso3 = if (_tmp_2 != null) {
                            LocaleIso3(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
                        val _tmpItemId: ItemId = if (_tmp_3 != null) {
                            ItemId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
                        val _tmpSubitemId: SubitemId = if (_tmp_4 != null) {
                            SubitemId(_tmp_4)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
                        // A blank audioId is read as stored; only NULL throws.
                        val _tmpAudioId: AudioAssetId = if (_tmp_5 != null) {
                            AudioAssetId(_tmp_5)
                        } else {
                            error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
                        }
                        // audioType, title and size are read with no NULL check. Text that
                        // stringToEnum doesn't know throws IllegalArgumentException.
                        val _tmpAudioType: AudioPlaybackVoiceType = DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
                        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSize: Long = _stmt.getLong(_columnIndexOfSize)
                        val _tmp_6: String? = if (_stmt.isNull(_columnIndexOfLastAccessed)) null else _stmt.getText(_columnIndexOfLastAccessed)
                        // lastAccessed is optional: NULL or blank text gives null, and anything
                        // else must parse as an Instant or the read throws.
                        val _tmpLastAccessed: Instant? = if (_tmp_6 != null && !_tmp_6.isBlank()) Instant.parse(_tmp_6) else null
                        // The arguments are positional and must follow the parameter order of the
                        // DownloadedAudio constructor.
                        _result.add(DownloadedAudio(_tmpId, _tmpLocale, _tmpItemId, _tmpSubitemId, _tmpAudioId, _tmpAudioType, _tmpTitle, _tmpSize, _tmpLastAccessed))
                    }
                    return _result
                } finally {
                    // finally closes the statement whether the branch returns or throws.
                    _stmt.close()
                }
            }
            1 -> {
                // Builds summaries from DownloadedAudio alone. The SELECT fixes mediaType to the
                // literal 'AUDIO' and videoId to null, and sorts by title in ascending order.
                val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT\n            DownloadedAudio.locale,\n            DownloadedAudio.itemId,\n            DownloadedAudio.subitemId,\n            'AUDIO' AS mediaType,\n            DownloadedAudio.title,\n            DownloadedAudio.size,\n            DownloadedAudio.audioType,\n            DownloadedAudio.audioId,\n            null AS videoId\n        FROM DownloadedAudio\n        WHERE itemId = ?\n            AND DownloadedAudio.audioType = ?\n        ORDER BY title\n    ")
                try {
                    val _tmpitemId: String? = itemId?.value
                    if (_tmpitemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpitemId)
                    }
                    // This branch converts through the companion of
                    // DownloadedMediaCollectionDao_Impl, not that of DownloadedAudioDao_Impl. The
                    // text it produces must equal what was stored, or the audioType filter matches
                    // nothing.
                    _stmt.bindText(2, DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_enumToString(type))
                    val _result: MutableList<DownloadedMediaItem> = mutableListOf<DownloadedMediaItem>()
                    // Columns are read by fixed position, so the indexes 0 to 8 must follow the
                    // SELECT order: locale, itemId, subitemId, mediaType, title, size, audioType,
                    // audioId, videoId.
                    while (_stmt.step()) {
                        val _tmp_1: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                        val _tmpLocale: LocaleIso3 = if (_tmp_1 != null) {
                            LocaleIso3(_tmp_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmp_2: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                        val _tmpItemId: ItemId = if (_tmp_2 != null) {
                            ItemId(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmp_3: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                        val _tmpSubitemId: SubitemId = if (_tmp_3 != null) {
                            SubitemId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        // Every row of this SELECT carries 'AUDIO' here.
                        val _tmpMediaType: ItemMediaType = DownloadedMediaCollectionDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(3))
                        val _tmpTitle: String = _stmt.getText(4)
                        val _tmpSize: Long = _stmt.getLong(5)
                        val _tmpAudioType: AudioPlaybackVoiceType = DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(6))
                        val _tmp_4: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
                        // Here audioId is optional: NULL or blank text becomes null instead of
                        // throwing.
                        val _tmpAudioId: AudioAssetId? = if (_tmp_4 != null && !_tmp_4.isBlank()) AudioAssetId(_tmp_4) else null
                        val _tmp_5: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
                        // The SELECT gives null AS videoId, so isNull is true and this is always
                        // null in this branch.
                        val _tmpVideoId: VideoAssetId? = if (_tmp_5 != null && !_tmp_5.isBlank()) VideoAssetId(_tmp_5) else null
                        // The arguments are positional, in the parameter order of the
                        // DownloadedMediaItem constructor.
                        _result.add(DownloadedMediaItem(_tmpLocale, _tmpItemId, _tmpSubitemId, _tmpMediaType, _tmpTitle, _tmpSize, _tmpAudioType, _tmpAudioId, _tmpVideoId))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                // Uses the same columns and mapping as kind 1 but sorts by size, largest first,
                // for example 300, 120, 45. Rows of equal size come in no fixed order, since there
                // is no second sort key.
                val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT\n            DownloadedAudio.locale,\n            DownloadedAudio.itemId,\n            DownloadedAudio.subitemId,\n            'AUDIO' AS mediaType,\n            DownloadedAudio.title,\n            DownloadedAudio.size,\n            DownloadedAudio.audioType,\n            DownloadedAudio.audioId,\n            null AS videoId\n        FROM DownloadedAudio\n        WHERE itemId = ?\n            AND audioType = ?\n        ORDER BY size DESC\n    ")
                try {
                    val _tmpitemId: String? = itemId?.value
                    if (_tmpitemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpitemId)
                    }
                    // Only the voice-type filter and the sort order set this branch apart from
                    // kind 1; the row mapping below is the same.
                    _stmt.bindText(2, DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_enumToString(type))
                    val _result: MutableList<DownloadedMediaItem> = mutableListOf<DownloadedMediaItem>()
                    while (_stmt.step()) {
                        val _tmp_1: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
                        val _tmpLocale: LocaleIso3 = if (_tmp_1 != null) {
                            LocaleIso3(_tmp_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmp_2: String? = if (_stmt.isNull(1)) null else _stmt.getText(1)
                        val _tmpItemId: ItemId = if (_tmp_2 != null) {
                            ItemId(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmp_3: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                        val _tmpSubitemId: SubitemId = if (_tmp_3 != null) {
                            SubitemId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        val _tmpMediaType: ItemMediaType = DownloadedMediaCollectionDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(3))
                        val _tmpTitle: String = _stmt.getText(4)
                        val _tmpSize: Long = _stmt.getLong(5)
                        val _tmpAudioType: AudioPlaybackVoiceType = DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(6))
                        // As in kind 1, a NULL or blank audioId gives null, and videoId is always
                        // null.
                        val _tmp_4: String? = if (_stmt.isNull(7)) null else _stmt.getText(7)
                        val _tmpAudioId: AudioAssetId? = if (_tmp_4 != null && !_tmp_4.isBlank()) AudioAssetId(_tmp_4) else null
                        val _tmp_5: String? = if (_stmt.isNull(8)) null else _stmt.getText(8)
                        val _tmpVideoId: VideoAssetId? = if (_tmp_5 != null && !_tmp_5.isBlank()) VideoAssetId(_tmp_5) else null
                        _result.add(DownloadedMediaItem(_tmpLocale, _tmpItemId, _tmpSubitemId, _tmpMediaType, _tmpTitle, _tmpSize, _tmpAudioType, _tmpAudioId, _tmpVideoId))
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                // UNION joins this item's audio rows of the given voice type with all of the
                // item's video rows, whatever their voice type. Video rows get mediaType 'VIDEO',
                // audioType 'DEFAULT' and a null audioId. UNION, unlike UNION ALL, drops rows that
                // match in every selected column, and the outer ORDER BY size DESC sorts both
                // halves together.
                val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT *\n        FROM (\n            SELECT\n                DownloadedAudio.locale AS locale,\n                DownloadedAudio.itemId AS itemId,\n                DownloadedAudio.subitemId AS subitemId,\n                'AUDIO' AS mediaType,\n                DownloadedAudio.title AS title,\n                DownloadedAudio.size AS size,\n                DownloadedAudio.audioType AS audioType,\n                DownloadedAudio.audioId AS audioId,\n                null AS videoId\n            FROM DownloadedAudio\n            WHERE itemId = ?\n                AND DownloadedAudio.audioType = ?\n            UNION\n            SELECT\n                DownloadedVideo.locale AS locale,\n                DownloadedVideo.itemId AS itemId,\n                DownloadedVideo.subitemId AS subitemId,\n                'VIDEO' AS mediaType,\n                DownloadedVideo.title AS title,\n                DownloadedVideo.size AS size,\n                'DEFAULT' AS audioType,\n                null AS audioId,\n                DownloadedVideo.videoId AS videoId\n            FROM DownloadedVideo\n            WHERE itemId = ?\n        )\n        ORDER BY size DESC\n    ")
                try {
                    // Placeholders are numbered in SQL order: 1 is the audio itemId, 2 is the
                    // voice type, and 3 is the video itemId.
                    val _tmpitemId: String? = itemId?.value
                    if (_tmpitemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpitemId)
                    }
                    _stmt.bindText(2, DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_enumToString(type))
                    // The same itemId is read again for the third placeholder, so audio and video
                    // rows always come from the same item. A null id binds NULL in both places and
                    // gives an empty list.
                    val _tmpitemId_1: String? = itemId?.value
                    if (_tmpitemId_1 == null) {
                        _stmt.bindNull(3)
                    } else {
                        _stmt.bindText(3, _tmpitemId_1)
                    }
                    // Columns are found by the aliases given in the subquery, so renaming an alias
                    // there breaks the lookup here with a throw.
                    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                    val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
                    val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                    val _result: MutableList<DownloadedMediaItem> = mutableListOf<DownloadedMediaItem>()
                    while (_stmt.step()) {
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                        val _tmpLocale: LocaleIso3 = if (_tmp_1 != null) {
                            LocaleIso3(_tmp_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
                        val _tmpItemId: ItemId = if (_tmp_2 != null) {
                            ItemId(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
                        val _tmpSubitemId: SubitemId = if (_tmp_3 != null) {
                            SubitemId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        // mediaType tells the two halves apart: 'AUDIO' rows carry an audioId and
                        // 'VIDEO' rows carry a videoId.
                        val _tmpMediaType: ItemMediaType = DownloadedMediaCollectionDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
                        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSize: Long = _stmt.getLong(_columnIndexOfSize)
                        // Video rows hold the literal 'DEFAULT', so that text must convert through
                        // this companion for any video to be read.
                        val _tmpAudioType: AudioPlaybackVoiceType = DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
                        val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
                        // Null for every video row, and for audio rows whose audioId is NULL or
                        // blank.
                        val _tmpAudioId: AudioAssetId? = if (_tmp_4 != null && !_tmp_4.isBlank()) AudioAssetId(_tmp_4) else null
                        val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoId)) null else _stmt.getText(_columnIndexOfVideoId)
                        // Null for every audio row, and for video rows whose videoId is NULL or
                        // blank.
                        val _tmpVideoId: VideoAssetId? = if (_tmp_5 != null && !_tmp_5.isBlank()) VideoAssetId(_tmp_5) else null
                        _result.add(DownloadedMediaItem(_tmpLocale, _tmpItemId, _tmpSubitemId, _tmpMediaType, _tmpTitle, _tmpSize, _tmpAudioType, _tmpAudioId, _tmpVideoId))
                    }
                    // The list holds audio and video summaries mixed, in size order, for example a
                    // 300 video before a 120 audio.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // The same union as kind 3, but sorted by title instead of size, so audio and
                // video rows are mixed in title order.
                val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT *\n        FROM (\n            SELECT\n                DownloadedAudio.locale AS locale,\n                DownloadedAudio.itemId AS itemId,\n                DownloadedAudio.subitemId AS subitemId,\n                'AUDIO' AS mediaType,\n                DownloadedAudio.title AS title,\n                DownloadedAudio.size AS size,\n                DownloadedAudio.audioType AS audioType,\n                DownloadedAudio.audioId AS audioId,\n                null AS videoId\n            FROM DownloadedAudio\n            WHERE itemId = ?\n                AND DownloadedAudio.audioType = ?\n            UNION\n            SELECT\n                DownloadedVideo.locale AS locale,\n                DownloadedVideo.itemId AS itemId,\n                DownloadedVideo.subitemId AS subitemId,\n                'VIDEO' AS mediaType,\n                DownloadedVideo.title AS title,\n                DownloadedVideo.size AS size,\n                'DEFAULT' AS audioType,\n                null AS audioId,\n                DownloadedVideo.videoId AS videoId\n            FROM DownloadedVideo\n            WHERE itemId = ?\n        )\n        ORDER BY title\n    ")
                try {
                    val _tmpitemId: String? = itemId?.value
                    if (_tmpitemId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmpitemId)
                    }
                    // The voice type filters only the audio half; the item's videos are included
                    // whatever type is passed.
                    _stmt.bindText(2, DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_enumToString(type))
                    val _tmpitemId_1: String? = itemId?.value
                    if (_tmpitemId_1 == null) {
                        _stmt.bindNull(3)
                    } else {
                        _stmt.bindText(3, _tmpitemId_1)
                    }
                    // Columns are again found by alias, so this mapping doesn't depend on column
                    // position in the union.
                    val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
                    val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
                    val _columnIndexOfSubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
                    val _columnIndexOfMediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                    val _columnIndexOfAudioType: Int = getColumnIndexOrThrow(_stmt, "audioType")
                    val _columnIndexOfAudioId: Int = getColumnIndexOrThrow(_stmt, "audioId")
                    val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(_stmt, "videoId")
                    val _result: MutableList<DownloadedMediaItem> = mutableListOf<DownloadedMediaItem>()
                    while (_stmt.step()) {
                        val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
                        val _tmpLocale: LocaleIso3 = if (_tmp_1 != null) {
                            LocaleIso3(_tmp_1)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
                        }
                        val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
                        val _tmpItemId: ItemId = if (_tmp_2 != null) {
                            ItemId(_tmp_2)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
                        }
                        val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
                        val _tmpSubitemId: SubitemId = if (_tmp_3 != null) {
                            SubitemId(_tmp_3)
                        } else {
                            error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
                        }
                        // Converts 'AUDIO' or 'VIDEO' from the SELECT literals into an
                        // ItemMediaType.
                        val _tmpMediaType: ItemMediaType = DownloadedMediaCollectionDao_Impl.__ItemMediaType_stringToEnum(_stmt.getText(_columnIndexOfMediaType))
                        val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                        val _tmpSize: Long = _stmt.getLong(_columnIndexOfSize)
                        val _tmpAudioType: AudioPlaybackVoiceType = DownloadedMediaCollectionDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
                        val _tmp_4: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
                        val _tmpAudioId: AudioAssetId? = if (_tmp_4 != null && !_tmp_4.isBlank()) AudioAssetId(_tmp_4) else null
                        val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfVideoId)) null else _stmt.getText(_columnIndexOfVideoId)
                        val _tmpVideoId: VideoAssetId? = if (_tmp_5 != null && !_tmp_5.isBlank()) VideoAssetId(_tmp_5) else null
                        // Adds one summary per union row; an item with no matching audio and no
                        // video yields an empty list.
                        _result.add(DownloadedMediaItem(_tmpLocale, _tmpItemId, _tmpSubitemId, _tmpMediaType, _tmpTitle, _tmpSize, _tmpAudioType, _tmpAudioId, _tmpVideoId))
                    }
                    return _result
                } finally {
                    // Closes the statement on both return and throw, as every other branch does.
                    _stmt.close()
                }
            }
        }
    }
}
