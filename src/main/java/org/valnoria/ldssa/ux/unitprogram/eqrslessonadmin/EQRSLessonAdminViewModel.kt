/*
 * Backs a screen where elders quorum or relief society lessons are assigned to meeting days. The
 * locale, unit number and sub-org type are read from saved state. From the unit's meeting day of
 * the week, the code derives the 2nd and 4th meeting days of the current conference window and
 * joins the saved lessons to those days. It exposes all of this, with callbacks, through one
 * EQRSLessonAdminUiState. Picking a day or an existing lesson stores the target in two mutable
 * fields and opens a content browser. When the picked content URI comes back, those fields decide
 * whether a new lesson is saved or the chosen lesson is updated, so a pick must come before
 * onLessonContentSelected.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.RouteUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber
import org.valnoria.ldssa.ext.requireUnitProgramSubOrgType

/**
 * The opt-in covers flatMapLatest and kotlin.time.Clock, both used below.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTime::class)
class EQRSLessonAdminViewModel(
    private val application: Application,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val languageRepository: LanguageRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val uriUtil: UriUtil,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * These three saved-state values are read once at construction and key every repository query
     * and every browser route argument.
     */
    private val locale = savedStateHandle.requireLocale("locale")
    private val unitNumber = savedStateHandle.requireUnitNumber()
    private val subOrgType = savedStateHandle.requireUnitProgramSubOrgType()

    /**
     * Set only by onChangeSelectedLesson; while it is non-null, the returned content updates this
     * subitem instead of creating a new lesson.
     */
    private var currentSelectedSubitemId: UnitProgramSubitemId? = null
    /**
     * The meeting day that the next save targets and the day the browser title shows; it is not
     * stored in savedStateHandle.
     */
    private var currentSelectedDate: LocalDate? = null

    /**
     * Null means no dialog is shown; showMessageDialog writes into this flow.
     */
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)
    /**
     * Starts as true and is changed only by the UI through updateInitialScroll.
     */
    private val initialScrollFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Stays null until the repository emits; the mappings below treat a null unit as meeting on
     * Sunday.
     */
    private val unitInfoFlow = unitProgramRepository
        .getUnitInfoByUnitNumberFlow(unitNumber)
        .stateInDefault(viewModelScope, initialValue = null)

    // meeting days of the current conference window, based on the unit's meeting day
    private val fixedMeetingDaysFlow = unitInfoFlow
        .map { unitInfo -> unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY }
        .flatMapLatest { dayOfWeek -> flow { emit(getPastAndFuture2ndAnd4thMeetingDaysForConferenceWindow(dayOfWeek, locale)) } }
        .stateInDefault(viewModelScope, initialValue = emptyList())

    /**
     * The lessons of the unit grouped under their meeting days, newest day first. A day keeps its
     * row even with no lesson, so one can be picked for it. Null until both source flows emit.
     */
    private val selectedLessonsFlow = combine(
        unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(unitNumber, subOrgType),
        fixedMeetingDaysFlow
    ) { selectedLessonTopics, meetingDays ->
        meetingDays.map { meetingDay ->
            EldersQuorumAndReliefSocietyLessonSelectionItem(meetingDay.startDate).apply {
                // DateUtils takes epoch millis, so the day is turned into midnight in the system
                // zone first; the row label includes the year, unlike the browser title.
                formattedStartDate = DateUtils.formatDateTime(
                    application,
                    startDate.atTime(0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
                // A fresh item is built from the date alone, so the past flag has to be copied
                // across from the meeting day.
                pastDate = meetingDay.pastDate
                // Lessons are matched to a day by exact date, and every lesson on that date is
                // kept; lessons dated outside the window get no row.
                selectedLessonItems.addAll(selectedLessonTopics.filter { lesson -> lesson.date == startDate })
            }
        }
    }.stateInDefault(viewModelScope, initialValue = null)

    // the 2nd or 4th meeting day nearest to today, on the unit's meeting day
    private val upcoming2ndOr4thMeetingDayFlow = unitInfoFlow
        .map { unitInfo -> DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY) }
        .stateInDefault(viewModelScope, initialValue = DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(DayOfWeek.SUNDAY))

    /**
     * Built once; selectedLessonTopics repeats the same combine, but keeps only lessons whose date
     * is one of the meeting days rather than grouping them. Callbacks launch on viewModelScope
     * because the repository and navigation steps suspend.
     */
    val uiState: EQRSLessonAdminUiState = EQRSLessonAdminUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        subOrgTypeFlow = MutableStateFlow(subOrgType),
        withEldersQuorumWritePermissions = unitProgramRepository
            .hasEldersQuorumWritePermissionsFlow(unitNumber)
            .stateInDefault(viewModelScope, initialValue = false),
        withReliefSocietyWritePermissions = unitProgramRepository
            .hasReliefSocietyWritePermissionsFlow(unitNumber)
            .stateInDefault(viewModelScope, initialValue = false),
        unitInfo = unitInfoFlow,
        initialScrollFlow = initialScrollFlow,
        selectedLessonTopics = combine(
            unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(unitNumber, subOrgType),
            fixedMeetingDaysFlow
        ) { selectedLessonTopics, meetingDays ->
            selectedLessonTopics.filter { lesson -> meetingDays.any { it.startDate == lesson.date } }
        }.stateInDefault(viewModelScope, initialValue = null),
        fixedMeetingDays = fixedMeetingDaysFlow,
        selectedLessonsFlow = selectedLessonsFlow,
        upcoming2ndOr4thMeetingDayFlow = upcoming2ndOr4thMeetingDayFlow,
        updateMeetingDay = { dateId ->
            viewModelScope.launch {
                // currentSelectedSubitemId is cleared here, so a later content pick saves a new
                // lesson for this date.
                currentSelectedSubitemId = null
                // Kept so that saveNewLesson knows which day the picked content belongs to.
                currentSelectedDate = dateId
                navigateToLessonContentBrowser()
            }
        },
        onBack = { popBackStack() },
        onChangeSelectedLesson = { unitProgramSubitemId ->
            viewModelScope.launch {
                currentSelectedSubitemId = unitProgramSubitemId
                // The date comes from the stored subitem; if the lookup returns null, the browser
                // is not opened.
                currentSelectedDate = unitProgramRepository.getUnitProgramSubitem(unitProgramSubitemId)?.date
                navigateToLessonContentBrowser()
            }
        },
        onLessonContentSelected = { uri ->
            viewModelScope.launch {
                // A URI that uriUtil cannot resolve is ignored, and the current selection fields
                // are left as they were.
                val itemSubitemData = uriUtil.getItemSubitemData(uri) ?: return@launch
                // Chooses between updating the picked lesson and saving a new one for the picked
                // day.
                updateExistingHymnSelection(itemSubitemData, uri)
            }
        },
        updateInitialScroll = { boolean -> initialScrollFlow.value = boolean },
        onRemoveLessonItemClick = { unitProgramSubitemId ->
            viewModelScope.launch {
                // Removal does not touch currentSelectedSubitemId or currentSelectedDate.
                unitProgramRepository.removeUnitProgramSubitem(unitProgramSubitemId)
            }
        },
    )

    /**
     * Finds the last conference month and the current month, asks DateUiUtil for the 2nd and 4th
     * occurrences of dayOfWeek between them, and wraps each date in an item. It then marks the
     * past items and sorts them newest first. A meeting dated today is not past, because the
     * comparison is strictly greater: with today 2024-03-10, a 2024-03-10 meeting gets false and a
     * 2024-02-25 meeting gets true.
     */
    private suspend fun getPastAndFuture2ndAnd4thMeetingDaysForConferenceWindow(
        dayOfWeek: DayOfWeek,
        locale: LocaleIso3,
    ): List<EldersQuorumAndReliefSocietyLessonSelectionItem> {
        val currentGcMonth = generalConferenceUtil.getLastGeneralConferenceMonth(locale, true, Clock.System.todayIn(TimeZone.currentSystemDefault()))
        val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Today's year and month, passed as the end of the range.
        val currentYearMonth = YearMonth(currentDate.year, currentDate.month)

        return DateUiUtil.getSecondAndFourthSundaysForDateRange(
            currentGcMonth,
            dayOfWeek,
            currentYearMonth
        ).map { EldersQuorumAndReliefSocietyLessonSelectionItem(it) }
            .onEach { it.pastDate = Clock.System.todayIn(TimeZone.currentSystemDefault()) > it.startDate }
            .sortedByDescending { it.startDate }
    }

    /**
     * Opens the lesson browser for currentSelectedDate, or shows a dialog when the current
     * conference has no item id.
     */
    private suspend fun navigateToLessonContentBrowser() {
        // Without a date there is nothing to browse for, so neither navigation nor a dialog
        // happens.
        val date = currentSelectedDate ?: return
        val gcItem = generalConferenceUtil
            .getCurrentGeneralConference(iso3 = locale)
        val itemId = gcItem.itemId
        if (itemId != null) {
            // True only for dates in April or October, for example 2024-10-13 gives true and
            // 2024-11-10 gives false.
            val isAprilOrOctober = date.month == Month.OCTOBER || date.month == Month.APRIL
            // The title omits the year, unlike the list rows formatted in selectedLessonsFlow.
            val screenTitle = DateUtils.formatDateTime(
                application,
                date.atTime(0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
            )
            // returnNavRouteDefinition points back to this screen's route, and the sub-org type
            // and unit number go along so the browser can work on the same unit.
            navigate(
                NavRoute(
                    "eqrsLessonAdminBrowserRoute?" + RouteUtil.optionalArgs(
                        "locale" to locale.value,
                        "itemId" to itemId.value,
                        "navCollectionId" to 1L,
                        "subOrgType" to subOrgType,
                        "unitNumber" to unitNumber.value,
                        "isAprilOrOctober" to isAprilOrOctober,
                        "returnNavRouteDefinition" to EQRSLessonAdminRoute.routeDefinition.value,
                        "screenTitle" to screenTitle,
                        "screenSubtitle" to null,
                    )
                ),
            )
        } else {
            // The localized language name fills the placeholder in the no-conference message.
            val languageName = languageRepository.getLocalizedLanguageName(locale)
            showMessageDialog(
                dialogUiStateFlow,
                { application.getString(R.string.no_conference_found_because_of_no_content_available_x, languageName) }
            )
        }
    }

    /**
     * Saves the picked content as a new lesson on currentSelectedDate, with title and speaker
     * taken from the catalog for the locale.
     */
    private suspend fun saveNewLesson(selectedMenuItem: ItemSubitemData, newValue: String) {
        val date = currentSelectedDate ?: return
        // Any sub-org type other than RELIEF_SOCIETY gets the elders quorum title and item type.
        val relief = subOrgType == UnitProgramSubOrgType.RELIEF_SOCIETY
        // If the catalog has no subitem title, the function returns before saving and
        // currentSelectedDate stays set; the speaker may be null.
        unitProgramRepository.saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(
            unitNumber = unitNumber,
            unitProgramItemTypeTitle = application.getString(if (relief) R.string.relief_society else R.string.elders_quorum),
            subitemTitle = catalogRepository.getSubitemTitleBySubitemId(locale, selectedMenuItem.subitemId) ?: return,
            date = date,
            itemType = if (relief) UnitProgramItemType.RELIEF_SOCIETY_MEETING else UnitProgramItemType.ELDERS_QUORUM_MEETING,
            subOrgType = subOrgType,
            shareableUrl = newValue,
            typedImageRenditions = null,
            imageAssetId = null,
            speaker = catalogRepository.getSpeakerNameBySubitemId(locale, selectedMenuItem.subitemId),
        )
        // Cleared only after the repository call, so each early return above leaves the selected
        // date in place.
        currentSelectedDate = null
    }

    /**
     * Updates the lesson chosen through onChangeSelectedLesson with new title, speaker and URI, or
     * hands the pick to saveNewLesson.
     */
    private suspend fun updateExistingHymnSelection(selectedMenuItem: ItemSubitemData, newValue: String) {
        // Only a lesson chosen through onChangeSelectedLesson can be updated. Without one, the
        // picked content is a new lesson of the meeting day chosen (updateMeetingDay).
        val currentSelectedSubitemId = currentSelectedSubitemId ?: return saveNewLesson(selectedMenuItem, newValue)

        // The title comes from contentRepository by item and subitem, whereas the new-lesson path
        // reads it from catalogRepository; a null title returns early with both fields still set.
        val updatedSubitemTitle = contentRepository.getSubitemTitle(
            selectedMenuItem.itemId,
            selectedMenuItem.subitemId
        ) ?: return

        val updatedSpeakerName = catalogRepository.getSpeakerNameBySubitemId(locale, selectedMenuItem.subitemId)
        // The returned URI is passed last, the same value that saveNewLesson stores as
        // shareableUrl.
        unitProgramRepository.updateExistingLessonUnitProgramSubitem(
            currentSelectedSubitemId,
            updatedSubitemTitle,
            updatedSpeakerName,
            newValue
        )
        // Both fields are cleared, so later content without a new pick is saved nowhere, because
        // saveNewLesson then finds no date.
        this.currentSelectedSubitemId = null
        this.currentSelectedDate = null
    }
}
