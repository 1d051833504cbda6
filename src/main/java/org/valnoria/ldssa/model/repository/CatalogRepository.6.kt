/*
 * Answers catalog queries for one locale at a time through that locale's catalog database and
 * DAOs. Most methods turn a null database or DAO lookup into null, false or an empty list instead
 * of failing. The two music methods count an item's media rows by type, then choose a type in the
 * caller's preferred order and fall back to the other one. The subitem lookup searches the given
 * catalog first, then each other downloaded catalog listed by DownloadCatalogRepository.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.catalog.publicationtopic.PublicationTopicCollectionType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.content.item.DisplayContentAsType
import org.valnoria.ldssa.ux.content.item.DisplayContentTypeOptions
import org.valnoria.ldssa.ux.content.item.musicxml.SheetMusicDisplayType

class CatalogRepository(
    val downloadCatalogRepository: DownloadCatalogRepository,
) {
    /**
     * Returns the preferred sheet-music type if the item has any rows of it, otherwise the other
     * type, otherwise null; for example, preferring Pdf when only MusicXML rows exist gives
     * MUSIC_XML_ZIP.
     */
    suspend fun getPreferredMusicMediaType(
        localeAndItemId: LocaleAndItemId,
        preferredSheetMusicType: SheetMusicDisplayType,
    ): ItemMediaType? {
        // A null count, when no DAO is available for the locale, is treated the same as zero rows.
        val hasMusicXml = itemMediaDao(localeAndItemId.locale)
            ?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.MUSIC_XML_ZIP)
            ?.let { it > 0 } ?: false
        val hasPdf = itemMediaDao(localeAndItemId.locale)
            ?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.PDF_ZIP)
            ?.let { it > 0 } ?: false

        return when (preferredSheetMusicType) {
            SheetMusicDisplayType.Music -> {
                if (hasMusicXml) ItemMediaType.MUSIC_XML_ZIP
                else if (hasPdf) ItemMediaType.PDF_ZIP
                else null
            }
            SheetMusicDisplayType.Pdf -> {
                if (hasPdf) ItemMediaType.PDF_ZIP
                else if (hasMusicXml) ItemMediaType.MUSIC_XML_ZIP
                else null
            }
        }
    }

    suspend fun getPublicationTopicsByCollectionType(
        locale: LocaleIso3,
        filterText: String,
        publicationTopicCollectionType: PublicationTopicCollectionType,
    ): List<Any> {
        // A missing database or DAO gives an empty list, so callers cannot tell it apart from no
        // matching topics.
        return catalogDatabase(locale)?.publicationTopicDao()?.findByCollectionType(
            publicationTopicCollectionType,
            filterText
        ) ?: emptyList()
    }

    /**
     * Returns the catalog language of the first catalog that contains the subitem, or null if none
     * does.
     */
    suspend fun getLocaleBySubitemId(locale: SubitemIdAndLocale?): LocaleIso3? {
        if (locale == null) return null
        val currentSubitemCount =
            subitemMetadataDao(locale.locale)?.findCountBySubitemId(locale.subitemId) ?: 0
        if (currentSubitemCount > 0) {
            return catalogDatabase(locale.locale)?.catalogLanguageDao()?.findLocale()
        } else {
            // Doesn't belong to current catalog. Let's find in other catalogs.
            val allLocales = downloadCatalogRepository.getDownloadedCatalogLocales()
            // The input locale was already checked above, so it is skipped here; the return inside
            // forEach leaves the whole function at the first catalog that has the subitem.
            allLocales.filter { it != locale.locale }
                .forEach {
                    val subitemCount =
                        subitemMetadataDao(it)?.findCountBySubitemId(locale.subitemId) ?: 0
                    if (subitemCount > 0) {
                        // This returns even when findLocale yields null, so later catalogs are not
                        // tried.
                        return catalogDatabase(it)?.catalogLanguageDao()?.findLocale()
                    }
                }
        }
        return null
    }

    suspend fun getNewItemsForDate(locale: LocaleIso3, date: OffsetDateTime): List<String> {
        return catalogDatabase(locale)?.libraryItemDao()?.findNewItemIds(date) ?: emptyList()
    }

    suspend fun getRootCollectionId(
        locale: LocaleIso3,
    ): String? {
        return catalogDatabase(locale)?.catalogLanguageDao()?.findRootLibraryCollectionId()
    }

    suspend fun getRoleCatalogBaseUrl(
        locale: LocaleIso3?,
        name: String,
    ): String? {
        return roleCatalogDao().findBaseUrl(locale, name)
    }

    /**
     * Pairs the chosen display type with a flag that says whether the other format is also
     * available; a null preference is handled like Music. For example, Pdf preferred with both
     * formats present gives PDF with true.
     */
    suspend fun getPreferredMusicDisplayMediaType(
        localeAndItemId: LocaleAndItemId,
        preferredSheetMusicType: SheetMusicDisplayType?,
        mediaType: ItemMediaType,
    ): DisplayContentTypeOptions {
        // The second check uses the caller's mediaType instead of always PDF_ZIP, but its result
        // is still shown as PDF.
        val hasMusicXml = itemMediaDao(localeAndItemId.locale)
            ?.findCountByItemIdAndType(localeAndItemId.itemId, ItemMediaType.MUSIC_XML_ZIP)
            ?.let { it > 0 } ?: false
        val hasSpecifiedMedia = itemMediaDao(localeAndItemId.locale)
            ?.findCountByItemIdAndType(localeAndItemId.itemId, mediaType)
            ?.let { it > 0 } ?: false

        return when (preferredSheetMusicType) {
            SheetMusicDisplayType.Music, null -> {
                // On each fallback the flag is false, because the preferred format was already
                // found to be missing.
                if (hasMusicXml) DisplayContentTypeOptions(DisplayContentAsType.MUSICXML, hasSpecifiedMedia)
                else if (hasSpecifiedMedia) DisplayContentTypeOptions(DisplayContentAsType.PDF, false)
                else DisplayContentTypeOptions(DisplayContentAsType.UNKNOWN, false)
            }

            SheetMusicDisplayType.Pdf -> {
                if (hasSpecifiedMedia) DisplayContentTypeOptions(DisplayContentAsType.PDF, hasMusicXml)
                else if (hasMusicXml) DisplayContentTypeOptions(DisplayContentAsType.MUSICXML, false)
                else DisplayContentTypeOptions(DisplayContentAsType.UNKNOWN, false)
            }
        }
    }

}
