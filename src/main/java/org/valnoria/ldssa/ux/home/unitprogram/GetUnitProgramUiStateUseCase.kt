/*
 * Builds the unit program screen state from the repositories, passing each derived flow to
 * stateInDefault with the caller's scope and a null start value. The unit list and the preferred
 * unit number pick the current unit number. That number then drives the unit info and change-time
 * lookups through flatMapLatest, so a new unit cancels the previous lookup.
 */
package org.valnoria.ldssa.ux.home.unitprogram

import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository

class GetUnitProgramUiStateUseCase(
    val settingsRepository: SettingsRepository,
    val unitProgramRepository: UnitProgramRepository,
) {
    operator fun invoke(scope: CoroutineScope): UnitProgramUiState {
        val allUnits = unitProgramRepository.getAllUnitsFlow().stateInDefault(scope, null)
        // falls back to the first unit when the preferred unit is not set or not among the known units
        val unitNumber = combine(allUnits, settingsRepository.preferredUnitNumberFlow) { units, preferredUnitNumber ->
            if (!units.isNullOrEmpty() && (preferredUnitNumber == null || units.none { it.unitNumber == preferredUnitNumber })) {
                units.first().unitNumber
            } else {
                preferredUnitNumber
            }
        }
            .stateInDefault(scope, null)
        // Null is filtered out, so the info lookup starts only once a unit number exists.
        val unitInfo = unitNumber
            .filterNotNull()
            .flatMapLatest { unitProgramRepository.getUnitInfoByUnitNumberFlow(it) }
            .stateInDefault(scope, null)
        // There is no null filter here, so getUnitProgramChangeMsFlow also receives the null
        // number while no unit is chosen.
        val unitProgramChangeMillis =
            unitNumber
                .flatMapLatest { unitProgramRepository.getUnitProgramChangeMsFlow(it) }
                .stateInDefault(scope, null)

        return UnitProgramUiState(allUnits, unitNumber, unitInfo, unitProgramChangeMillis)
    }
}
