/*
 * Builds the screen state for listing the meeting days, from the last general conference month to
 * now, that have lessons selected for one unit and sub-organization type. The locale, unit number
 * and sub-organization type come from the saved state at construction. The init block combines the
 * repository's selected lesson topics with the nearest meeting date, derived from the unit's
 * meeting weekday. Each result is a fresh list of dated items filled with their lessons, and the
 * earliest one not yet past becomes the upcoming date. All flows and three callbacks (open a
 * lesson, set the scroll flag, go back) are handed to a single UI state object.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber
import org.valnoria.ldssa.ext.requireUnitProgramSubOrgType

/**
 * The opt-in covers flatMapLatest; delegating to ViewModelNavImpl supplies popBackStack and lets
 * this ViewModel act as the navigation target.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class EldersQuorumAndReliefSocietyLessonViewAllViewModel @Inject constructor(
    private val application: Application,
    unitProgramRepository: UnitProgramRepository,
    val navigationUtil: NavigationUtil,
    val generalConferenceUtil: GeneralConferenceUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Saved-state arguments are read once, so every flow below is keyed to fixed values for the
     * ViewModel's life.
     */
    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    val unitNumber: UnitNumber = savedStateHandle.requireUnitNumber()

    val subOrgType: UnitProgramSubOrgType = savedStateHandle.requireUnitProgramSubOrgType()

    /**
     * Shared between the UI state and the scroll callback, which is the only code here that
     * changes it; it starts as true.
     */
    val initialScrollFlow = MutableStateFlow(true)

    val uiState: EldersQuorumAndReliefSocietyLessonViewAllUiState

    init {
        // Write permissions read as false until the unitProgramRepository emits.
        val hasEQWritePermissionsFlow = unitProgramRepository.hasEldersQuorumWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)
        val hasRSWritePermissionsFlow = unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)
        // Null until loaded, which makes the meeting-day flow fall back to Sunday.
        val unitInfoFlow = unitProgramRepository.getUnitInfoByUnitNumberFlow(unitNumber).stateInDefault(viewModelScope, null)

        // Nearest 2nd or 4th meeting day of the unit, Sunday until the unit info is known
        val nearestMeetingDateFlow = unitInfoFlow
            .map { unitInfo -> unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY }
            .flatMapLatest { meetingDay ->
                flowOf(DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(meetingDay))
            }.stateInDefault(viewModelScope, DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(DayOfWeek.SUNDAY))

        // Rebuilt whenever the selected lesson topics or the nearest meeting date change. Only the
        // nearest date's weekday is used, and each item gets the lessons chosen for its start date
        // and its formatted date; only the days with a lesson are kept. Null until the first result.
        val meetingDatesFlow = combine(
            unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(unitNumber, subOrgType),
            nearestMeetingDateFlow,
        ) { lessonMap, nearestMeetingDate ->
            getPastAndFuture2ndAnd4thMeetingDaysWithinConferenceWindow(nearestMeetingDate.dayOfWeek, locale)
                .onEach { item ->
                    item.selectedLessonItems.addAll(
                        lessonMap.filter { it.date == item.startDate }.map { lesson ->
                            val subitem = lesson.unitProgramSubitem
                            // Every combine emission calls the date builder again, which creates
                            // new items, so addAll never piles up lessons from earlier emissions.
                            // A missing url becomes an empty string, and startDate is the lesson's
                            // date, which equals the item's start date.
                            SelectedUnitProgramSubitem(
                                id = subitem.id,
                                unitProgramItemId = subitem.unitProgramItemId,
                                subtype = subitem.subType,
                                title = subitem.title,
                                description = subitem.description,
                                number = subitem.number,
                                uri = subitem.url.orEmpty(),
                                imageRenditions = subitem.imageRenditions,
                                imageAssetId = subitem.imageAssetId,
                                startDate = lesson.date,
                            )
                        },
                    )
                    // Takes local midnight of the start date in the system time zone, converts it
                    // to epoch milliseconds and has the platform format it as a date with the
                    // year.
                    item.formattedStartDate = DateUtils.formatDateTime(application,
                        item.startDate.atTime(0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
                }
                .filter { it.selectedLessonItems.isNotEmpty() }
        }.stateInDefault(viewModelScope, null)

        // The upcoming meeting date is the earliest one that has not passed. It stays null until
        // the meeting dates load or when every date is past.
        val upcomingEqRsLessonFlow = meetingDatesFlow.map { meetingDates ->
            meetingDates?.filterNot { it.pastDate }?.minByOrNull { it.startDate }?.startDate
        }.stateInDefault(viewModelScope, null)

        // Arguments are positional, so their order must match the UI state constructor.
        uiState = EldersQuorumAndReliefSocietyLessonViewAllUiState(
            MutableStateFlow(null),
            MutableStateFlow(subOrgType),
            hasEQWritePermissionsFlow,
            hasRSWritePermissionsFlow,
            unitInfoFlow,
            initialScrollFlow,
            upcomingEqRsLessonFlow,
            meetingDatesFlow,
            nearestMeetingDateFlow,
            { lesson: SelectedUnitProgramSubitem ->
                viewModelScope.launch {
                    // The ViewModel itself is passed as the navigation target, and the launch is
                    // tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
                    navigationUtil.navigateToUri(this@EldersQuorumAndReliefSocietyLessonViewAllViewModel, lesson.uri)
                }
            },
            { scroll: Boolean ->
                initialScrollFlow.value = scroll
            },
            {
                // Comes from the ViewModelNavImpl delegate.
                popBackStack()
            },
        )
    }

    /**
     * Needed for kotlin.time.Clock, which gives both the current date and the past-date checks
     * below.
     */
    @OptIn(ExperimentalTime::class)
    private suspend fun getPastAndFuture2ndAnd4thMeetingDaysWithinConferenceWindow(
        dayOfWeek: DayOfWeek,
        locale: LocaleIso3,
    ): List<EldersQuorumAndReliefSocietyLessonViewAllItem> {
        // Marks the start of the window, found from the locale and today's date in the system time
        // zone.
        val lastGeneralConferenceMonth = generalConferenceUtil.getLastGeneralConferenceMonth(locale, true, kotlin.time.Clock.System.todayIn(TimeZone.currentSystemDefault()))
        val localDate = kotlin.time.Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
        // The window ends at the current month, so meeting days later in this month are still
        // listed, but later months are not.
        val yearMonth = YearMonth(localDate.year, localDate.month)
        // Called with the unit's meeting weekday, which may not be Sunday; each returned date
        // becomes an item whose lessons are still empty.
        val items = DateUiUtil.getSecondAndFourthSundaysForDateRange(lastGeneralConferenceMonth, dayOfWeek, yearMonth)
            .map { EldersQuorumAndReliefSocietyLessonViewAllItem(it) }
        // A meeting day is past once today has started after it
        items.forEach { item ->
            item.pastDate = kotlin.time.Clock.System.todayIn(TimeZone.currentSystemDefault()) > item.startDate
        }
        // Returns the newest first for display; the upcoming date uses minByOrNull, so it does not
        // depend on this order. For example, with today June 10, a June 8 item is past, but a June
        // 10 item is not, so that day's meeting still counts as upcoming.
        return items.sortedByDescending { it.startDate }
    }
}
