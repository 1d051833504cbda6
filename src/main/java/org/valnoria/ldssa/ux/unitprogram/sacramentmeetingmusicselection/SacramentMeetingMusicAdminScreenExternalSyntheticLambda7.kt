/*
 * Click handler bound to one meeting item that asks the UI state to start choosing music for one
 * slot on that item's start date.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem

class SacramentMeetingMusicAdminScreenExternalSyntheticLambda7(
    val uiState: SacramentMeetingMusicAdminUiState,
    val item: SacramentMeetingMusicItem,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId picks the slot: 0 is opening, 1 sacrament, 2 additional, and any other value
        // closing.
        when (classId) {
            0 -> uiState.onSelectMusicSelection.invoke(item.startDate, UnitProgramSubitemSubType.OPENING)
            1 -> uiState.onSelectMusicSelection.invoke(item.startDate, UnitProgramSubitemSubType.SACRAMENT)
            2 -> uiState.onSelectMusicSelection.invoke(item.startDate, UnitProgramSubitemSubType.ADDITIONAL)
            else -> uiState.onSelectMusicSelection.invoke(item.startDate, UnitProgramSubitemSubType.CLOSING)
        }
        return Unit
    }
}
