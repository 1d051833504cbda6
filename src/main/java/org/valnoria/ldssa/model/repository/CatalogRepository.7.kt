/*
 * Reads counts, names, identifiers and item lists out of a catalog database chosen by locale, with
 * every call going through catalogDatabase, itemDao or subitemMetadataDao for that locale. Each
 * lookup is a null-safe chain, so if the locale yields no database or DAO, the call returns a
 * fallback instead of failing: 0 for counts, an empty string for names and ids, an empty list for
 * lists, or null.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Holds no state of its own, so calls for different locales do not affect one another.
 */
class CatalogRepository {

    // #region Source

    suspend fun getSecureContentCount(locale: String?) = catalogDatabase(locale)?.catalogSourceDao()?.findCountByType(CatalogItemSourceType.SECURE) ?: 0

    /**
     * Unlike the count and speaker lookups, this gives no fallback, so callers get null when the
     * locale has no database.
     */
    suspend fun getSourceTypeName(sourceId: Long, locale: String?): String? = catalogDatabase(locale)?.catalogSourceDao()?.getSourceTypeName(sourceId)

    // #endregion

    // #region Item

    suspend fun getSacramentMeetingMusicSourceItems(locale: String?, hymnUriList: ArrayList<String>) =
        itemDao(locale)?.getSacramentMeetingMusicHymnsSourceItem(hymnUriList) ?: emptyList()

    // Tries each known hymn book uri in turn until one exists for the locale
    suspend fun getSacramentMusicItemInfoByLocale(locale: String?): ItemInfo? =
        getContentInfoByUri(locale, "/manual/hymns")
            ?: getContentInfoByUri(locale, "/manual/hymns-and-childrens-songs")
            ?: getContentInfoByUri(locale, "/manual/a-collection-of-hymns-and-childrens-songs")

    // #endregion

    // #region SpeakerId

    suspend fun getSpeakerIdById(id: Long, locale: String?): String = catalogDatabase(locale)?.speakerDao()?.getSpeakerIdById(id) ?: ""

    // #endregion

    // #region SpeakerName

    suspend fun getSpeakerNameBySubitemId(locale: String?, subitemId: SubitemId?): String =
        catalogDatabase(locale)?.speakerSubitemDao()?.getSpeakerIdBySubitemId(subitemId) ?: ""

    // #endregion

    // #region Speaker

    suspend fun getSpeakersCount(locale: String) = catalogDatabase(locale)?.speakerDao()?.findCount() ?: 0

    // #endregion

    // #region Subitem

    suspend fun getSubitemCountByItemUri(locale: String?, itemUri: String): Int =
        subitemMetadataDao(locale)?.getSubitemCountByItemUri(itemUri) ?: 0

    /**
     * Passes null straight through, so callers must handle a null result.
     */
    suspend fun getSubitemIdByUri(locale: String?, uri: String?): SubitemId? = subitemMetadataDao(locale)?.findSubitemIdByUri(uri)

    /**
     * A missing DAO for the locale gives an empty list, which looks the same as an item with no
     * subitems.
     */
    suspend fun getSubitemIdsByItemId(locale: String?, itemId: ItemId?): List<SubitemId> = subitemMetadataDao(locale)?.getSubitemIdsByItemId(itemId) ?: emptyList()

    // #endregion
}
