/*
 * Reads, prunes and writes MediaHistory rows, each call running its work through performSuspending
 * on the database passed to the constructor. The two reads open read-only and outside a
 * transaction, and getAll maps every row through __readMediaHistory. The delete and the upsert run
 * as writes inside a transaction. Instants go into SQL as their toString text and come back
 * through Instant.parse, so created is compared and ordered as that stored text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.mediahistory

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.*
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

/**
 * The DAO whose queries Room generates into MediaHistoryDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class MediaHistoryDao(private val __database: RoomDatabase) {
  /**
   * Built once with the argument 1 and shared by every upsert call, which hands each MediaHistory
   * to its insert on the open connection.
   */
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(1)

  /** Room: @Query("SELECT * FROM MediaHistory ORDER BY created DESC") */
  suspend fun getAll(): List<MediaHistory> {
    val _sql: String = "SELECT * FROM MediaHistory ORDER BY created DESC"
    // Read-only and not in a transaction; the list the block builds is what the suspend call
    // returns.
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MediaHistory> = mutableListOf()
        while (_stmt.step()) {
          // One MediaHistory per row, newest created first; an empty table gives an empty list.
          _result.add(__readMediaHistory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM MediaHistory WHERE created < :before") */
  suspend fun deleteMediaHistoryBefore(before: Instant): Unit {
    val _sql: String = "DELETE FROM MediaHistory WHERE created < ?"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The cutoff is bound as the Instant's text, the same form Instant.parse reads back. Only
        // rows strictly older than it are removed, so a row created exactly at before stays.
        _stmt.bindText(1, before.toString())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT created FROM MediaHistory ORDER BY created DESC LIMIT 1 OFFSET :maxCount - 1") */
  suspend fun oldestMediaHistoryCutoff(maxCount: Long): Instant? {
    // The bound value has 1 subtracted in SQL: with maxCount 50 the offset is 49, so the single
    // row returned is the 50th newest by created.
    val _sql: String = "SELECT created FROM MediaHistory ORDER BY created DESC LIMIT 1 OFFSET ? - 1"
    return performSuspending(__database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, maxCount)
        // When the table holds fewer than maxCount rows, step() finds no row and the result is
        // null; a NULL created also gives null instead of a parse.
        if (_stmt.step() && !_stmt.isNull(0)) Instant.parse(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Upsert */
  suspend fun upsert(mediaHistory: MediaHistory) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, mediaHistory)
    }
  }

  /**
   * Column indexes are looked up by name for each row, so the column order of SELECT * does not
   * matter; a missing column makes getColumnIndexOrThrow throw.
   */
  private fun __readMediaHistory(_stmt: SQLiteStatement): MediaHistory {
    val _citemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
    val _csubitemId: Int = getColumnIndexOrThrow(_stmt, "subitemId")
    val _ctype: Int = getColumnIndexOrThrow(_stmt, "type")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _caudioVoiceType: Int = getColumnIndexOrThrow(_stmt, "audioVoiceType")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _csubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
    val _cimageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    // Enum columns must hold a constant name, since valueOf throws on any other text; a NULL or a
    // blank imageAssetId both become null.
    return MediaHistory(
      itemId = ItemId(_stmt.getText(_citemId)),
      subitemId = SubitemId(_stmt.getText(_csubitemId)),
      type = MediaItemType.valueOf(_stmt.getText(_ctype)),
      locale = LocaleIso3(_stmt.getText(_clocale)),
      audioVoiceType = AudioPlaybackVoiceType.valueOf(_stmt.getText(_caudioVoiceType)),
      title = _stmt.getText(_ctitle),
      subtitle = _stmt.getText(_csubtitle),
      imageRenditions = if (_stmt.isNull(_cimageRenditions)) null else ImageRenditions(_stmt.getText(_cimageRenditions)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      created = Instant.parse(_stmt.getText(_ccreated)),
    )
  }
}
