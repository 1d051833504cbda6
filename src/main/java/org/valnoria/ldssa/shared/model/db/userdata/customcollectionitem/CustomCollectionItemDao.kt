package org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId

/**
 * The queries and writes of this DAO, as Room implements them in CustomCollectionItemDao_Impl.
 */
interface CustomCollectionItemDao {
    suspend fun upsert(item: CustomCollectionItem): Unit

    suspend fun update(item: CustomCollectionItem): Unit

    suspend fun delete(id: CustomCollectionItemId): Unit

    suspend fun getCustomCollectionId(id: CustomCollectionItemId): CustomCollectionId?
}

