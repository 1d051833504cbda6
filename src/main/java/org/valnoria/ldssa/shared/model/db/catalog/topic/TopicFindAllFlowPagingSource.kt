package org.valnoria.ldssa.shared.model.db.catalog.topic

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending

public class TopicFindAllFlowPagingSource<Value: Any>(
  query: RoomRawQuery,
  private val dao: TopicDao_Impl,
  __db: RoomDatabase,
  tables: Array<out String>,
  private val classId: Int,
) : LimitOffsetPagingSource<Value>(query, __db, *tables) {
  /**
   * classId 0 runs reader 0, 3 runs reader 3 (topic directory items), and every other value runs reader 6. Both map rows through findAll,
   * inside a read-only call without a transaction.
   */
  public override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<Value> = when(classId) {
    0->performSuspending(dao.__db, isReadOnly = true, inTransaction = false, TopicRoomQuery(query,
        0)) as List<Value>
    3->performSuspending(dao.__db, isReadOnly = true, inTransaction = false, TopicRoomQuery(query,
        3)) as List<Value>
    else-> performSuspending(dao.__db, isReadOnly = true, inTransaction = false, TopicRoomQuery(query,
    6)) as List<Value>
  }
}
