/*
 * Builds the state for a Relief Society lesson-topic card from the unit currently selected in the
 * shared unit program UI state. Each repository-backed flow waits for a non-null unit number and
 * switches to the new unit's data when it changes. Two combined flows then work out the nearest
 * 2nd-or-4th monthly meeting date. One yields that meeting's chosen topics, but only for members.
 * The other yields selection info, but only for users with write permission. Every flow is started
 * in the caller's scope with an initial value of false, an empty list or null.
 */
package org.valnoria.ldssa.ux.home.unitprogram

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.ux.home.cards.callings.EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.mobile.ext.stateInDefault

class GetUnitProgramReliefSocietyLessonTopicUiStateUseCase(
    private val unitProgramRepository: UnitProgramRepository,
    private val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    private val unitProgramUtil: UnitProgramUtil,
) {
    /**
     * Each call builds a new set of flows from a fresh unit program UI state, tied to the given
     * scope.
     */
    operator fun invoke(scope: CoroutineScope): UnitProgramReliefSocietyLessonTopicUiState {
        val unitProgramUiState = getUnitProgramUiStateUseCase(scope)
        val selectedUnitNumberFlow = unitProgramUiState.selectedUnitNumberFlow

        // Until a unit is selected, filterNotNull emits nothing, so the initial false stays in
        // place. flatMapLatest drops the previous unit's permission flow once the unit number
        // changes.
        val hasWritePermissionFlow =
                selectedUnitNumberFlow
                    .filterNotNull()
                    .flatMapLatest { unitNumber ->
                        unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber)
                    }.stateInDefault(scope, false)

        // The lessons of every meeting day, of which the card takes those of the day it shows.
        val upcomingTopicsFlow =
                selectedUnitNumberFlow
                    .filterNotNull()
                    .flatMapLatest { unitNumber ->
                        unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(
                            unitNumber,
                            UnitProgramSubOrgType.RELIEF_SOCIETY,
                        )
                    }.stateInDefault(scope, emptyList())

        // Membership is read once per unit number and wrapped in a one-shot flow. A change in
        // membership for the same unit is therefore seen only after the selected unit number emits
        // again.
        val isMemberOfReliefSocietyFlow =
                selectedUnitNumberFlow
                    .filterNotNull()
                    .flatMapLatest { unitNumber ->
                        val isMember =
                            unitProgramRepository.isMemberOfSubOrg(unitNumber, UnitProgramSubOrgType.RELIEF_SOCIETY)
                        flowOf(isMember)
                    }.stateInDefault(scope, false)

        // The unit-change timestamp is ignored but still triggers a recompute, so the meeting date
        // is refreshed even when the other inputs are unchanged.
        val upcomingTopicsDataFlow =
                combine(
                    unitProgramUiState.selectedUnitInfoFlow,
                    upcomingTopicsFlow,
                    isMemberOfReliefSocietyFlow,
                    unitProgramUiState.selectedUnitChangeMsFlow,
                ) { unitInfo, upcomingTopics, isMemberOfReliefSociety, _ ->
                    if (!isMemberOfReliefSociety || unitInfo == null) return@combine null

                    // This date derivation is repeated in the selection-info flow, so both results
                    // point to the same meeting.
                    val meetingDayOfWeek = unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                    val upcomingFormattedDate = DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(meetingDayOfWeek)
                    val lastMonthlyReportSubmissionString =
                        unitProgramUtil.getUpcomingMeetingDayFormattedDateString(upcomingFormattedDate)
                    val lastMonthlyReportSubmissionShortString =
                        unitProgramUtil.getUpcomingMeetingDayFormattedDateStringAbbreviated(upcomingFormattedDate)

                    // The topics list covers several meeting days. For example, if it holds
                    // entries for three days, only those whose date equals the computed meeting
                    // date reach the card.
                    EldersQuorumReliefSocietyLessonData(
                        unitProgramSubitems = upcomingTopics.filter { it.date == upcomingFormattedDate }.map { it.unitProgramSubitem },
                        upcomingDateString = lastMonthlyReportSubmissionString,
                        upcomingDateStringAbbreviated = lastMonthlyReportSubmissionShortString,
                        unitInfo = unitInfo,
                    )
                }.stateInDefault(scope, null)

        // This flow depends on the topic data above. For example, a user with write permission who
        // is not a member gets null topic data, so isNullOrEmpty is true and lessonsSelected comes
        // out false.
        val selectionInfoFlow =
                combine(
                    unitProgramUiState.selectedUnitInfoFlow,
                    hasWritePermissionFlow,
                    upcomingTopicsDataFlow,
                    unitProgramUiState.selectedUnitChangeMsFlow,
                ) { unitInfo, hasWritePermission, upcomingTopics, _ ->
                    if (!hasWritePermission || unitInfo == null) return@combine null

                    val nextDate =
                        unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                            .let(DateUiUtil::getNearest2ndOr4thMonthlyOccurrenceOfDay)
                    val nextDateFormatted = unitProgramUtil.getUpcomingMeetingDayFormattedDateString(nextDate)

                    EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData(
                        date = nextDate,
                        dateString = nextDateFormatted,
                        lessonsSelected = !upcomingTopics?.unitProgramSubitems.isNullOrEmpty(),
                    )
                }.stateInDefault(scope, null)

        // Only these three flows are exposed. The topics and membership flows feed them
        // internally.
        return UnitProgramReliefSocietyLessonTopicUiState(
            hasWritePermissionFlow,
            upcomingTopicsDataFlow,
            selectionInfoFlow,
        )
    }
}
