/*
 * Previews the flat variant of the medium custom plan item, using the same test plan and the same
 * image id list as the non-flat preview.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable

import org.valnoria.mobile.data.ImageAssetId

@Suppress("FunctionName")
@Composable
internal fun MediumFlatCustomStudyPlanPreview() {
    MediumFlatCustomStudyPlanItem(
        customStudyPlan = getTestCustomStudyPlan(),
        availableImageAssetIds = getTestFeaturedStudyPlans().mapNotNull { it.imageAssetId?.let { ImageAssetId(it) } },
    )
}
