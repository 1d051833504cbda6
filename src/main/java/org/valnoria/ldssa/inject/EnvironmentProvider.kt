/*
 * Chooses which of two UnitProgramService instances to hand out, from the unit program server type
 * saved in the developer settings.
 */
package org.valnoria.ldssa.inject

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import org.valnoria.ldssa.model.webservice.unitprogram.UnitProgramService
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

class EnvironmentProvider(
    val devSettingsRepository: DevSettingsRepository,
    val unitProgramServiceProd: UnitProgramService,
    val unitProgramServiceStage: UnitProgramService
) {
    fun getUnitProgramService(): UnitProgramService {
        // Blocks the calling thread until the settings flow emits its first value, so a slow
        // settings read delays every call.
        val unitProgramServerType = runBlocking(EmptyCoroutineContext) { devSettingsRepository.unitProgramServerTypeFlow.first() }
        // The second and third server types are served by the stage service
        return when (unitProgramServerType.ordinal) {
            1, 2 -> unitProgramServiceStage
            else -> unitProgramServiceProd
        }
    }
}
