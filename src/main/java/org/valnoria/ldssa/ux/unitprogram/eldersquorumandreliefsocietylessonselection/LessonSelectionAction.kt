/*
 * Wraps a click on a selected subitem as a no-argument callback that sends it to one of two
 * uiState handlers.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem

class LessonSelectionAction(
    private val uiState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
    private val subitem: SelectedUnitProgramSubitem,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // A classId of 0 passes the subitem's start date and id to onSelectedLessonTopicClick. Any
        // other value removes the item by id instead.
        when (classId) {
            0x0 -> {
                uiState.onSelectedLessonTopicClick(subitem.startDate, subitem.id)
            }
            else -> {
                uiState.onRemoveLessonItemClick(subitem.id)
            }
        }
    }
}
