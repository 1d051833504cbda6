/*
 * Looks up data for one item and subitem pair: its downloaded audios, the subitem's image asset
 * id, or a saved playback position. Which query runs is fixed by the public constructor chosen,
 * not by a number the caller passes. The plain two-id form picks the image lookup, the form taking
 * a DownloadedAudioDao_Impl picks the downloaded audios, and the form taking a
 * MediaPlaybackPositionDao_Impl picks the position for a media type. An instance is then run as a
 * function on a Room connection. Each branch binds both ids, NULL when null, reads its rows, and
 * closes the statement in finally.
 */
package org.valnoria.ldssa.shared.model.db.gl.downloadedaudio

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.gl.mediaplaybackposition.MediaPlaybackPositionDao_Impl
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.DownloadedAudioId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * Queries by item and subitem; [queryKind] picks the query:
 * 0 = downloaded audio, 1 = image asset id, otherwise the playback position of the given type.
 */
@OptIn(ExperimentalTime::class)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadedAudioSubitemQuery private constructor(
  private val itemId: ItemId?,
  private val subitemId: SubitemId?,
  private val queryKind: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Kind 1: the result is an ImageAssetId, or null.
   */
  public constructor(itemId: ItemId?, subitemId: SubitemId?) : this(itemId, subitemId, 1)

  /**
   * The dao argument is not stored; it only tells this overload apart and selects the
   * DownloadedAudio list, which DownloadedAudioDao_Impl.findDownloadedAudioItems relies on.
   */
  public constructor(itemId: ItemId?, subitemId: SubitemId?, dao: DownloadedAudioDao_Impl) : this(itemId, subitemId, 0)

  /**
   * Read only by the playback-position branch. It stays UNKNOWN under the other two constructors,
   * which never use it.
   */
  private var type: ItemMediaType = ItemMediaType.UNKNOWN

  /**
   * The dao argument only selects the playback-position query, of the given type, and is not
   * stored.
   */
  public constructor(itemId: ItemId?, subitemId: SubitemId?, type: ItemMediaType, dao: MediaPlaybackPositionDao_Impl) : this(itemId, subitemId, 2) {
    // A secondary constructor body runs after the primary constructor and the property
    // initializers, so this assignment replaces UNKNOWN.
    this.type = type
  }

  override fun invoke(_connection: SQLiteConnection): Any? {
    when (queryKind) {
      0 -> {
        // SELECT * with the columns looked up by name. A pair that matches no row yields an empty
        // list.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DownloadedAudio WHERE itemId = ? AND subitemId = ?")
        try {
          val _tmpitemId: String? = itemId?.value
          if (_tmpitemId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpitemId)
          }
          // If either id is null, NULL is bound, and NULL never equals a stored id, so no rows
          // match.
          val _tmpsubitemId: String? = subitemId?.value
          if (_tmpsubitemId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindText(2, _tmpsubitemId)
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
          val _result: MutableList<DownloadedAudio> = mutableListOf<DownloadedAudio>()
          while (_stmt.step()) {
            // Required columns throw IllegalStateException through error when they hold NULL,
            // which aborts the whole list.
            val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
            val _tmp: DownloadedAudioId = if (_tmp_1 != null) {
              DownloadedAudioId(_tmp_1)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.DownloadedAudioId', but it was NULL.")
            }
            val _tmp_3: String? = if (_stmt.isNull(_columnIndexOfLocale)) null else _stmt.getText(_columnIndexOfLocale)
            val _tmp_2: LocaleIso3 = if (_tmp_3 != null) {
              LocaleIso3(_tmp_3)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.LocaleIso3', but it was NULL.")
            }
            val _tmp_5: String? = if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId)
            val _tmp_4: ItemId = if (_tmp_5 != null) {
              ItemId(_tmp_5)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            }
            val _tmp_7: String? = if (_stmt.isNull(_columnIndexOfSubitemId)) null else _stmt.getText(_columnIndexOfSubitemId)
            val _tmp_6: SubitemId = if (_tmp_7 != null) {
              SubitemId(_tmp_7)
            } else {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL.")
            }
            val _tmp_9: String? = if (_stmt.isNull(_columnIndexOfAudioId)) null else _stmt.getText(_columnIndexOfAudioId)
            // A blank audioId is read as stored; only NULL throws.
            val _tmp_8: AudioAssetId = if (_tmp_9 != null) {
              AudioAssetId(_tmp_9)
            } else {
              error("Expected NON-NULL 'org.valdaza.mobile.commons.`data`.AudioAssetId', but it was NULL.")
            }
            // Converts the voice-type text through the mapping of DownloadedAudioDao_Impl, and
            // unknown text throws IllegalArgumentException.
            val _tmp_11: AudioPlaybackVoiceType = DownloadedAudioDao_Impl.__AudioPlaybackVoiceType_stringToEnum(_stmt.getText(_columnIndexOfAudioType))
            val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
            val _tmpSize: Long = _stmt.getLong(_columnIndexOfSize)
            val _tmp_12: String? = if (_stmt.isNull(_columnIndexOfLastAccessed)) null else _stmt.getText(_columnIndexOfLastAccessed)
            // NULL or blank lastAccessed gives null; any other text must parse as an Instant or
            // the read throws.
            val _tmpLastAccessed: Instant? = if (_tmp_12 != null && !_tmp_12.isBlank()) Instant.parse(_tmp_12) else null
            _result.add(DownloadedAudio(_tmp, _tmp_2, _tmp_4, _tmp_6, _tmp_8, _tmp_11, _tmpTitle, _tmpSize, _tmpLastAccessed))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      1 -> {
        // Reads only the first matching row of subitem_metadata.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT imageAssetId FROM subitem_metadata WHERE item_id = ? AND subitem_id = ?")
        try {
          val _tmpitemId: String? = itemId?.value
          if (_tmpitemId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpitemId)
          }
          // A null subitemId is bound as NULL, the same as a null itemId.
          val _tmpsubitemId: String? = subitemId?.value
          if (_tmpsubitemId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindText(2, _tmpsubitemId)
          }
          // With no row, or a NULL or blank value, control falls through to return null, so a
          // caller can't tell a missing subitem from one without an image.
          if (_stmt.step()) {
            val _tmp: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
            if (_tmp != null && !_tmp.isBlank()) {
              return ImageAssetId(_tmp)
            }
          }
          return null
        } finally {
          _stmt.close()
        }
      }
      else -> {
        // The private constructor only ever receives 0, 1 or 2, so this branch runs only for the
        // playback-position constructor, where type has been set.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT playbackPosition FROM MediaPlaybackPosition WHERE itemId = ? AND subitemId = ? AND type = ?")
        try {
          val _tmpitemId: String? = itemId?.value
          if (_tmpitemId == null) {
            _stmt.bindNull(1)
          } else {
            _stmt.bindText(1, _tmpitemId)
          }
          val _tmpsubitemId: String? = subitemId?.value
          if (_tmpsubitemId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindText(2, _tmpsubitemId)
          }
          // type is bound as text through the mapping of MediaPlaybackPositionDao_Impl, so it must
          // match how positions were stored.
          _stmt.bindText(3, MediaPlaybackPositionDao_Impl.__ItemMediaType_enumToString(type))
          // Null when no row matches or the position is NULL. getLong reads 64 bits and toInt
          // keeps the low 32, so 2147483648 would come back as -2147483648.
          return if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
        } finally {
          _stmt.close()
        }
      }
    }
  }
}
