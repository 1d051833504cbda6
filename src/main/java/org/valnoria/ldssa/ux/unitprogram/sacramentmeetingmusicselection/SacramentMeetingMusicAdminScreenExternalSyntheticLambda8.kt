/*
 * Click handler bound to one meeting item and one of its selected subitems. It either replaces or
 * removes that subitem through the UI state callbacks, always passing the item's start date and
 * the subitem id.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem

class SacramentMeetingMusicAdminScreenExternalSyntheticLambda8(
    val uiState: SacramentMeetingMusicAdminUiState,
    val item: SacramentMeetingMusicItem,
    val subitem: SelectedUnitProgramSubitem,
    val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // classId picks both action and slot: 0 updates closing, 1 updates opening, 2 deletes
        // opening, 3 updates sacrament, 4 deletes sacrament, 5 updates additional, 6 deletes
        // additional, and any other value deletes closing. Only the update calls pass the subitem
        // uri.
        when (classId) {
            0 -> uiState.onUpdateMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.CLOSING, subitem.uri)
            1 -> uiState.onUpdateMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.OPENING, subitem.uri)
            2 -> uiState.onDeleteMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.OPENING)
            3 -> uiState.onUpdateMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.SACRAMENT, subitem.uri)
            4 -> uiState.onDeleteMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.SACRAMENT)
            5 -> uiState.onUpdateMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.ADDITIONAL, subitem.uri)
            6 -> uiState.onDeleteMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.ADDITIONAL)
            else -> uiState.onDeleteMusicSelection.invoke(item.startDate, subitem.id, UnitProgramSubitemSubType.CLOSING)
        }
        return Unit
    }
}
