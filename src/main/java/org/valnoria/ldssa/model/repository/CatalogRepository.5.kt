/*
 * Resolves catalog entries to ids, titles, uris, collection ids and locales by passing each query
 * to a per-locale database DAO. A missing database or row gives null, or an empty string for the
 * two title lookups that return String. Lookups by uri and by item id check the requested locale
 * first, then the other downloaded locales, returning the first match; results depend on which
 * catalogs are downloaded at call time.
 */
package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId

// Lookups that find item ids, titles, uris, library collection ids and locales,
// searching the given locale's catalog first and then the other downloaded catalogs.
class CatalogRepository(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
) {


    suspend fun getItemIdByUri(locale: String, uri: String, localOnly: Boolean): String? {
        // The requested locale is queried only when its catalog is installed; otherwise the search
        // goes straight to the other downloaded locales.
        val installedCatalogItemId = if (isCatalogInstalled(locale)) {
            catalogDatabaseRepository.getDatabase(locale)?.itemDao()?.findIdByUri(uri)
        } else null
        if (installedCatalogItemId != null) {
            return installedCatalogItemId
        }

        if (!localOnly) {
            // Skips the already-checked locale; with en requested and downloaded [en, es, fr]
            // where es and fr hold the uri, es is returned.
            downloadCatalogRepository.getDownloadedCatalogLocales().filter { it.value != locale }
                .forEach {
                    val downloadCatalogItemId = itemDao(it.value)?.findIdByUri(uri)
                    if (downloadCatalogItemId != null) {
                        return downloadCatalogItemId
                    }
                }
        }

        // Also reached when localOnly stops the search after the requested locale.
        Logger.d("Failed to find itemId from uri: [$uri]... (not found in any downloaded catalog)")
        return null
    }

    suspend fun getItemSourceTypeBySourceTypeId(id: Long, locale: String): Int? {
        return catalogDatabase(locale)?.catalogSourceDao()?.findTypeById(id)
    }

    suspend fun getItemTitle(id: LocaleAndItemId): String? {
        return itemDao(id.locale)?.findTitleById(id.itemId)
    }

    suspend fun getItemTitle(locale: String, itemId: String): String? {
        return itemDao(locale)?.findTitleById(itemId)
    }

    /**
     * Absence and an empty title both come back as "".
     */
    suspend fun getItemTitleByUri(locale: String, uri: String): String {
        return itemDao(locale)?.findTitleByUri(uri) ?: ""
    }

    suspend fun getItemUriByItemId(locale: String, itemId: String): String? {
        return itemDao(locale)?.findUriById(itemId)
    }

    suspend fun getLibraryCollectionIdByUri(locale: String, uri: String): CollectionId? {
        return libraryCollectionDao(locale)?.findIdByUri(uri)?.let { CollectionId(it) }
    }

    suspend fun getLibraryItemTitle(locale: String, itemId: String): String {
        return catalogDatabase(locale)?.libraryItemDao()
            ?.findItemTitleByItemId(itemId) ?: ""
    }

    suspend fun getLocaleByItemId(startingLocale: String, itemId: String): String? {
        // Compared with true because a null DAO makes the chain yield null.
        if (itemDao(startingLocale)?.findContainsId(itemId) == true) {
            return startingLocale
        }
        downloadCatalogRepository.getDownloadedCatalogLocales()
            .filter { it.value != startingLocale }.forEach { locale ->
            val containsItemId = itemDao(locale.value)?.findContainsId(itemId) ?: false
            if (containsItemId) {
                return locale.value
            }
        }
        return null
    }

}
