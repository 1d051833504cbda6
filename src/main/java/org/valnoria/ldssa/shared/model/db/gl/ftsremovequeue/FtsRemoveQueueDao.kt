package org.valnoria.ldssa.shared.model.db.gl.ftsremovequeue

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute

/**
 * The writes of the FtsRemoveQueue table (items whose search index rows wait to be removed),
 * which FtsRemoveQueueDao_Impl runs against its database.
 */
abstract class FtsRemoveQueueDao(private val __db: RoomDatabase) {
    suspend fun insert(ftsRemoveQueue: FtsRemoveQueue): Unit = performSuspending(__db, false, true) { _connection ->
        (this as FtsRemoveQueueDao_Impl).__insertAdapterOfFtsRemoveQueue.insert(_connection, ftsRemoveQueue)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM FtsRemoveQueue")
    }
}
