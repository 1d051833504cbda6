package org.valnoria.ldssa.shared.model.db.userdata.tag

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.domain.TagId

/**
 * The queries and writes of this DAO, as Room implements them in TagDao_Impl.
 */
abstract class TagDao {
    abstract suspend fun insert(tag: Tag): Unit

    abstract suspend fun updateDirty(id: TagId)

    abstract suspend fun markSyncedByItemType(syncItemType: SyncItemType)

    abstract suspend fun findIdsByStatus(status: AnnotationStatusType, otherStatus: AnnotationStatusType): List<TagId>
}

