package org.valnoria.ldssa.shared.model.db.userdata.syncsortstatus

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

/**
 * The DAO whose queries Room generates into SyncSortStatusDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class SyncSortStatusDao(private val __database: RoomDatabase) {
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(13)

  /** Room: @Query("DELETE FROM SyncSortStatus") */
  suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM SyncSortStatus"
    return performSuspending(__database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(syncSortStatus: SyncSortStatus) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, syncSortStatus)
    }
  }
}
