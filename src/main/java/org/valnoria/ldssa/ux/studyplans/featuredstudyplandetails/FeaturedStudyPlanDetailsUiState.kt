/*
 * Bundles two observable state streams with a click callback that the featured study plan details
 * screen reads and invokes.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails

import kotlinx.coroutines.flow.StateFlow

data class FeaturedStudyPlanDetailsUiState(
    val dialogUiStateFlow: StateFlow<Any?>,
    val featuredStudyPlanDtoFlow: StateFlow<Any?>,
    val onAddPlanClicked: (Any) -> Unit,
)
