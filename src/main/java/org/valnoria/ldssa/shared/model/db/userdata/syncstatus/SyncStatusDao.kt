package org.valnoria.ldssa.shared.model.db.userdata.syncstatus

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.AnnotationServiceSyncId

/**
 * The queries and writes of this DAO, as Room implements them in SyncStatusDao_Impl.
 */
interface SyncStatusDao {
    suspend fun insert(syncStatus: SyncStatus): Long

    suspend fun deleteByIdAndType(id: AnnotationServiceSyncId, syncItemType: SyncItemType)

    suspend fun deleteAll(syncItemType: SyncItemType)
}

