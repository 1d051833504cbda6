/*
 * Two factory functions each return a composable lambda that draws a filled plus icon, with the
 * item's title, HTML removed, as its accessibility description.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.util.ext.removeHtml

/**
 * The title is read each time the returned lambda composes, not when this function is called.
 */
fun studyPlanProfileAddIcon(data: CustomStudyPlanItemData): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = data.title.removeHtml(),
    )
}

/**
 * Builds the same icon and description as studyPlanProfileAddIcon.
 */
fun studyPlanGridAddIcon(data: CustomStudyPlanItemData): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = data.title.removeHtml(),
    )
}
