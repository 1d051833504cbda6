/*
 * Deletes one sacrament music subitem from a unit's program for a given date by passing the
 * identifying values straight to the use case's repository.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import java.time.LocalDate
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType

internal suspend fun deleteSacramentMusicSubitem(
    useCase: GetSacramentMeetingMusicAdminUseCase,
    targetDate: LocalDate,
    unitNumber: String,
    unitProgramSubitemId: String,
    unitProgramSubitemSubType: UnitProgramSubitemSubType
) {
    // Nothing is returned, and any failure the repository raises reaches the caller.
    useCase.unitProgramRepository.let { repository ->
        repository.deleteSacramentMusicUnitProgramSubitem(
            unitNumber = unitNumber,
            date = targetDate,
            unitProgramSubitemId = unitProgramSubitemId,
            unitProgramSubitemSubType = unitProgramSubitemSubType
        )
    }
}
