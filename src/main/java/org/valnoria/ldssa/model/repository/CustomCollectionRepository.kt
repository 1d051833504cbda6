package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import com.google.android.gms.flags.impl.zza
import `j$`.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.model.data.CustomCollectionPosition
import org.valnoria.ldssa.model.data.ItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.model.db.userdata.customcollection.CustomCollectionDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollection.`CustomCollectionDao_Impl$deleteById$2`
import org.valnoria.ldssa.model.db.userdata.customcollection.`CustomCollectionDao_Impl$findCount$2`
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.CustomCollectionItemDao_Impl
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.`CustomCollectionItemDao_Impl$delete$2`
import org.valnoria.ldssa.model.db.userdata.customcollectionitem.`CustomCollectionItemDao_Impl$findAll$2`
import org.valnoria.ldssa.model.db.userdata.tag.`TagDao_Impl$markTrashed$2`
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.CustomCollectionItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleId
import org.valnoria.ldssa.work.WorkScheduler

class CustomCollectionRepository(
    private val userDataDatabaseWrapper: UserDataDatabaseWrapper,
    private val catalogRepository: CatalogRepository,
    private val workScheduler: WorkScheduler,
) {

    fun customCollectionDao(): CustomCollectionDao_Impl {
        return userDataDatabase().customCollectionDao()
    }

    fun customCollectionItemDao(): CustomCollectionItemDao_Impl {
        return userDataDatabase().customCollectionItemDao()
    }

    fun userDataDatabase(): UserDataDatabase {
        return userDataDatabaseWrapper.getDatabase()
    }

    fun getAllCustomCollectionsFlow(): Flow<List<*>> {
        val dao = customCollectionDao()
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT -1 AS id,\n               '' AS itemId,\n               CustomCollection.id AS uniqueId,\n               CustomCollection.name AS title,\n               0 AS parentCollectionId,\n               'CUSTOM_COLLECTION' AS type,\n               'DEFAULT' AS collectionType,\n               NULL AS uri,\n               0 AS librarySectionId,\n               0 AS sectionId,\n               NULL AS sectionTitle,\n               NULL AS imageRenditions,\n               null AS imageAssetId,\n               0 AS sectionPosition,\n               CustomCollection.position AS itemPosition,\n               '' AS locale\n        FROM CustomCollection\n\t\tWHERE CustomCollection.status = 'ACTIVE'\n        ORDER BY CustomCollection.position\n    ",
            0,
        )
        return CoroutinesRoom.createFlow(
            dao.__db,
            false,
            arrayOf("CustomCollection"),
            `CustomCollectionDao_Impl$findCount$2`(dao, query, 2),
        )
    }

    fun getAllCustomCollectionItemsFlow(customCollectionId: CustomCollectionId): Flow<List<*>> {
        val dao = customCollectionDao()
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT CustomCollectionItem.id AS id,\n               CustomCollectionItem.id AS uniqueId,\n               CustomCollectionItem.title AS title,\n               0 AS parentCollectionId,\n               'CUSTOM_COLLECTION_CONTENT_ITEM' AS type,\n               'DEFAULT' AS collectionType,\n               NULL AS uri,\n               0 AS librarySectionId,\n               CustomCollection.id AS sectionId,\n               CustomCollection.name AS sectionTitle,\n               CustomCollectionItem.itemId AS itemId,\n               CustomCollectionItem.imageRenditions AS imageRenditions,\n               CustomCollectionItem.imageAssetId,\n               0 AS sectionPosition,\n               CustomCollectionItem.position AS itemPosition,\n               locale\n        FROM CustomCollectionItem\n                 JOIN customCollection ON CustomCollection.id = CustomCollectionItem.customCollectionId\n        WHERE CustomCollectionItem.customCollectionId = ?\n        ORDER BY CustomCollectionItem.position\n    ",
            1,
        )
        query.bindString(1, customCollectionId.value)
        return CoroutinesRoom.createFlow(
            dao.__db,
            false,
            arrayOf("CustomCollectionItem", "customCollection"),
            `CustomCollectionDao_Impl$findCount$2`(dao, query, 1),
        )
    }

    suspend fun getAllDirtyCustomCollectionPositions(): List<CustomCollectionPosition> {
        val dao = customCollectionDao()
        val query = RoomSQLiteQuery.acquire("SELECT id, position FROM CustomCollection WHERE dirtyPosition = 1", 0)
        val positions: List<ItemPosition> = CoroutinesRoom.execute(
            dao.__db,
            false,
            CancellationSignal(),
            `CustomCollectionDao_Impl$findCount$2`(dao, query, 5),
        )
        return positions.map {
            CustomCollectionPosition(id = CustomCollectionId(it.id), position = it.position)
        }
    }

    suspend fun getAllItemIdsInCustomCollection(customCollectionId: CustomCollectionId): List<*> {
        val dao = customCollectionItemDao()
        val query = RoomSQLiteQuery.acquire("SELECT itemId, locale FROM CustomCollectionItem WHERE customCollectionId = ?", 1)
        query.bindString(1, customCollectionId.value)
        return CoroutinesRoom.execute(
            dao.__db,
            false,
            CancellationSignal(),
            `CustomCollectionItemDao_Impl$findAll$2`(dao, query, 2),
        )
    }

    suspend fun createNewCustomCollection(name: String): CustomCollection {
        val dao = customCollectionDao()
        val query = RoomSQLiteQuery.acquire("SELECT max(position) FROM customCollection", 0)
        val currentMaxPos: Int? = CoroutinesRoom.execute(
            dao.__db,
            false,
            CancellationSignal(),
            `CustomCollectionDao_Impl$findCount$2`(dao, query, 8),
        )
        val maxPos = currentMaxPos ?: 0
        return CustomCollection(
            name = name.trim(),
            position = maxPos + 1,
            dateCreated = OffsetDateTime.now(),
        ).also { customCollectionDao().insert(it) }
            .also { workScheduler.scheduleAnnotationSync() }
    }

    suspend fun addItemsToCollection(
        customCollectionId: CustomCollectionId,
        locale: LocaleId,
        items: List<CustomCollectionItem>,
    ): Int {
        val itemDao = customCollectionItemDao()
        val query = RoomSQLiteQuery.acquire("SELECT max(position) FROM CustomCollectionItem WHERE customCollectionId = ?", 1)
        query.bindString(1, customCollectionId.value)
        val currentMaxPos: Int? = CoroutinesRoom.execute(
            itemDao.__db,
            false,
            CancellationSignal(),
            `CustomCollectionItemDao_Impl$findAll$2`(itemDao, query, 4),
        )
        // New items are appended after the highest existing position
        var maxPos = currentMaxPos ?: 0

        var count = 0
        userDataDatabase().withTransaction {
            items.forEach { item ->
                customCollectionDao().updateDirty(customCollectionId)
                customCollectionItemDao().insert(
                    item.copy(
                        customCollectionId = customCollectionId,
                        position = ++maxPos,
                        locale = locale,
                    )
                )
                count++
            }
        }

        return count
    }

    suspend fun removeItemFromCollection(
        customCollectionId: CustomCollectionId,
        itemId: ItemId,
    ) {
        val itemDao = customCollectionItemDao()
        CoroutinesRoom.execute(itemDao.__db, true, `CustomCollectionItemDao_Impl$delete$2`(itemDao, itemId.value, 0))
        customCollectionDao().updateDirty(customCollectionId)
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun getCustomCollectionIdByCustomCollectionItemId(customCollectionItemId: CustomCollectionItemId): CustomCollectionId? {
        return customCollectionItemDao().findCustomCollectionIdById(customCollectionItemId)
    }

    suspend fun deleteCustomCollection(customCollectionId: CustomCollectionId) {
        userDataDatabase().withTransaction {
            customCollectionDao().markTrashed(customCollectionId = customCollectionId)
            customCollectionDao().updateDirty(customCollectionId = customCollectionId)
        }
    }

    suspend fun renameCustomCollection(
        customCollectionId: CustomCollectionId,
        name: String,
    ) {
        val dao = customCollectionDao()
        val trimmedName = name.trim()
        CoroutinesRoom.execute(
            dao.__db,
            true,
            `TagDao_Impl$markTrashed$2`(dao, trimmedName, OffsetDateTime.now(), customCollectionId.value),
        )

        val updateDao = customCollectionDao()
        CoroutinesRoom.execute(
            updateDao.__db,
            true,
            zza(12, updateDao, OffsetDateTime.now(), customCollectionId.value),
        )
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun purgeCustomCollection(customCollectionId: CustomCollectionId): Boolean {
        customCollectionItemDao().deleteAllByCollectionId(customCollectionId)
        val dao = customCollectionDao()
        val deletedCount: Int = CoroutinesRoom.execute(
            dao.__db,
            true,
            `CustomCollectionDao_Impl$deleteById$2`(dao, customCollectionId.value, 0),
        )
        return deletedCount > 0
    }

    suspend fun getCustomCollectionCount(): Int {
        val dao = customCollectionDao()
        val status = AnnotationStatusType.ACTIVE
        val query = RoomSQLiteQuery.acquire("SELECT count(1) FROM CustomCollection WHERE status = ?", 1)
        query.bindString(1, CustomCollectionDao_Impl.__AnnotationStatusType_enumToString(status))
        return CoroutinesRoom.execute(
            dao.__db,
            false,
            CancellationSignal(),
            `CustomCollectionDao_Impl$findCount$2`(dao, query, 0),
        )
    }
}
