package org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.playlist.ShareKeyQuery

/**
 * Room's DAO for SharedWithMe rows. Its statements run through the merged connection callbacks
 * (TagDaoOperation), which read the database and the insert adapter from here.
 */
public class SharedWithMeDao_Impl(
  __db: RoomDatabase,
) : SharedWithMeDao {
  @JvmField
  public val __db: RoomDatabase = __db

  // Branch 9 of the merged insert adapter writes SharedWithMe rows.
  @JvmField
  public val __insertAdapterOfSharedWithMeEntity: TagDaoImplAdapter = TagDaoImplAdapter(9)


  // The queries below are the ones Room generates for the DAO methods that its callers use; each
  // KDoc gives the method's Room annotation, with its SQL and :parameters.

  /** Room: @Query("DELETE FROM SharedWithMe WHERE id = :id") */
  override suspend fun delete(id: SharedWithMeId): Int {
    val _sql: String = "DELETE FROM SharedWithMe WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT shareKey FROM SharedWithMe WHERE id = :id") */
  override suspend fun getShareKey(id: SharedWithMeId): ShareKey? {
    val _sql: String = "SELECT shareKey FROM SharedWithMe WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id.value)
        if (_stmt.step() && !_stmt.isNull(0)) ShareKey(_stmt.getText(0)) else null
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Query("SELECT id FROM SharedWithMe WHERE shareKey = :shareKey") */
  suspend fun getSharedWithMeId(shareKey: ShareKey): SharedWithMeId? = performSuspending(__db, true, false, ShareKeyQuery(2, shareKey)) as SharedWithMeId?

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(sharedWithMe: SharedWithMeEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSharedWithMeEntity.insert(_connection, sharedWithMe)
    }
  }

  /** Room: @Upsert */
  suspend fun upsert(sharedWithMe: SharedWithMeEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSharedWithMeEntity.insert(_connection, sharedWithMe)
    }
  }

  /** Room: @Query("SELECT id FROM SharedWithMe WHERE status = :status OR status = :otherStatus") */
  suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<SharedWithMeId> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM SharedWithMe WHERE status = ? OR status = ?")
    try {
      _stmt.bindText(1, __AnnotationStatusType_enumToString(status))
      _stmt.bindText(2, __AnnotationStatusType_enumToString(otherStatus))
      val _result: MutableList<SharedWithMeId> = mutableListOf()
      while (_stmt.step()) {
        _result.add(SharedWithMeId(_stmt.getText(0)))
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // (end of the generated queries)
  public companion object {
    /** The text stored for each AnnotationStatusType: its constant name. */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }
  }
}
