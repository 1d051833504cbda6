/*
 * Loads pages of annotation query results by limit and offset through LimitOffsetPagingSource,
 * which wraps the given query and invalidates itself when any listed table changes. convertRows
 * runs each page's query through performSuspending on the DAO's database, read-only and outside a
 * transaction. It picks a TopicRoomQuery variant by classId, and any value other than 0 or 1 takes
 * the last branch.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotation

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending

import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicRoomQuery

/**
 * Paging source shared by the paged annotation queries; [classId] selects how the rows are converted.
 */
public class AnnotationPagingSource(
  query: RoomRawQuery,
  public val dao: AnnotationDao_Impl,
  database: RoomDatabase,
  tables: Array<String>,
  public val classId: Int,
) : LimitOffsetPagingSource<Any>(query, database, *tables) {
  @Suppress("UNCHECKED_CAST")
  override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Any> = when (classId) {
    0 -> performSuspending(dao.__db, true, false,
        TopicRoomQuery(limitOffsetQuery, dao, 14))
    1 -> performSuspending(dao.__db, true, false,
        TopicRoomQuery(limitOffsetQuery, dao, 12))
    else -> performSuspending(dao.__db, true, false,
        TopicRoomQuery(limitOffsetQuery, dao, 13))
  } as List<Any>
}
