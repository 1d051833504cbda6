/*
 * Private composables that draw the custom and featured study plan cards at heights of 158 and 230
 * dp, each with a click handler that does nothing.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
private fun CustomStudyPlanSmall() {
    CustomStudyPlan(
        scale = null,
        height = 230.dp,
        onClick = {},
    )
}

@Composable
private fun FeaturedStudyPlanSmall() {
    // Index 1 takes the second test plan, so the test list must hold at least two entries or this
    // call throws.
    FeaturedStudyPlan(
        plan = getTestFeaturedStudyPlans()[1],
        height = 158.dp,
        onClick = {},
    )
}

@Composable
private fun FeaturedStudyPlanLarge() {
    FeaturedStudyPlan(
        plan = getTestFeaturedStudyPlans()[1],
        height = 230.dp,
        onClick = {},
    )
}

@Composable
private fun CustomStudyPlanLarge() {
    CustomStudyPlan(
        scale = null,
        height = 158.dp,
        onClick = {},
    )
}
