package org.valnoria.ldssa.ux.home.unitprogram

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.mobile.ext.stateInDefault

public class GetUnitProgramEldersQuorumLessonTopicUiStateUseCase(
    public val unitProgramRepository: UnitProgramRepository,
    public val getUnitProgramUiStateUseCase: GetUnitProgramUiStateUseCase,
    public val unitProgramUtil: UnitProgramUtil,
) {
    /**
     * Every call creates new state flows tied to scope, and they stay active as long as scope
     * does.
     */
    public operator fun invoke(scope: CoroutineScope): UnitProgramEldersQuorumLessonTopicUiState {
        val unitProgramUiState = getUnitProgramUiStateUseCase.invoke(scope)
        val selectedUnitNumberFlow = unitProgramUiState.selectedUnitNumberFlow
        val hasEldersQuorumWritePermissionsFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                emitAll(unitProgramRepository.hasEldersQuorumWritePermissionsFlow(it))
            }.stateInDefault(scope, false)
        // Stays an empty list until a unit is selected.
        val elderQuorumLessonTopicsFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                emitAll(
                    unitProgramRepository.getEldersQuorumAndReliefSocietyLessonTopicsForUpcomingWeekFlow(
                        it,
                        UnitProgramItemType.ELDERS_QUORUM_MEETING,
                    )
                )
            }.stateInDefault(scope, emptyList<Any>())
        val isMemberOfEldersQuorumFlow =
            selectedUnitNumberFlow.filterNotNull().transformLatest {
                // Membership is read once for each selected unit, so later membership changes
                // appear only after the unit changes.
                val isMemberOfSubOrg =
                    unitProgramRepository.isMemberOfSubOrg(it, UnitProgramSubOrgType.ELDERS_QUORUM)
                emitAll(flowOf(isMemberOfSubOrg))
            }.stateInDefault(scope, false)
        val selectedUnitInfoFlow = unitProgramUiState.selectedUnitInfoFlow
        val selectedUnitChangeMsFlow = unitProgramUiState.selectedUnitChangeMsFlow
        // Starts as null until combine has a value from each of the four sources.
        val eldersQuorumUiState =
            combine(
                selectedUnitInfoFlow,
                elderQuorumLessonTopicsFlow,
                isMemberOfEldersQuorumFlow,
                selectedUnitChangeMsFlow,
                ::SacramentMeetingHymnsSelectionInfoFlow,
            ).stateInDefault(scope, null)
        // This reads eldersQuorumUiState, so it has to be built after that flow.
        val eqLessonTopicsUiState =
            combine(
                selectedUnitInfoFlow,
                hasEldersQuorumWritePermissionsFlow,
                eldersQuorumUiState,
                selectedUnitChangeMsFlow,
                ::SacramentMeetingHymnsSelectionInfoFlow,
            ).stateInDefault(scope, null)
        return UnitProgramEldersQuorumLessonTopicUiState(
            hasEldersQuorumWritePermissionsFlow = hasEldersQuorumWritePermissionsFlow,
            eldersQuorumLessonTopicsUiStateFlow = eldersQuorumUiState,
            eqLessonTopicsUiStateFlow = eqLessonTopicsUiState,
        )
    }
}
