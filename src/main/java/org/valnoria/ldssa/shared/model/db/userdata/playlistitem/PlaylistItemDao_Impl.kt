/*
 * Room DAO implementation for PlaylistItem rows, running every call on a connection from the
 * RoomDatabase given at construction. Writes go through one shared insert adapter, and reads turn
 * rows back into PlaylistItemEntity. Suspend methods use performSuspending, while the flows use
 * createFlow on the PlaylistItem table, so they emit again after writes to it. Some methods write
 * their SQL inline; the rest hand Room a PlaylistIdQuery or PlaylistItemQuery object as the
 * connection block, chosen by a numeric query type. Enums are stored by name and instants as their
 * toString text, and the readers here and in PlaylistItemQuery reverse those encodings.
 */
package org.valnoria.ldssa.shared.model.db.userdata.playlistitem

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.type.media.PlaylistMediaType
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistIdQuery

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlaylistItemDao_Impl(
    __db: RoomDatabase,
) : PlaylistItemDao {
  /**
   * Database whose connections every method here borrows through performSuspending or createFlow;
   * it is set once in init.
   */
  public val __db: RoomDatabase

  /**
   * Built once in init and shared by insert and insertList, so the column list and bind order live
   * in one place.
   */
  public val __insertAdapterOfPlaylistItemEntity: EntityInsertAdapter<PlaylistItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPlaylistItemEntity = object : EntityInsertAdapter<PlaylistItemEntity>() {
      // OR ABORT means a row that breaks a table constraint makes the insert throw instead of
      // replacing the existing row; insertList gets replace behaviour by deleting the id first.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `PlaylistItem` (`id`,`playlistId`,`position`,`assetId`,`title`,`author`,`publication`,`mediaType`,`locale`,`imageAssetId`,`shareUrl`,`added`,`sourceType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter numbers follow the column order in createQuery, from 1 for id to 13 for
      // sourceType, so adding or moving a column means changing both together.
      protected override fun bind(statement: SQLiteStatement, entity: PlaylistItemEntity) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.playlistId.value)
        statement.bindLong(3, entity.position.toLong())
        statement.bindText(4, entity.assetId.value)
        statement.bindText(5, entity.title)
        // Nullable fields bind NULL explicitly because bindText only takes a non-null String.
        val _tmpAuthor: String? = entity.author
        if (_tmpAuthor == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAuthor)
        }
        val _tmpPublication: String? = entity.publication
        if (_tmpPublication == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPublication)
        }
        // Enums are stored by name, so renaming a constant leaves older rows that valueOf and the
        // companion converters will reject.
        statement.bindText(8, entity.mediaType.name)
        statement.bindText(9, entity.locale.value)
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpImageAssetId)
        }
        val _tmpShareUrl: String? = entity.shareUrl
        if (_tmpShareUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpShareUrl)
        }
        // The instant is written as the ISO-8601 text from toString, which Instant.parse in the
        // readers turns back into the same instant.
        val _tmpAdded: String? = entity.added?.toString()
        if (_tmpAdded == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpAdded)
        }
        statement.bindText(13, entity.sourceType.name)
      }
    }
  }

  /**
   * Single-row write. The flags ask Room for a writable connection inside a transaction, and the
   * PlaylistItem flows query again after the write.
   */
  public suspend fun insert(playlistItemEntity: PlaylistItemEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistItemEntity.insert(_connection, playlistItemEntity)
    }
  }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("DELETE FROM PlaylistItem WHERE id = :id") */
  override suspend fun deleteById(id: PlaylistItemId): Int {
    val _sql: String = "DELETE FROM PlaylistItem WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        // Reads SQLite's change count for the delete just stepped, which is 0 when no row had this
        // id.
        getTotalChangedRows(_connection)
      } finally {
        // Closed in finally so the statement is released even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM PlaylistItem WHERE id IN (:ids)") */
  override suspend fun deleteByIds(ids: List<PlaylistItemId>): Int {
    // The IN list is sized at runtime: three ids give DELETE FROM PlaylistItem WHERE id IN
    // (?,?,?), bound as parameters 1 to 3 in list order.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM PlaylistItem WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item.value)
          _argIndex++
        }
        _stmt.step()
        // Returns how many rows the single delete removed, which can be fewer than ids.size when
        // some ids are absent or repeated.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM PlaylistItem ORDER BY position") */
  override fun findAllFlow(): Flow<List<PlaylistItemEntity>> {
    val _sql: String = "SELECT * FROM PlaylistItem ORDER BY position"
    // Watches the PlaylistItem table, and each change runs the block again; the block reads the
    // items of every playlist, ordered by position.
    return createFlow(__db, false, arrayOf("PlaylistItem")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PlaylistItemEntity> = mutableListOf()
        // step returns false after the last row, so an empty table emits an empty list.
        while (_stmt.step()) {
          _result.add(__readPlaylistItemEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM PlaylistItem WHERE playlistId = :playlistId") */
  suspend fun deleteAllByPlaylistId(playlistId: PlaylistId) {
    // The delete is carried out by a PlaylistIdQuery built from this playlist id with query type
    // 12, run on a writable connection inside a transaction.
    performSuspending(__db, false, true, PlaylistIdQuery(playlistId, 12))
  }

  /** Room: @Query("SELECT * FROM PlaylistItem WHERE playlistId = :playlistId ORDER BY position") */
  suspend fun selectAllByPlaylistId(playlistId: PlaylistId): List<PlaylistItemEntity> =
    performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 11)) as List<PlaylistItemEntity>

  /** Room: @Query("SELECT * FROM PlaylistItem WHERE playlistId = :playlistId ORDER BY position") */
  suspend fun findAllByPlaylistId(playlistId: PlaylistId): List<PlaylistItemEntity> =
    performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 11)) as List<PlaylistItemEntity>

  /** The same query as a Flow, run again when PlaylistItem changes. */
  fun selectAllByPlaylistIdFlow(playlistId: PlaylistId): Flow<List<PlaylistItemEntity>> =
    createFlow(__db, false, arrayOf("PlaylistItem"), PlaylistIdQuery(playlistId, 11)) as Flow<List<PlaylistItemEntity>>

  /** Room: @Query("SELECT * FROM PlaylistItem WHERE id = :playlistItemId") */
  suspend fun selectById(playlistItemId: PlaylistItemId): PlaylistItemEntity? =
    performSuspending(__db, true, false, PlaylistItemQuery(playlistItemId, 1)) as PlaylistItemEntity?

  /** Room: @Query("SELECT count(1) FROM PlaylistItem WHERE playlistId = :playlistId") */
  suspend fun selectCountByPlaylistId(playlistId: PlaylistId): Int = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 9)) as Int

  /** Room: @Query("SELECT max(position) + 1 FROM PlaylistItem WHERE playlistId = :playlistId") */
  suspend fun selectMaxPositionByPlaylistId(playlistId: PlaylistId): Int? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 10)) as Int?

  /** Room: @Query("SELECT DISTINCT imageAssetId FROM PlaylistItem WHERE playlistId = :playlistId AND imageAssetId IS NOT NULL ORDER BY position ASC LIMIT 4") */
  suspend fun selectImageAssetIdsByPlaylistId(playlistId: PlaylistId): List<ImageAssetId> =
    performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 13)) as List<ImageAssetId>

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insertList(playlistItems: List<PlaylistItemEntity>) {
    // Replace is done per item as a delete by id followed by an insert, all inside one
    // transaction, so an exception from any insert leaves none of the list's changes. When two
    // items share an id, the second delete removes the first item's row, so the later item wins.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM PlaylistItem WHERE id = ?")
      try {
        for (_item in playlistItems) {
          _stmt.bindText(1, _item.id.value)
          _stmt.step()
          // reset clears the step state so the same prepared delete can be bound and stepped again
          // for the next item.
          _stmt.reset()
          // Because the delete runs first, OR ABORT does not fire for an id that was already
          // stored.
          __insertAdapterOfPlaylistItemEntity.insert(_connection, _item)
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps the statement's current row. Column indices are looked up by name on each call, and
   * getColumnIndexOrThrow throws if the result lacks a column.
   */
  private fun __readPlaylistItemEntity(_stmt: SQLiteStatement): PlaylistItemEntity {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _cplaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cassetId: Int = getColumnIndexOrThrow(_stmt, "assetId")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _cauthor: Int = getColumnIndexOrThrow(_stmt, "author")
    val _cpublication: Int = getColumnIndexOrThrow(_stmt, "publication")
    val _cmediaType: Int = getColumnIndexOrThrow(_stmt, "mediaType")
    val _clocale: Int = getColumnIndexOrThrow(_stmt, "locale")
    val _cimageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
    val _cshareUrl: Int = getColumnIndexOrThrow(_stmt, "shareUrl")
    val _cadded: Int = getColumnIndexOrThrow(_stmt, "added")
    val _csourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
    // Blank imageAssetId text becomes null. An unknown mediaType or sourceType name makes valueOf
    // throw IllegalArgumentException, and malformed added text makes Instant.parse throw. position
    // is read as a long and narrowed with toInt.
    return PlaylistItemEntity(
      id = PlaylistItemId(_stmt.getText(_cid)),
      playlistId = PlaylistId(_stmt.getText(_cplaylistId)),
      position = _stmt.getLong(_cposition).toInt(),
      assetId = AudioAssetId(_stmt.getText(_cassetId)),
      title = _stmt.getText(_ctitle),
      author = if (_stmt.isNull(_cauthor)) null else _stmt.getText(_cauthor),
      publication = if (_stmt.isNull(_cpublication)) null else _stmt.getText(_cpublication),
      mediaType = PlaylistMediaType.valueOf(_stmt.getText(_cmediaType)),
      locale = LocaleIso3(_stmt.getText(_clocale)),
      imageAssetId = if (_stmt.isNull(_cimageAssetId)) null else _stmt.getText(_cimageAssetId).takeIf { it.isNotBlank() }?.let { ImageAssetId(it) },
      shareUrl = if (_stmt.isNull(_cshareUrl)) null else _stmt.getText(_cshareUrl),
      added = if (_stmt.isNull(_cadded)) null else Instant.parse(_stmt.getText(_cadded)),
      sourceType = CatalogItemSourceType.valueOf(_stmt.getText(_csourceType)),
    )
  }
  // (end of the generated queries)
  public companion object {
    /**
     * Explicit name-to-constant mapping used by PlaylistItemQuery; any other text throws
     * IllegalArgumentException, so a new CatalogItemSourceType constant needs a branch here before
     * that path can read it.
     */
    public fun __CatalogItemSourceType_stringToEnum(_value: String): CatalogItemSourceType = when (_value) {
      "DEFAULT" -> CatalogItemSourceType.DEFAULT
      "SECURE" -> CatalogItemSourceType.SECURE
      "FOREIGN" -> CatalogItemSourceType.FOREIGN
      "UNKNOWN" -> CatalogItemSourceType.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * The same rule holds for PlaylistMediaType: a constant missing from this when fails in
     * PlaylistItemQuery, even though __readPlaylistItemEntity, which uses valueOf, would accept
     * it.
     */
    public fun __PlaylistMediaType_stringToEnum(_value: String): PlaylistMediaType = when (_value) {
      "AUDIO_VOCAL_FAMILY" -> PlaylistMediaType.AUDIO_VOCAL_FAMILY
      "AUDIO_VOCAL_CONGREGATION" -> PlaylistMediaType.AUDIO_VOCAL_CONGREGATION
      "AUDIO_VOCAL_CHILDREN" -> PlaylistMediaType.AUDIO_VOCAL_CHILDREN
      "AUDIO_SPOKEN_MALE" -> PlaylistMediaType.AUDIO_SPOKEN_MALE
      "AUDIO_ACCOMPANIMENT" -> PlaylistMediaType.AUDIO_ACCOMPANIMENT
      "AUDIO_SPOKEN_FEMALE" -> PlaylistMediaType.AUDIO_SPOKEN_FEMALE
      "AUDIO_ACCOMPANIMENT_GUITAR" -> PlaylistMediaType.AUDIO_ACCOMPANIMENT_GUITAR
      "AUDIO_SPOKEN" -> PlaylistMediaType.AUDIO_SPOKEN
      "AUDIO_VOCAL" -> PlaylistMediaType.AUDIO_VOCAL
      "MIDI" -> PlaylistMediaType.MIDI
      "VIDEO" -> PlaylistMediaType.VIDEO
      "AUDIO_VOCAL_YOUTH" -> PlaylistMediaType.AUDIO_VOCAL_YOUTH
      "UNKNOWN" -> PlaylistMediaType.UNKNOWN
      "AUDIO_INSTRUMENTAL" -> PlaylistMediaType.AUDIO_INSTRUMENTAL
      "TEXT_TO_SPEECH" -> PlaylistMediaType.TEXT_TO_SPEECH
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
