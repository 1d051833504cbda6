/*
 * Previews a medium custom plan item built from the test custom plan, with the image choices
 * limited to the asset ids of test featured plans that have one.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable

import org.valnoria.mobile.data.ImageAssetId

@Suppress("FunctionName")
@Composable
internal fun MediumCustomStudyPlanItemPreview() {
    MediumCustomStudyPlanItem(
        customStudyPlan = getTestCustomStudyPlan(),
        availableImageAssetIds = getTestFeaturedStudyPlans().mapNotNull { it.imageAssetId?.let { ImageAssetId(it) } },
    )
}
