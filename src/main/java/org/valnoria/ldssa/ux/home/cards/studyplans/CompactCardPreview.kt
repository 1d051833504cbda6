/*
 * Renders the compact study plans card from fixed sample state, with each flow seeded once and
 * never updated, so the layout can be inspected without a view model.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.mobile.data.ImageAssetId

@Suppress("FunctionName")
@Composable
internal fun CompactCardPreview() {
    CompactCard(
        uiState = StudyPlansCardUiState(
            featuredStudyPlans = MutableStateFlow(emptyList()),
            selectedFeaturedStudyPlanIndex = MutableStateFlow(0),
            customStudyPlan = MutableStateFlow(getTestCustomStudyPlan()),
            availableFeaturedStudyPlansImageAssetIds = MutableStateFlow(getTestFeaturedStudyPlans().mapNotNull { it.imageAssetId?.let { ImageAssetId(it) } }),
            onFeaturedStudyPlanClick = StudyPlanIdCheck,
            onOpenCustomStudyPlanClick = {},
            onStartNewCustomStudyPlanClick = {},
            onManageCustomStudyPlansClick = {},
        ),
    )
}
