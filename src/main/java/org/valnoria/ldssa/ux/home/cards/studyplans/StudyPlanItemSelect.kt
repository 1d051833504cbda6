/*
 * Binds one list item to a selection callback, so each invocation hands that item's studyPlanId to
 * onSelect.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

internal class StudyPlanItemSelect(
    val onSelect: (StudyPlanId) -> Unit,
    val item: StudyPlanListItem,
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(item.studyPlanId)
    }
}
