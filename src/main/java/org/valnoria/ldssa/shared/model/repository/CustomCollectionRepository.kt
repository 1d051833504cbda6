/*
 * Manages user-made collections of catalog items in the user-data database and keeps them flagged
 * for annotation sync. Local edits write through the collection and item DAOs, mark the collection
 * dirty and then call scheduleAnnotationSync so a later sync can send the change. The sync-side
 * methods work the other way: they store server data as clean, save server positions without
 * dirtying them, and clear dirty flags after a send. Multi-step writes run in immediate
 * transactions on the writer connection so they commit together. Deletion has two phases:
 * deleteCustomCollection marks the row and drops its items, and removeDeletedEntries later
 * hard-deletes the marked rows.
 */
package org.valnoria.ldssa.shared.model.repository

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import java.util.UUID
import kotlin.time.Clock
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionPosition
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

/**
 * scheduleAnnotationSync is invoked as a function with no arguments after each local change; it
 * only asks for a sync and does not wait for one.
 */
class CustomCollectionRepository(
    val userDataDatabase: UserDataDatabase,
    val catalogRepository: CatalogRepository,
    private val scheduleAnnotationSync: ScheduleAnnotationSync,
) {
    fun getAllCustomCollectionItemsFlow(customCollectionId: CustomCollectionId) =
        userDataDatabase.customCollectionDao().getAllCustomCollectionItemsFlow(customCollectionId)

    fun getAllCustomCollectionsFlow() =
        userDataDatabase.customCollectionDao().getAllCustomCollectionsFlow()

    /**
     * Exposes the getter to Java as allCustomCollectionsFlow; each read calls
     * getAllCustomCollectionsFlow again rather than caching a flow.
     */
    @get:JvmName("allCustomCollectionsFlow")
    val allCustomCollectionsFlow
        get() = getAllCustomCollectionsFlow()

    /**
     * Returns only the id of the row that createNewCustomCollection inserted.
     */
    suspend fun createCustomCollection(name: String): CustomCollectionId = createNewCustomCollection(name).id

    suspend fun updateCustomCollectionTitle(customCollectionId: CustomCollectionId, title: String) = renameCustomCollection(customCollectionId, title)

    /**
     * Each item's itemPosition is stored for its row (uniqueId is the CustomCollectionItem id), then
     * the collection is marked dirty once.
     */
    suspend fun updateCustomCollectionItems(customCollectionId: CustomCollectionId, items: List<CatalogDirectoryItem>) {
        userDataDatabase.useWriterConnection {
            it.immediateTransaction {
                // Items whose uniqueId is null are skipped without error, so only rows backed by a
                // stored item get a new position.
                items.forEach { item ->
                    item.uniqueId?.let { id -> userDataDatabase.customCollectionItemDao().updatePosition(item.itemPosition, customCollectionId, CustomCollectionItemId(id)) }
                }
                userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
            }
        }
        // Scheduled after the transaction has closed, so the sync sees the committed positions.
        scheduleAnnotationSync()
    }

    /**
     * Hard-deletes each TRASHED or DELETED collection with its items.
     */
    suspend fun removeDeletedEntries() {
        // Each id is purged as its own pair of deletes; the purges are not grouped in one
        // transaction.
        userDataDatabase.customCollectionDao().findIdsByStatus(AnnotationStatusType.TRASHED, AnnotationStatusType.DELETED)
            .forEach { purgeCustomCollection(it) }
    }

    /**
     * Clears the dirty flags of the collections (and their order) the last sync sent.
     */
    suspend fun syncSetAllNotDirty() {
        // Collection content and collection order carry separate sync flags, so both must be
        // cleared.
        userDataDatabase.customCollectionDao().updateAllSyncSuccess(SyncItemType.CUSTOM_COLLECTION)
        userDataDatabase.customCollectionDao().updateAllSortSyncSuccess(SyncItemType.CUSTOM_COLLECTION_SORT)
    }

    suspend fun getAllItemIdsInCustomCollection(customCollectionId: CustomCollectionId) =
        userDataDatabase.customCollectionItemDao().getAllItemIdsInCustomCollection(customCollectionId)

    suspend fun getCustomCollectionCount() =
        userDataDatabase.customCollectionDao().getCustomCollectionCount(AnnotationStatusType.ACTIVE)

    /**
     * Items go first so no item rows are left pointing at a removed collection. Returns true only
     * when the collection row itself was deleted; an id already purged gives 0 and false.
     */
    suspend fun purgeCustomCollection(customCollectionId: CustomCollectionId): Boolean {
        userDataDatabase.customCollectionItemDao().deleteAllCustomCollectionItemsInCustomCollection(customCollectionId)
        val deletedCount = userDataDatabase.customCollectionDao().deleteCustomCollection(customCollectionId)
        return deletedCount > 0
    }

    suspend fun addItemsToCollection(customCollectionId: CustomCollectionId, locale: LocaleIso3, itemIds: List<ItemId>): Int {
        // Read before the transaction opens. An empty collection gives null, so the first new item
        // gets position 1; with a max of 4, adding three ids gives positions 5, 6 and 7.
        var maxDisplayOrder = userDataDatabase.customCollectionItemDao().getMaxDisplayOrder(customCollectionId) ?: 0
        var count = 0
        userDataDatabase.useWriterConnection {
            it.immediateTransaction {
                itemIds.forEach { itemId ->

                    maxDisplayOrder += 1
                    // The library title comes first; the catalog item's title is used only when
                    // this one is blank.
                    var title = catalogRepository.getLibraryItemTitle(locale, itemId)

                    // Try to get the title even if not in library
                    var imageRenditions: ImageRenditions? = null
                    var imageAssetId: ImageAssetId? = null
                    // If the catalog has no entry for this locale and id, the image fields stay
                    // null and the library title is kept even when blank.
                    catalogRepository.getItem(LocaleAndItemId(itemId, locale))?.let { item ->
                        if (title.isBlank()) { title = item.title }
                        imageRenditions = item.imageRenditions
                        imageAssetId = item.imageAssetId
                    }

                    userDataDatabase.customCollectionItemDao().insert(
                        CustomCollectionItem(
                            id = CustomCollectionItemId(UUID.randomUUID().toString()),
                            customCollectionId = customCollectionId,
                            locale = locale,
                            itemId = itemId,
                            position = maxDisplayOrder,
                            title = title,
                            imageRenditions = imageRenditions,
                            imageAssetId = imageAssetId,
                        )
                    )
                    // On a normal return the count equals itemIds.size, because any failing insert
                    // ends the method with an exception.
                    count++
                }
                // The collection is marked dirty once, after all inserts, and the sync is
                // requested before the transaction commits.
                userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
                scheduleAnnotationSync()
            }
        }
        return count
    }

    /**
     * The delete and the dirty mark are separate statements with no transaction around them.
     */
    suspend fun removeItemFromCollection(customCollectionId: CustomCollectionId, customCollectionItemId: CustomCollectionItemId) {
        userDataDatabase.customCollectionItemDao().delete(customCollectionItemId)
        userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
        scheduleAnnotationSync()
    }

    suspend fun createNewCustomCollection(name: String): CustomCollection {
        // The new collection goes after every existing one; with a highest position of 3 it gets
        // 4, and an empty table gives 1.
        val displayOrder = (userDataDatabase.customCollectionDao().getMaxDisplayOrder() ?: 0) + 1
        val customCollection = CustomCollection(
            position = displayOrder,
            name = name.trim(),
            lastModified = Clock.System.now(),
        )
        // No updateDirty call is made here; the new row's sync state comes from CustomCollection's
        // own defaults.
        userDataDatabase.customCollectionDao().insert(customCollection)
        scheduleAnnotationSync()
        return customCollection
    }

    suspend fun renameCustomCollection(customCollectionId: CustomCollectionId, name: String) {
        // The time is taken once, so the stored modifiedDate matches the moment of the rename.
        val modifiedDate = Clock.System.now()
        userDataDatabase.customCollectionDao().update(
            name = name.trim(),
            modifiedDate = modifiedDate,
            customCollectionId = customCollectionId,
        )
        userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
        scheduleAnnotationSync()
    }

    /**
     * Marks the collection as deleted and removes its items, in one transaction. Use
     * purgeCustomCollection for physical removal of the collection.
     */
    suspend fun deleteCustomCollection(customCollectionId: CustomCollectionId) {
        userDataDatabase.useWriterConnection {
            it.immediateTransaction {
                // The row is marked rather than removed so the deletion can still be synced;
                // removeDeletedEntries or purgeCustomCollection removes it later.
                userDataDatabase.customCollectionDao().updateDeleted(customCollectionId)
                // Delete children
                userDataDatabase.customCollectionItemDao().deleteAllCustomCollectionItemsInCustomCollection(customCollectionId)
                scheduleAnnotationSync()
            }
        }
    }

    /**
     * Stores collection positions received from the server; they are not marked dirty and no sync
     * is scheduled.
     */
    suspend fun syncSavePositions(positions: List<CustomCollectionPosition>) {
        // Each position is written as its own statement, with no transaction around the loop.
        positions.forEach { customCollectionPosition ->
            userDataDatabase.customCollectionDao().updatePositionAndResetDirtyPosition(
                customCollectionPosition.customCollectionId,
                customCollectionPosition.position,
            )
        }
    }

    /**
     * Stores a collection received from the server as clean and synced, so it is not sent back,
     * together with its items; a null list adds no items.
     */
    suspend fun syncSaveCustomCollection(customCollection: CustomCollection, customCollectionItems: List<CustomCollectionItem>?) {
        // The copy forces dirty to false and syncedToServer to true whatever the server object
        // carried.
        userDataDatabase.customCollectionDao().insert(customCollection.copy(dirty = false, syncedToServer = true))
        customCollectionItems?.forEach {
            // An upsert, so an item that is already stored is updated instead of being added
            // twice.
            userDataDatabase.customCollectionItemDao().upsert(it)
        }
    }

    /**
     * Wraps each raw row id in CustomCollectionId so callers get domain positions.
     */
    suspend fun getAllDirtyCustomCollectionPositions(): List<CustomCollectionPosition> =
        userDataDatabase.customCollectionDao().getAllDirtyCustomCollectionPositions()
            .map { CustomCollectionPosition(CustomCollectionId(it.id), it.position) }

    suspend fun updateCollectionPositions(customCollectionIds: ArrayList<CustomCollectionId>) {
        userDataDatabase.useWriterConnection {
            it.immediateTransaction {
                // Positions are 1-based and follow list order: for the ids [c, a, b], c gets 1, a
                // gets 2 and b gets 3.
                var position = 0
                customCollectionIds.forEach { customCollectionId ->
                    userDataDatabase.customCollectionDao().updateDisplayOrder(customCollectionId, ++position)
                    userDataDatabase.customCollectionDao().updateDirty(customCollectionId)
                    // Called once per collection, inside the transaction, before the new order
                    // commits.
                    scheduleAnnotationSync()
                }
            }
        }
    }
}
