package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoOperation
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistCardUiData

@Suppress("NAME_SHADOWING", "LocalVariableName")
class PlaylistDao_Impl(
    __db: RoomDatabase,
) : PlaylistDao {
    val __db: RoomDatabase = __db

    /**
     * One insert adapter is built per DAO instance and shared by every insert call.
     */
    val __insertAdapterOfPlaylistEntity: TagDaoImplAdapter = TagDaoImplAdapter(this, 5)


    /**
     * Runs the insert as a write inside a transaction on the suspending path. Anything the insert
     * lambda throws reaches the caller.
     */
    suspend fun insert(playlist: PlaylistEntity) {
        TagDaoOperation(10, this, playlist).let {
            performSuspending(__db, false, true, it)
        }
    }


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("UPDATE Playlist SET shareKey = :shareKey, dirty = 1 WHERE id = :playlistId") */
  override suspend fun updateSharedKey(shareKey: ShareKey, playlistId: PlaylistId): Unit {
    val _sql: String = "UPDATE Playlist SET shareKey = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, shareKey.value)
        _stmt.bindText(2, playlistId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("UPDATE Playlist SET title = :title, dirty = 1 WHERE id = :playlistId") */
  override suspend fun updateTitle(title: String, playlistId: PlaylistId): Unit {
    val _sql: String = "UPDATE Playlist SET title = ?, dirty = 1 WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, title)
        _stmt.bindText(2, playlistId.value)
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT * FROM Playlist WHERE status = 'ACTIVE' ORDER BY position") */
  override fun findAllFlow(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM Playlist WHERE status = 'ACTIVE' ORDER BY position"
    return createFlow(__db, false, arrayOf("Playlist")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<PlaylistEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readPlaylistEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("DELETE FROM Playlist WHERE id = :playlistId") */
  suspend fun deleteById(playlistId: PlaylistId): Int = performSuspending(__db, false, true, PlaylistIdQuery(playlistId, 2)) as Int

  /** Room: @Query("DELETE FROM Playlist WHERE shareKey = :shareKey") */
  suspend fun deleteByShareKey(shareKey: ShareKey?): Int = performSuspending(__db, false, true, ShareKeyQuery(1, shareKey)) as Int

  /** Room: @Query("SELECT * FROM Playlist WHERE id = :playlistId"), as a Flow. */
  fun findByIdFlow(playlistId: PlaylistId): Flow<PlaylistEntity?> =
    createFlow(__db, false, arrayOf("Playlist"), PlaylistIdQuery(playlistId, 1)) as Flow<PlaylistEntity?>

  /** Room: @Query("UPDATE Playlist SET position = position + 1, dirty = 1"): makes room at position 0. */
  suspend fun clearPositions() {
    performSuspending(__db, false, true, ScreenDaoQuery(5))
  }

  /** Room: @Query with the SELECT of ScreenDaoQuery 8: the active playlists as cards, by title. */
  suspend fun selectPlaylistsAlphabetized(): List<PlaylistCardUiData> = performSuspending(__db, true, false, ScreenDaoQuery(8)) as List<PlaylistCardUiData>

  /** Room: @Query with the SELECT of ScreenDaoQuery 3: the active playlists as cards, by creation time. */
  suspend fun selectPlaylistsCreated(): List<PlaylistCardUiData> = performSuspending(__db, true, false, ScreenDaoQuery(3)) as List<PlaylistCardUiData>

  /** Room: @Query with the SELECT of ScreenDaoQuery 4: the active playlists as cards, the most recently used first. */
  suspend fun selectPlaylistsLastUsed(): List<PlaylistCardUiData> = performSuspending(__db, true, false, ScreenDaoQuery(4)) as List<PlaylistCardUiData>

  /** Room: @Query("SELECT * FROM Playlist WHERE id = :playlistId") */
  suspend fun selectById(playlistId: PlaylistId): PlaylistEntity? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 1)) as PlaylistEntity?

  /** Room: @Query("SELECT shareKey FROM Playlist WHERE id = :playlistId") */
  suspend fun getPlaylistShareKey(playlistId: PlaylistId): ShareKey? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 6)) as ShareKey?

  /** Room: @Query("SELECT shareType FROM Playlist WHERE id = :playlistId") */
  suspend fun selectShareTypeById(playlistId: PlaylistId): ShareType? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 3)) as ShareType?

  /** Room: @Query("SELECT shareType FROM Playlist WHERE id = :playlistId") */
  suspend fun selectSharedTypeByPlaylistId(playlistId: PlaylistId): ShareType? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 7)) as ShareType?

  /** Room: @Query("SELECT title FROM Playlist WHERE id = :playlistId") */
  suspend fun selectTitleByPlaylistId(playlistId: PlaylistId): String? = performSuspending(__db, true, false, PlaylistIdQuery(playlistId, 4)) as String?

  /** Room: @Query("UPDATE Playlist SET lastModified = :lastModified, dirty = 1 WHERE id = :playlistId") */
  suspend fun updateModified(playlistId: PlaylistId, lastModified: Instant?) {
    performSuspending(__db, false, true, PlaylistTimestampUpdate(lastModified, playlistId, 0))
  }

  /** Room: @Query("UPDATE Playlist SET lastUsed = :lastUsed, lastUsedDirty = 1 WHERE id = :playlistId") */
  suspend fun updateLastUsed(playlistId: PlaylistId, lastUsed: Instant?) {
    performSuspending(__db, false, true, PlaylistTimestampUpdate(lastUsed, playlistId, 1))
  }

  /** Room: @Transaction; the playlist row and then each of its items, in one write transaction. */
  suspend fun insertPlaylistAndItems(playlist: PlaylistEntity, items: List<PlaylistItemEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfPlaylistEntity.insert(_connection, playlist)
      __insertAdapterOfPlaylistItemEntity.insert(_connection, items)
    }
  }

  private val __insertAdapterOfPlaylistItemEntity: TagDaoImplAdapter = TagDaoImplAdapter(6)

  /** Room: @Query("SELECT * FROM Playlist WHERE title = :title AND status = 'ACTIVE' LIMIT 1") */
  suspend fun selectByTitle(title: String): PlaylistEntity? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Playlist WHERE title = ? AND status = 'ACTIVE' LIMIT 1")
    try {
      _stmt.bindText(1, title)
      if (_stmt.step()) __readPlaylistEntity(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /** Room: @Query("SELECT id FROM Playlist") */
  suspend fun selectAllIds(): List<PlaylistId> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM Playlist")
    try {
      val _result: MutableList<PlaylistId> = mutableListOf()
      while (_stmt.step()) {
        _result.add(PlaylistId(_stmt.getText(0)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /** Room: @Query("SELECT * FROM Playlist WHERE shareType = :shareType AND (dirty = 1 OR lastUsedDirty = 1)") */
  suspend fun getAllDirty(shareType: ShareType): List<PlaylistEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Playlist WHERE shareType = ? AND (dirty = 1 OR lastUsedDirty = 1)")
    try {
      _stmt.bindText(1, __ShareType_enumToString(shareType))
      val _result: MutableList<PlaylistEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__readPlaylistEntity(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /** Room: @Query("SELECT id FROM Playlist WHERE shareType = :shareType AND (status = :status OR status = :otherStatus)") */
  suspend fun findIdsByStatus(shareType: ShareType, status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<PlaylistId> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM Playlist WHERE shareType = ? AND (status = ? OR status = ?)")
    try {
      _stmt.bindText(1, __ShareType_enumToString(shareType))
      _stmt.bindText(2, __AnnotationStatusType_enumToString(status))
      _stmt.bindText(3, __AnnotationStatusType_enumToString(otherStatus))
      val _result: MutableList<PlaylistId> = mutableListOf()
      while (_stmt.step()) {
        _result.add(PlaylistId(_stmt.getText(0)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /** Room: @Query("UPDATE Playlist SET dirty = 0, lastUsedDirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = :syncItemType)") */
  suspend fun updateAllSyncSuccess(syncItemType: SyncItemType): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE Playlist SET dirty = 0, lastUsedDirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)")
    try {
      _stmt.bindText(1, __SyncItemType_enumToString(syncItemType))
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  /** Room: @Query("UPDATE Playlist SET dirty = 0, lastUsedDirty = 0 WHERE shareType = :shareType") */
  suspend fun updateAllNotDirty(shareType: ShareType): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE Playlist SET dirty = 0, lastUsedDirty = 0 WHERE shareType = ?")
    try {
      _stmt.bindText(1, __ShareType_enumToString(shareType))
      _stmt.step()
      Unit
    } finally {
      _stmt.close()
    }
  }

  private fun __readPlaylistEntity(_stmt: SQLiteStatement): PlaylistEntity {
    val _cid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _ctitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _cdescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _cposition: Int = getColumnIndexOrThrow(_stmt, "position")
    val _cshareKey: Int = getColumnIndexOrThrow(_stmt, "shareKey")
    val _cshareType: Int = getColumnIndexOrThrow(_stmt, "shareType")
    val _ccreatedByApp: Int = getColumnIndexOrThrow(_stmt, "createdByApp")
    val _ccreated: Int = getColumnIndexOrThrow(_stmt, "created")
    val _clastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
    val _clastUsed: Int = getColumnIndexOrThrow(_stmt, "lastUsed")
    val _cstatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _cdirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
    val _clastUsedDirty: Int = getColumnIndexOrThrow(_stmt, "lastUsedDirty")
    val _csyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
    return PlaylistEntity(
      id = PlaylistId(_stmt.getText(_cid)),
      title = _stmt.getText(_ctitle),
      description = if (_stmt.isNull(_cdescription)) null else _stmt.getText(_cdescription),
      position = _stmt.getLong(_cposition).toInt(),
      shareKey = if (_stmt.isNull(_cshareKey)) null else ShareKey(_stmt.getText(_cshareKey)),
      shareType = ShareType.valueOf(_stmt.getText(_cshareType)),
      createdByApp = _stmt.getText(_ccreatedByApp),
      created = Instant.parse(_stmt.getText(_ccreated)),
      lastModified = Instant.parse(_stmt.getText(_clastModified)),
      lastUsed = if (_stmt.isNull(_clastUsed)) null else Instant.parse(_stmt.getText(_clastUsed)),
      status = AnnotationStatusType.valueOf(_stmt.getText(_cstatus)),
      dirty = _stmt.getLong(_cdirty) != 0L,
      lastUsedDirty = _stmt.getLong(_clastUsedDirty) != 0L,
      syncedToServer = _stmt.getLong(_csyncedToServer) != 0L,
    )
  }
  // (end of the generated queries)
    companion object {
        /**
         * Stored text must match one of these three exactly, case included. Anything else, such as
         * "personal", throws IllegalArgumentException while the row is read.
         */
        fun __ShareType_stringToEnum(_value: String): ShareType = when (_value) {
            "PERSONAL" -> ShareType.PERSONAL
            "SHARED_WITH_ME" -> ShareType.SHARED_WITH_ME
            "PREVIEW" -> ShareType.PREVIEW
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        /**
         * The stored strings are written out here rather than taken from the enum names, so
         * existing rows read back only while these literals stay the same. The when is exhaustive,
         * so a new constant will not compile until it is mapped.
         */
        fun __ShareType_enumToString(_value: ShareType): String = when (_value) {
            ShareType.PERSONAL -> "PERSONAL"
            ShareType.SHARED_WITH_ME -> "SHARED_WITH_ME"
            ShareType.PREVIEW -> "PREVIEW"
        }

        /**
         * Exhaustive like the ShareType mapping, so each new SyncItemType constant needs its own
         * string here.
         */
        fun __SyncItemType_enumToString(_value: SyncItemType): String = when (_value) {
            SyncItemType.UNKNOWN -> "UNKNOWN"
            SyncItemType.ANNOTATION_SET -> "ANNOTATION_SET"
            SyncItemType.ANNOTATION_SET_SORT -> "ANNOTATION_SET_SORT"
            SyncItemType.ANNOTATION -> "ANNOTATION"
            SyncItemType.ANNOTATION_BOOKMARK_SORT -> "ANNOTATION_BOOKMARK_SORT"
            SyncItemType.FOLDER -> "FOLDER"
            SyncItemType.FOLDER_SORT -> "FOLDER_SORT"
            SyncItemType.TAG -> "TAG"
            SyncItemType.SCREEN -> "SCREEN"
            SyncItemType.CUSTOM_COLLECTION -> "CUSTOM_COLLECTION"
            SyncItemType.CUSTOM_COLLECTION_SORT -> "CUSTOM_COLLECTION_SORT"
            SyncItemType.STUDY_PLAN -> "STUDY_PLAN"
            SyncItemType.STUDY_PLAN_SORT -> "STUDY_PLAN_SORT"
            SyncItemType.PLAYLIST -> "PLAYLIST"
        }

        /**
         * Same rule as ShareType: unknown or differently cased status text throws while the row is
         * read.
         */
        fun __AnnotationStatusType_stringToEnum(_value: String): AnnotationStatusType = when (_value) {
            "ACTIVE" -> AnnotationStatusType.ACTIVE
            "TRASHED" -> AnnotationStatusType.TRASHED
            "DELETED" -> AnnotationStatusType.DELETED
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }

        fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
            AnnotationStatusType.ACTIVE -> "ACTIVE"
            AnnotationStatusType.TRASHED -> "TRASHED"
            AnnotationStatusType.DELETED -> "DELETED"
        }
    }
}
