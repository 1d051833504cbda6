/*
 * Renders the medium study plans card from the same fixed sample state as the compact preview, so
 * the two layouts can be compared. Every flow holds a single value and every handler does nothing.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.mobile.data.ImageAssetId

@Suppress("FunctionName")
@Composable
internal fun MediumCardPreview() {
    MediumCard(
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
