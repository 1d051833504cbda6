/*
 * Lists, for each downloaded catalog language, the most recent general conference as a single
 * lesson source, with the language's native and localized names. Catalog lookups give the
 * conference's item id, title and image, and a language whose conference uri has no matching item
 * is left out.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other

import java.net.URI
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.unitprogram.EQRSLessonCatalogSourceItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.EQRSLessonContentItemsAvailableForLocale
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * The general conference a lesson can be chosen from in each of the other downloaded languages,
 * grouped by language; the screen's own language comes first.
 */
class GetEQRSLessonAdminOtherItemsUiStateUseCase(
    private val languageRepository: LanguageRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val catalogRepository: CatalogRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val uriUtil: UriUtil,
) {
    /**
     * In April and October the conference just held may not be published yet in every language,
     * so the first one available is taken then.
     */
    suspend fun getConferencesForDownloadedLocales(locale: LocaleIso3, isAprilOrOctober: Boolean): List<EQRSLessonContentItemsAvailableForLocale> {
        // Read once, so every language is resolved against the same day.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // sortedBy on a Boolean puts false first and keeps order otherwise, so for downloaded
        // locales A, B, C with locale B the result is B, A, C.
        return downloadCatalogRepository.getDownloadedCatalogLocales()
            .sortedBy { it != locale }
            .mapNotNull { downloadedLocale ->
                val conferenceUri = uriUtil.getLastGeneralConferenceUri(downloadedLocale, isAprilOrOctober, today)
                // The uri string is parsed with URI, which throws on a malformed string; a uri
                // with no catalog item id drops that language from the list.
                val itemId = uriUtil.findItemIdByUri(downloadedLocale, URI(conferenceUri), false) ?: return@mapNotNull null
                // One source item per language; a missing native name becomes an empty string.
                EQRSLessonContentItemsAvailableForLocale(
                    locale = downloadedLocale,
                    nativeLanguageName = languageRepository.getLanguageNativeNameByLocale(downloadedLocale).orEmpty(),
                    localizedLanguageName = languageRepository.getLocalizedLanguageName(downloadedLocale),
                    availableContentItemsForLocale = listOf(
                        EQRSLessonCatalogSourceItem(
                            uri = conferenceUri,
                            title = catalogRepository.getLibraryItemTitle(downloadedLocale, itemId),
                            imageAssetId = catalogRepository.getImageAssetIdByItemId(downloadedLocale, itemId),
                            imageRenditions = catalogRepository.getImageRenditionsByItemId(downloadedLocale, itemId),
                            itemId = itemId,
                        ),
                    ),
                )
            }
    }
}
