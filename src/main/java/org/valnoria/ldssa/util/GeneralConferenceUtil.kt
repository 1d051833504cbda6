/*
 * Derives general conference details for a locale from a URI that UriUtil builds for a given date.
 * Every public method starts from that URI. Two methods resolve it to a library item id and query
 * CatalogRepository for the title or images. The others parse its last segment or substring-match
 * it against a url. When no item is found, callers get a localized not-available card or an empty
 * title rather than an error.
 */
package org.valnoria.ldssa.util

import android.app.Application
import java.net.URI
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.repository.CatalogRepository

class GeneralConferenceUtil(
    val application: Application,
    val catalogRepository: CatalogRepository,
    val languageRepository: LanguageRepository,
    val uriUtil: UriUtil,
) {
    /**
     * today defaults to the device's current date in the system time zone, and callers can pass a
     * fixed date to pin the result.
     */
    suspend fun getCurrentGeneralConference(iso3: LocaleIso3, displayFirstAvailable: Boolean = true, today: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())): GeneralConferenceInfo {
        val generalConferenceUri = URI(uriUtil.getLastGeneralConferenceUri(iso3, displayFirstAvailable, today))
        val libraryItemId = uriUtil.findItemIdByUri(iso3, generalConferenceUri, true)

        // A null id means the URI matched no item for this locale. The card then shows a localized
        // not-available title built from the conference label and the language name, with every
        // other field null.
        return if (libraryItemId == null) {
            GeneralConferenceInfo(
                title = application.getString(
                    R.string.content_not_available_in_selected_language,
                    application.getString(R.string.general_conference),
                    languageRepository.getLocalizedLanguageName(iso3)
                ),
                subtitle = null,
                imageAssetId = null,
                imageRenditions = null,
                itemId = null
            )
        } else {
            // Three separate catalog queries use the same locale and item id. The item title
            // becomes the subtitle under the fixed conference label.
            val generalConference = catalogRepository.getLibraryItemTitle(iso3, libraryItemId)
            val imageRenditions = catalogRepository.getImageRenditionsByItemId(iso3, libraryItemId)
            val imageAssetId = catalogRepository.getImageAssetIdByItemId(iso3, libraryItemId)

            GeneralConferenceInfo(
                title = application.getString(R.string.general_conference),
                subtitle = generalConference,
                imageAssetId = imageAssetId,
                imageRenditions = imageRenditions,
                itemId = libraryItemId
            )
        }
    }

    /**
     * Returns the last general conference month as an int
     */
    suspend fun getLastGeneralConferenceMonth(
        iso3: LocaleIso3,
        displayFirstAvailable: Boolean,
        today: LocalDate
    ): Int {
        // the month is the last "/" separated segment of the uri
        val generalConferenceUri = uriUtil.getLastGeneralConferenceUri(iso3, displayFirstAvailable, today)
        // toInt throws NumberFormatException if that segment is not all digits. For example, a
        // trailing slash leaves an empty segment.
        return generalConferenceUri.substringAfterLast("/").toInt()
    }

    suspend fun getCurrentGeneralConferenceTitle(
        iso3: LocaleIso3,
        displayFirstAvailable: Boolean,
        today: LocalDate
    ): String {
        val generalConferenceUriString = uriUtil.getLastGeneralConferenceUri(iso3, displayFirstAvailable, today)
        val generalConferenceUri = URI(generalConferenceUriString)
        // An unresolved URI yields an empty string instead of an error.
        val libraryItemId = uriUtil.findItemIdByUri(iso3, generalConferenceUri, true)
            ?: return ""
        val generalConferenceTitle = catalogRepository.getLibraryItemTitle(iso3, libraryItemId)
        return generalConferenceTitle
    }

    suspend fun showParagraphNumbers(iso3: LocaleIso3, url: String, today: LocalDate): Boolean {
        val currentMonthUri = uriUtil.getLastGeneralConferenceUri(iso3, false, today)
        // This is a plain substring test, so any url that contains the current conference URI
        // qualifies, including deeper paths. Both lookups pass false for displayFirstAvailable.
        if (url.contains(currentMonthUri)) return true

        // In April or October, a url for the date six months earlier also qualifies. For today =
        // 2024-04-10, the second lookup uses 2023-10-10. In any other month, only the current URI
        // counts.
        return if (today.month == Month.APRIL || today.month == Month.OCTOBER) {
            val previousMonthUri = uriUtil.getLastGeneralConferenceUri(iso3, false, today.minus(6, DateTimeUnit.MONTH))
            url.contains(previousMonthUri)
        } else false
    }
}
