package org.valnoria.ldssa.shared.model.db.userdata.contentitemannotationsyncqueue

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.ContentItemAnnotationSyncQueueInsertAdapter

/**
 * The DAO whose queries Room generates into ContentItemAnnotationSyncQueueDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class ContentItemAnnotationSyncQueueDao(private val __database: RoomDatabase) {
  private val __insertAdapter: ContentItemAnnotationSyncQueueInsertAdapter = ContentItemAnnotationSyncQueueInsertAdapter()

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(contentItemAnnotationSyncQueue: ContentItemAnnotationSyncQueue) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, contentItemAnnotationSyncQueue)
    }
  }
}
