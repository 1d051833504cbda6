/*
 * Prepares the data behind a sacrament meeting music admin screen and saves the music picked on
 * it. The dates from getMeetingDates are meant to be passed into sacramentMeetingMusicItems, which
 * groups the already selected subitems by date into one item per meeting. A hymn slot opens the
 * source picker through a route titled with that slot. The picked URI is then either saved as a
 * new subitem or written over an existing one, with titles and images read from the catalog. The
 * class keeps no state of its own: the chosen date, subtype and subitem id live with the caller
 * and are cleared through callbacks.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import android.app.Application
import android.text.format.DateUtils
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.saveSacramentMeetingMusicAsUnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Scoped to one ViewModel; unitProgramRepository is internal rather than private, so code in this
 * module can also reach it.
 */
@ViewModelScoped
class GetSacramentMeetingMusicAdminUiStateUseCase @Inject constructor(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val uriUtil: UriUtil,
    private val unitProgramUtil: UnitProgramUtil,
    private val remoteConfig: RemoteConfig,
) {

    companion object {
        // Sacrament hymns section by language
        private val HYMNS_SACRAMENT_SECTION = mapOf(
            LocaleIso3("ara") to 2,
            LocaleIso3("dan") to 5,
            LocaleIso3("kat") to 3,
            LocaleIso3("tha") to 0,
        )
    }

    /**
     * The meeting days to list: every [meetingDayOfWeek] of the current conference window (from the
     * last April or October through six months later), and every date that already has music.
     */
    @OptIn(ExperimentalTime::class)
    fun getMeetingDates(meetingDayOfWeek: DayOfWeek, musicDates: List<LocalDate>): List<LocalDate> {
        // The window is chosen from the device's current date in the system time zone, so it
        // shifts when either changes.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val windowStart = when {
            // January through March fall back to the previous year's October, so the window always
            // starts on the latest April 1 or October 1 on or before today.
            today.month >= Month.OCTOBER -> LocalDate(today.year, Month.OCTOBER, 1)
            today.month >= Month.APRIL -> LocalDate(today.year, Month.APRIL, 1)
            else -> LocalDate(today.year - 1, Month.OCTOBER, 1)
        }
        // The end is exclusive and seven months after the start; for example, a start of
        // 2024-04-01 gives an end of 2024-11-01, so October meetings are still listed.
        val windowEnd = windowStart.plus(7, DateTimeUnit.MONTH)
        val meetingDates = mutableListOf<LocalDate>()
        // The offset is the number of days to the first [meetingDayOfWeek] on or after the start:
        // for Sunday (7) and a start of Monday 2024-04-01 (1), (7 - 1 + 7) % 7 = 6 gives
        // 2024-04-07; a start already on that day gives 0.
        var date = windowStart.plus((meetingDayOfWeek.isoDayNumber - windowStart.dayOfWeek.isoDayNumber + 7) % 7, DateTimeUnit.DAY)
        while (date < windowEnd) {
            meetingDates.add(date)
            date = date.plus(1, DateTimeUnit.WEEK)
        }
        // Music dates outside the window are still listed; distinct drops a date found in both
        // lists, and the result is in ascending order.
        return (meetingDates + musicDates).distinct().sorted()
    }

    /**
     * Builds one item per meeting date, with the date shown as local midnight formatted with date
     * and year, the selected subitems whose startDate equals that date, and a flag that is true
     * only for dates before today (today itself is false). A non-empty [currentQuery] keeps only
     * dates that already have music; its text is not otherwise read here.
     */
    @OptIn(ExperimentalTime::class)
    fun sacramentMeetingMusicItems(
        allUnitProgramSubitems: List<SelectedUnitProgramSubitem>,
        meetingDates: List<LocalDate>,
        currentQuery: String,
    ): List<SacramentMeetingMusicItem> =
        meetingDates.map { weekStartDate ->
            val dateString = DateUtils.formatDateTime(
                application,
                weekStartDate.atTime(0, 0, 0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR,
            )
            SacramentMeetingMusicItem(
                weekStartDate,
                dateString,
                ArrayList(allUnitProgramSubitems.filter { it.startDate == weekStartDate }),
                Clock.System.todayIn(TimeZone.currentSystemDefault()) > weekStartDate,
            )
        }.let { items ->
            if (currentQuery.isEmpty()) items
            else items.filter { it.selectedUnitProgramSubitems.isNotEmpty() }
        }

    /** Opens the music source picker for a hymn of [unitProgramSubitemSubType], titled with its slot. */
    fun navigateToMusicSourceSelectionPicker(
        locale: LocaleIso3,
        unitProgramSubitemSubType: UnitProgramSubitemSubType,
        navigate: (NavRoute) -> Unit,
    ) {
        // Any subtype other than opening, sacrament or closing is titled as an additional hymn.
        val title = application.getString(
            when (unitProgramSubitemSubType) {
                UnitProgramSubitemSubType.OPENING -> R.string.opening_hymn
                UnitProgramSubitemSubType.SACRAMENT -> R.string.sacrament_hymn
                UnitProgramSubitemSubType.CLOSING -> R.string.closing_hymn
                else -> R.string.additional_hymn
            },
        )
        navigate(SacramentMeetingMusicSourceSelectionRoute.createRoute(locale, title, unitProgramSubitemSubType))
    }

    /**
     * Saves the picked music [uri] (of [locale]) for the chosen meeting: a new subitem of
     * [targetSubType] on [targetDate], or, with a [targetSubitemId], a rewrite of that subitem.
     * Afterwards the chosen target is cleared through the three callbacks.
     */
    @Suppress("LongParameterList")
    internal suspend fun onCreateMusicSelection(
        locale: LocaleIso3,
        uri: String,
        unitNumber: UnitNumber,
        targetDate: LocalDate?,
        targetSubType: UnitProgramSubitemSubType?,
        targetSubitemId: UnitProgramSubitemId?,
        setSubType: (UnitProgramSubitemSubType?) -> Unit,
        setSelectedDate: (LocalDate?) -> Unit,
        clearSelectedSubitemId: () -> Unit,
    ) {
        // A missing date or subtype returns silently without saving.
        if (targetDate == null || targetSubType == null) return

        // A URI that does not resolve to an item and subitem saves nothing and clears nothing.
        val musicSelectedParsed = uriUtil.findItemIdSubitemIdByUri(locale, uri) ?: return

        // A null or empty id takes the create branch, and only a non-empty id updates; on update,
        // [targetDate] and [targetSubType] are not written.
        if (!targetSubitemId?.value.isNullOrEmpty()) {
            updateSacramentMeetingMusicSelection(locale, musicSelectedParsed, uri, targetSubitemId)
        } else {
            // A missing subitem title is saved as an empty string, the number is always null, and
            // the stored URI is the shareable form of [uri].
            unitProgramRepository.saveSacramentMeetingMusicAsUnitProgramSubitem(
                unitNumber = unitNumber,
                date = targetDate,
                subtype = targetSubType,
                title = catalogRepository.getSubitemTitleBySubitemId(locale, musicSelectedParsed.subitemId) ?: "",
                description = catalogRepository.getLibraryItemTitle(locale, musicSelectedParsed.itemId),
                number = null,
                uri = uriUtil.createShareableUrl(locale, uri),
                imageRenditions = catalogRepository.getImageRenditionsByItemId(locale, musicSelectedParsed.itemId),
                imageAssetId = catalogRepository.getImageAssetIdByItemId(locale, musicSelectedParsed.itemId),
            )
        }
        // The target is cleared after either branch, but only once the URI parsed, so a failed
        // parse leaves the selection in place.
        setSubType(null)
        setSelectedDate(null)
        clearSelectedSubitemId()
    }

    /**
     * Rewrites an existing subitem's title, subtitle and shareable URI from the catalog, leaving
     * its date and subtype alone; the catalog item's library title goes into the subtitle.
     */
    private suspend fun updateSacramentMeetingMusicSelection(
        locale: LocaleIso3,
        musicSelectedParsed: ItemSubitemData,
        uri: String,
        unitProgramSubitemId: UnitProgramSubitemId?,
    ) {
        // Without an id there is no row to update.
        if (unitProgramSubitemId == null) return

        unitProgramRepository.updateExistingLessonUnitProgramSubitem(
            unitProgramSubitemId = unitProgramSubitemId,
            title = catalogRepository.getSubitemTitleBySubitemId(locale, musicSelectedParsed.subitemId) ?: "",
            subtitle = catalogRepository.getLibraryItemTitle(locale, musicSelectedParsed.itemId),
            uri = uriUtil.createShareableUrl(locale, uri),
        )
    }
}
