/*
 * Three suspend extensions on NotificationsViewModel choose a Boolean flow by whether the
 * UnitNumber's value is empty, then forward that flow into a FlowCollector that the caller
 * supplies.
 */
package org.valnoria.ldssa.ux.settings.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldssa.shared.model.domain.UnitNumber

// Each collector forwards the unit's write-permission flow, or a single false when no unit number is set

suspend fun NotificationsViewModel.collectHymnsWritePermissions(
    collector: FlowCollector<Boolean>,
    number: UnitNumber
) {
    // emitAll suspends until the chosen flow completes, so if the repository flow never completes,
    // this call keeps running until it is cancelled.
    collector.emitAll(
        if (number.value.isNotEmpty()) {
            unitProgramRepository.hasHymnsWritePermissionsFlow(number)
        } else {
            // With an empty value, exactly one false is emitted and the call returns at once.
            flowOf(false)
        }
    )
}

suspend fun NotificationsViewModel.collectEldersQuorumWritePermissions(
    collector: FlowCollector<Boolean>,
    number: UnitNumber
) {
    collector.emitAll(
        if (number.value.isNotEmpty()) {
            // The empty-value rule matches the hymns function; only the repository query differs.
            unitProgramRepository.hasEldersQuorumWritePermissionsFlow(number)
        } else {
            flowOf(false)
        }
    )
}

suspend fun NotificationsViewModel.collectReliefSocietyWritePermissions(
    collector: FlowCollector<Boolean>,
    number: UnitNumber
) {
    collector.emitAll(
        if (number.value.isNotEmpty()) {
            // A non-empty number such as "123" takes this branch, so updates come from the
            // repository.
            unitProgramRepository.hasReliefSocietyWritePermissionsFlow(number)
        } else {
            flowOf(false)
        }
    )
}
