/*
 * Builds the single-week elders quorum or relief society lesson screen state from saved navigation
 * arguments and repository flows. The unit number and sub-organization type read in init choose
 * which unit's info and which meeting item type's upcoming lesson topics to load. The topics are
 * combined with the nearest second-or-fourth Sunday into one week item. Every resulting flow is
 * held in viewModelScope. Topic clicks go to navigationUtil, which receives this ViewModel, a
 * ViewModelNav through ViewModelNavImpl.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import android.text.format.DateUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireUnitNumber
import org.valnoria.ldssa.ext.requireUnitProgramSubOrgType

class EldersQuorumAndReliefSocietyLessonViewSingleViewModel(
    val application: Application,
    unitProgramRepository: UnitProgramRepository,
    private val navigationUtil: NavigationUtil,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Assigned once at the end of init, after every flow it exposes has been built; the screen
     * reads all its state and its click callback from here.
     */
    val uiState: EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState

    init {
        // Both arguments are read once at construction, so a later change in the saved state does
        // not reload this screen.
        val unitNumber = savedStateHandle.requireUnitNumber()
        val unitProgramSubOrgType = savedStateHandle.requireUnitProgramSubOrgType()

        // The when is an exhaustive expression over UnitProgramSubOrgType, so a new sub-org type
        // will not compile until it gets a branch; for example RELIEF_SOCIETY selects
        // RELIEF_SOCIETY_MEETING topics.
        val unitProgramItemType = when (unitProgramSubOrgType) {
            UnitProgramSubOrgType.UNKNOWN -> UnitProgramItemType.UNKNOWN
            UnitProgramSubOrgType.WARD_OR_BRANCH -> UnitProgramItemType.SACRAMENT_MEETING
            UnitProgramSubOrgType.RELIEF_SOCIETY -> UnitProgramItemType.RELIEF_SOCIETY_MEETING
            UnitProgramSubOrgType.ELDERS_QUORUM -> UnitProgramItemType.ELDERS_QUORUM_MEETING
        }

        // Holds the sub-org type from the arguments; nothing in this class writes to it again.
        val selectedSubOrgTypeFlow = MutableStateFlow(unitProgramSubOrgType)
        // Null before the repository's first emission and whenever it emits null, so consumers
        // must handle a null unit info.
        val unitInfoFlow = unitProgramRepository
            .getUnitInfoByUnitNumberFlow(unitNumber)
            .stateInDefault(viewModelScope, null)
        // The date does not depend on the unit info value: each emission from unitInfoFlow
        // recomputes the nearest second-or-fourth Sunday, so the date can move on when unit info
        // updates after the week changes. The initial value is computed once at construction.
        val selectedStartDateFlow = unitInfoFlow
            .map { unitInfo -> unitInfo != null }
            .flatMapLatest { flowOf(DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(DayOfWeek.SUNDAY)) }
            .stateInDefault(viewModelScope, DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(DayOfWeek.SUNDAY))

        val upcomingTopicsFlow = unitProgramRepository
            .getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(unitNumber, unitProgramItemType)

        // combine waits until both topics and date have emitted, so this flow is null at first,
        // then re-emits when either changes. The label takes the date's start of day in the device
        // time zone as epoch millis and formats it with date and year.
        val mappedUpcomingTopicsFlow =
                upcomingTopicsFlow.combine(selectedStartDateFlow) { lessonItems, startDate ->
                    EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem(
                        startDate = startDate,
                        formattedStartDate = DateUtils.formatDateTime(
                            application,
                            startDate.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                        ),
                        selectedLessonItems = lessonItems.map { lesson ->
                            val subitem = lesson.unitProgramSubitem
                            // Each lesson keeps its own date as startDate, apart from the week's
                            // startDate; a null url becomes an empty uri.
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
                        }
                    )
                }.stateInDefault(viewModelScope, null)

        // The meeting day shown is the selected start date. No dialog is shown at first.
        uiState = EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState(
            dialogUiStateFlow = MutableStateFlow(null),
            selectedEldersQuorumAndReliefSocietyLessonTopicsFlow = mappedUpcomingTopicsFlow,
            unitInfoFlow = unitInfoFlow,
            subOrgTypeFlow = selectedSubOrgTypeFlow,
            upcoming2ndOr4thMeetingDayFlow = selectedStartDateFlow,
            onSelectedLessonTopicClick = { uri ->
                viewModelScope.launch {
                    // Runs in viewModelScope, so a navigation still pending when the ViewModel is
                    // cleared is cancelled with it.
                    navigationUtil.navigateToUri(this@EldersQuorumAndReliefSocietyLessonViewSingleViewModel, uri)
                }
            },
        )
    }
}
