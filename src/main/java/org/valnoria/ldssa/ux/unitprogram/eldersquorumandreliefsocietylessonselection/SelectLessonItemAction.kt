/*
 * Turns a lesson item into a no-argument click callback that passes the item's start date to
 * uiState.onSelectLessonItemClick.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

class SelectLessonItemAction(
    private val uiState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
    private val lessonItem: EldersQuorumAndReliefSocietyLessonSelectionItem,
) : () -> Unit {

    override fun invoke() {
        uiState.onSelectLessonItemClick(lessonItem.startDate)
    }
}
