/*
 * Derives the elders quorum lesson-topic state from the unit selected in the unit program state.
 * Three per-unit flows, write permission, chosen lesson topics and membership, restart whenever
 * the selected unit number changes. They feed two combined flows: the lesson data for the upcoming
 * meeting date, given only to members, and the topic selection info, given only to those with
 * write permission, which reads the first to tell whether lessons are chosen.
 */
package org.valnoria.ldssa.ux.home.unitprogram

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.ui.DateUiUtil
import org.valnoria.ldssa.ux.home.cards.callings.EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData

public class GetUnitProgramEldersQuorumLessonTopicUiStateUseCase(
    public val unitProgramRepository: UnitProgramRepository,
    public val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    public val unitProgramUtil: UnitProgramUtil,
) {
    public operator fun invoke(scope: CoroutineScope): UnitProgramEldersQuorumLessonTopicUiState {
        val unitProgramUiState = getUnitProgramUiStateUseCase.invoke(scope)
        val selectedUnitNumberFlow = unitProgramUiState.selectedUnitNumberFlow
        // filterNotNull skips a cleared selection, so each of these flows keeps the previous
        // unit's value, and transformLatest cancels the old unit's inner flow as soon as a new
        // unit number arrives.
        val hasEldersQuorumWritePermissionsFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                emitAll(unitProgramRepository.hasEldersQuorumWritePermissionsFlow(it))
            }.stateInDefault(scope, false)
        // Stays an empty list until a unit is selected; the lessons of every meeting day, of which the
        // cards below take those of the day they show.
        val elderQuorumLessonTopicsFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                emitAll(
                    unitProgramRepository.getSelectedLessonTopicsByUpsSubOrgTypeFlow(
                        it,
                        UnitProgramSubOrgType.ELDERS_QUORUM,
                    )
                )
            }.stateInDefault(scope, emptyList())
        val isMemberOfEldersQuorumFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                // Membership is read once per unit number and wrapped in flowOf, so it changes
                // only when the selected unit does.
                val isMemberOfSubOrg =
                    unitProgramRepository.isMemberOfSubOrg(it, UnitProgramSubOrgType.ELDERS_QUORUM)
                emitAll(flowOf(isMemberOfSubOrg))
            }.stateInDefault(scope, false)
        val selectedUnitInfoFlow = unitProgramUiState.selectedUnitInfoFlow
        // The change time is ignored in both combine blocks; its emissions only make them run
        // again, which recomputes the meeting date.
        val selectedUnitChangeMsFlow = unitProgramUiState.selectedUnitChangeMsFlow
        // Starts as null until combine has a value from each of the four sources; null too for a
        // non-member or without a unit.
        val eldersQuorumUiState =
            combine(
                selectedUnitInfoFlow,
                elderQuorumLessonTopicsFlow,
                isMemberOfEldersQuorumFlow,
                selectedUnitChangeMsFlow,
            ) { unitInfo, upcomingTopics, isMemberOfEldersQuorum, _ ->
                if (!isMemberOfEldersQuorum || unitInfo == null) return@combine null

                // Only topics dated on this computed meeting date are kept; when none match, the
                // list is empty but the data is still built.
                val upcomingDate = DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(
                    unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                )
                EldersQuorumReliefSocietyLessonData(
                    unitProgramSubitems = upcomingTopics.filter { it.date == upcomingDate }.map { it.unitProgramSubitem },
                    upcomingDateString = unitProgramUtil.getUpcomingMeetingDayFormattedDateString(upcomingDate),
                    upcomingDateStringAbbreviated = unitProgramUtil.getUpcomingMeetingDayFormattedDateStringAbbreviated(upcomingDate),
                    unitInfo = unitInfo,
                )
            }.stateInDefault(scope, null)
        // Reads eldersQuorumUiState, so a permission holder who is not a member, or whose member
        // data is still null, gets lessonsSelected false.
        val eqLessonTopicsUiState =
            combine(
                selectedUnitInfoFlow,
                hasEldersQuorumWritePermissionsFlow,
                eldersQuorumUiState,
                selectedUnitChangeMsFlow,
            ) { unitInfo, hasWritePermission, upcomingTopics, _ ->
                if (!hasWritePermission || unitInfo == null) return@combine null

                // Computed here from the meeting day rather than taken from the member data, so
                // the date is set even when that data is null.
                val nextDate = DateUiUtil.getNearest2ndOr4thMonthlyOccurrenceOfDay(
                    unitProgramRepository.getMeetingDayForUnit(unitInfo.unitNumber)
                )
                EldersQuorumAndReliefSocietyLessonTopicsSelectionInfoData(
                    date = nextDate,
                    dateString = unitProgramUtil.getUpcomingMeetingDayFormattedDateString(nextDate),
                    lessonsSelected = !upcomingTopics?.unitProgramSubitems.isNullOrEmpty(),
                )
            }.stateInDefault(scope, null)
        return UnitProgramEldersQuorumLessonTopicUiState(
            hasEldersQuorumWritePermissionsFlow,
            eldersQuorumUiState,
            eqLessonTopicsUiState,
        )
    }
}
