/*
 * Defers composition of one of five medium layouts, chosen by classId. Every layout receives the
 * same list items, custom item data, plan progress list and viewAll callback, in the same order.
 * The changed constructor parameter is not stored.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

internal class StudyPlansSectionLayout(
    val studyPlanListItems: List<StudyPlanListItem>,
    val data: CustomStudyPlanItemData,
    val studyPlans: List<StudyPlanDefinitionWithProgress>,
    val viewAll: (StudyPlanId) -> Unit,
    changed: Int,
    // Selects which medium layout is composed
    val classId: Int
) : (Composer, Int) -> Unit {
    /**
     * Every branch ignores the incoming changed value and passes updateChangedFlags(1). Every
     * branch also casts composer to ComposerImpl, which throws for any other Composer.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // The ids do not follow the count in the layout names: 0 gives One, 1 gives Three, 2 gives
        // Two, 3 gives Four, and any other value, including negatives, gives Five.
        when (classId) {
            0 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumOneStudyPlan(
                studyPlanListItems,
                data,
                studyPlans,
                viewAll,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            // classId 1 selects the three-plan layout, not the two-plan one.
            1 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumThreeStudyPlans(
                studyPlanListItems,
                data,
                studyPlans,
                viewAll,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            2 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumTwoStudyPlans(
                studyPlanListItems,
                data,
                studyPlans,
                viewAll,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            3 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumFourStudyPlans(
                studyPlanListItems,
                data,
                studyPlans,
                viewAll,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            else -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumFiveStudyPlans(
                studyPlanListItems,
                data,
                studyPlans,
                viewAll,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )
        }
    }
}
