/*
 * Defers composition of CompactZeroStudyPlans or MediumZeroStudyPlans, chosen by classId. Both
 * receive the custom item data first and the list items second.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem

internal class StudyPlansZeroContent(
    val data: CustomStudyPlanItemData,
    val studyPlanListItems: List<StudyPlanListItem>,
    changed: Int,
    // 0 composes the compact layout, anything else the medium one
    val classId: Int
) : (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, changed: Int) {
        // Negative or large ids also fall to the medium branch. Only the exact value 0 selects the
        // compact branch.
        when (classId) {
            // Both branches discard the changed argument and pass updateChangedFlags(1). Both also
            // cast composer to ComposerImpl.
            0 -> org.valnoria.ldssa.ux.home.cards.studyplans.CompactZeroStudyPlans(
                data,
                studyPlanListItems,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            else -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumZeroStudyPlans(
                data,
                studyPlanListItems,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )
        }
    }
}
