/*
 * Resolves catalog item ids for a locale by querying that locale's catalog database through DAO
 * lookups. When the database or a DAO is null, lookups return an empty list or null. The uri
 * lookup retries with ever shorter parent paths. Collection results pair each id with the
 * requested locale. Listing installed role catalog names also prunes entries that the catalog no
 * longer lists as secure sources.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

class CatalogRepository(
    val glDatabaseWrapper: GlDatabaseWrapper,
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
) {
    fun catalogDatabase(locale: LocaleIso3) = catalogDatabaseRepository.getDatabase(locale)
    
    suspend fun findItemIdByUriPath(locale: LocaleIso3, uriPath: String, includeMetadata: Boolean): ItemId? {
        var testUri = uriPath
        // Walk up the uri path until an item is found or no parent path remains
        while (true) {
            val itemId = getItemIdByUri(locale, testUri, includeMetadata)
            if (itemId != null) return itemId

            // Each pass drops the last segment, so "/a/b/c" tries "/a/b/c", then "/a/b", then
            // "/a". Trimming "/a" gives an empty string and the search ends with null. A path with
            // no slash trims to itself and stops after one try.
            testUri = testUri.substringBeforeLast("/")
            if (testUri.isEmpty() || testUri == "/" || !testUri.contains("/")) return null
        }
     }

    /**
     * includeHidden selects the query that keeps obsolete items, and each id is wrapped with the
     * given locale.
     */
    suspend fun getAllItemIdsByCollectionId(locale: LocaleIso3, collectionId: Long, includeHidden: Boolean) =
        if (includeHidden) {
            libraryCollectionDao(locale)?.findAllItemIdsByCollectionId(collectionId)
        } else {
            libraryCollectionDao(locale)?.findAllNonObsoleteItemIdsByCollectionId(collectionId)
        }
            ?.map { LocaleAndItemId(locale, it.value) }
            ?: emptyList()
    
    suspend fun getAllItemIdsBySourceType(locale: LocaleIso3, type: CatalogItemSourceType): List<ItemId> {
        val itemDao = itemDao(locale) ?: return emptyList()
        return itemDao.getAllItemIdsBySourceType(type) ?: emptyList()
    }
    
    suspend fun getAllItemIdsByUris(locale: LocaleIso3, uris: List<String>): List<ItemId> {
        val itemDao = itemDao(locale) ?: return emptyList()
        return itemDao.getAllIdsByUri(uris) ?: emptyList()
    }

    suspend fun getAllMusicSubitemsForTopic(topicId: Long, locale: LocaleIso3, itemId: ItemId?) =
        catalogDatabase(locale)?.publicationTopicDao()?.getAllMusicSubitemsForTopic(topicId, PublicationTopicCollectionType.SACRAMENT_MUSIC, itemId) ?: emptyList()
    
    suspend fun getAllRoleCatalogInstalledNames(locale: LocaleIso3): List<String> {
        // Names of the secure sources in the catalog
        val installedRoleCatalogIds = catalogDatabase(locale)?.catalogSourceDao()?.getNamesByType(CatalogItemSourceType.SECURE)

        // Delete installed role catalogs that are not secure sources in the catalog
        return roleCatalogDao().getAllInstalledNames(locale)
            .filter {
                // Deletion runs inside the filter, so the returned list holds only the kept names.
                // If the catalog database or its DAO is null, the id list is null and every
                // installed name is deleted.
                if (installedRoleCatalogIds?.contains(it) != true) {
                    roleCatalogDao().delete(locale, it)
                    false
                } else {
                    true
                }
            }
    }
    
}
