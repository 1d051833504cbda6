/*
 * Prepares a catalog directory listing for display in Compose. The check method copies the list
 * but mutates the item objects themselves. It marks content items as installed by matching their
 * itemId, marks uninstalled ones unavailable when offline, and sets badge counts by item type. It
 * then clears badges for the listed content items and prepends the root items when the collection
 * is the root.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType.COLLECTION
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.mobile.network.NetworkUtil

class GetCatalogDirectoryItemsUseCase(
    private val badgeRepository: BadgeRepository,
    private val catalogRepository: CatalogRepository,
    private val customCollectionRepository: CustomCollectionRepository,
    private val downloadRepository: DownloadRepository,
    private val networkUtil: NetworkUtil,
) {
    // Marks installed / unavailable content items, fills in badge counts and prepends the root items for a root collection
    suspend fun check(
        locale: LocaleIso3,
        collectionId: CollectionId,
        directoryItems: List<CatalogDirectoryItem>,
        installedItems: List<LocaleAndItemId>,
        rootItems: List<CatalogDirectoryItem>,
    ): SnapshotStateList<CatalogDirectoryItem> {
        // Connectivity is read once, with metered networks counting as connected.
        val connected = networkUtil.isConnected(allowMetered = true)
        val items = directoryItems.toMutableList()
        val readDirectoryItemEntities = items.filter { it.type == COLLECTION_CONTENT_ITEM }
        // Every content item must carry an itemId, or this throws.
        val localeAndItemIds = readDirectoryItemEntities.map { LocaleAndItemId(locale = locale, itemId = it.itemId!!) }

        if (localeAndItemIds.isNotEmpty()) {
            // Matching is by itemId alone, so the locale in installedItems is ignored.
            val installedItemIds = installedItems.map { it.itemId }.toHashSet()

            val filteredItems = items.filter {
                it.type == COLLECTION_CONTENT_ITEM &&
                        it.itemId in installedItemIds
            }
            filteredItems.forEach { item ->
                item.installed = true
            }

            // When online, the available flag is left untouched.
            if (!connected) {
                items.filter { it.type == COLLECTION_CONTENT_ITEM && !it.installed }
                    .forEach { item ->
                        item.available = false
                    }
            }
        }

        items.forEach { item ->
            when (item.type) {
                COLLECTION -> {
                    // Collection items must have a non-null id here.
                    item.badgeCount = badgeRepository.getCountForCollection(CollectionId(item.id!!))
                }

                COLLECTION_CONTENT_ITEM -> {
                    item.badgeCount = badgeRepository.getCountForItem(item.itemId)
                }

                else -> {
                    item.badgeCount = 0
                }
            }
        }

        // This runs after the counts are read, so the counts still reflect the badges being
        // deleted.
        badgeRepository.deleteBadgesForItemsAsync(localeAndItemIds.map { it.itemId })

        if (catalogRepository.isRootCollection(locale, collectionId)) {
            // Root items are added after the badge and install passes, so those passes never
            // change them.
            items.addAll(0, rootItems)
        }

        return items.toMutableStateList()
    }
}
