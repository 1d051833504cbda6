package org.valnoria.ldssa.ux.settings.notifications

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber

/**
 * Emits whether the user is a member of the elders quorum (type 0) or the relief society (any other type)
 * of the given unit; emits false when no unit number is set.
 */
class SpecialFlatMapLatest(val type: Int, val model: NotificationsViewModel) : suspend (FlowCollector<Boolean>, UnitNumber) -> Unit {

    /**
     * Type 0 checks the elders quorum. Every other type checks the relief society.
     */
    override suspend fun invoke(collector: FlowCollector<Boolean>, number: UnitNumber) {
        when (type) {
            0 -> {
                // An empty unit number skips the repository lookup and emits false.
                val flow = if (number.value.length > 0) {
                    // The lookup runs once, before anything is emitted, so the flow carries a
                    // single fixed value for this number.
                    flowOf(model.unitProgramRepository.isMemberOfSubOrg(number, UnitProgramSubOrgType.ELDERS_QUORUM))
                } else {
                    flowOf(false)
                }
                collector.emitAll(flow)
            }
            else -> {
                val flow = if (number.value.length > 0) {
                    flowOf(model.unitProgramRepository.isMemberOfSubOrg(number, UnitProgramSubOrgType.RELIEF_SOCIETY))
                } else {
                    flowOf(false)
                }
                collector.emitAll(flow)
            }
        }
    }
}
