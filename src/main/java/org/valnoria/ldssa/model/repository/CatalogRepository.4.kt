/*
 * Looks up catalog items, item ids, image asset ids and cover renditions in the per-locale catalog
 * databases. Each lookup starts from the DAO for the given locale and returns null when that DAO
 * is absent. getItem, getItemIdBySubitemId and getImageRenditionsByItemId fall back to other
 * catalogs through CatalogDatabaseRepository or DownloadCatalogRepository.
 */
package org.valnoria.ldssa.model.repository

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import coil.util._Lifecycles
import javax.inject.Inject
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.catalog.item.Item
import org.valnoria.ldssa.model.db.catalog.item.`ItemDao_Impl$findById$2`
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

class CatalogRepository @Inject constructor(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
) {

    // Item
    suspend fun getItem(id: LocaleAndItemId): Item? =
        when {
            // An uninstalled catalog yields null without trying the fallback; otherwise a miss in
            // this locale retries in the database of the locale that getLocaleByItemId reports.
            !isCatalogInstalled(id.locale) -> null
            else -> itemDao(id.locale)?.findById(id.itemId)
                ?: getLocaleByItemId(id.locale, id.itemId)?.let { catalogDatabaseRepository.getDatabase(it.value)?.itemDao()?.findById(id.itemId) }
        }

    suspend fun getItemCount(locale: LocaleIso3): Int {
        // Returning -1 keeps a missing DAO distinct from an empty item table, which counts 0.
        val itemDao = itemDao(locale) ?: return -1
        // Counts all rows of the item table
        val query = ErrorUtils.acquire(0, "SELECT count(1) FROM item")
        return _Lifecycles.execute(itemDao.__db, CancellationSignal(), `ItemDao_Impl$findById$2`(itemDao, query, 5))
    }
    /**
     * Unlike getItemIdBySubitemId, this checks only the given locale and has no fallback.
     */
    suspend fun getItemIdBySubItemId(locale: LocaleIso3, subitemId: SubitemId): ItemId? =
        subitemMetadataDao(locale)?.findItemIdBySubItemId(subitemId)
    /**
     * A null argument gives null without any query.
     */
    suspend fun getItemIdBySubitemId(subitemIdAndLocale: SubitemIdAndLocale?): ItemId? =
        subitemIdAndLocale?.let { getItemIdBySubitemId(it.locale, it.subitemId) }

    // Falls back to the other downloaded catalogs when the given locale has no match
    suspend fun getItemIdBySubitemId(locale: LocaleIso3, subitemId: SubitemId): ItemId? =
        subitemMetadataDao(locale)?.findBySubitemId(subitemId)?.itemId
            ?: downloadCatalogRepository.getDownloadedCatalogLocales().filter { it != locale }.firstNotNullOfOrNull {
                // The given locale is skipped because it was already queried; the first non-null
                // id wins, in the order getDownloadedCatalogLocales returns.
                subitemMetadataDao(it)?.findBySubitemId(subitemId)?.itemId
            }

    suspend fun getItemIdBySubitemUri(locale: LocaleIso3, subitemUri: String): ItemId? =
        subitemMetadataDao(locale)?.findItemIdBySubitemUri(subitemUri)

    suspend fun getImageAssetIdByItemIdAndSubitemId(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId): ImageAssetId? =
        subitemMetadataDao(locale)?.findImageAssetIdByItemIdAndSubitemId(itemId, subitemId)
    suspend fun getImageAssetIdBySubitemUri(locale: LocaleIso3, subitemUri: String): ImageAssetId? =
        subitemMetadataDao(locale)?.findImageAssetIdBySubitemUri(subitemUri)

    /**
     * Raw cover renditions are wrapped in ImageRenditions only when found; a miss tries the other
     * downloaded locales, as getItemIdBySubitemId does.
     */
    suspend fun getImageRenditionsByItemId(locale: LocaleIso3, itemId: ItemId): ImageRenditions? =
        itemDao(locale)?.findImageCoverRenditionsById(itemId)?.let { ImageRenditions(it) }
            ?: downloadCatalogRepository.getDownloadedCatalogLocales().filter { it != locale }.firstNotNullOfOrNull {
                itemDao(it)?.findImageCoverRenditionsById(itemId)?.let { ImageRenditions(it) }
            }
}
