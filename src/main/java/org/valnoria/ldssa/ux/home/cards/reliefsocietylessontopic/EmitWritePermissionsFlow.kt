/*
 * Forwards every value of the unit's Relief Society write-permission flow to the collector,
 * suspending until that source completes or is cancelled.
 */
package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldssa.shared.model.domain.UnitNumber

internal suspend fun GetReliefSocietyLessonTopicCardUiStateUseCase.emitWritePermissionsFlow(
    flowCollector: FlowCollector<Boolean>,
    unitNumber: UnitNumber,
) {
    unitProgramRepository.hasReliefSocietyWritePermissionsFlow(unitNumber)
        .let { flowCollector.emitAll(it) }
}
