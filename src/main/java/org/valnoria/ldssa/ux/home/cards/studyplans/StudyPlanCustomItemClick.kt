/*
 * Adapts a custom study plan item into a no-argument callback that just runs its onClick.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

internal class StudyPlanCustomItemClick(
    val `data`: CustomStudyPlanItemData,
    val classId: Int
) : () -> Unit {
    public override fun invoke() {
        `data`.onClick()
    }
}
