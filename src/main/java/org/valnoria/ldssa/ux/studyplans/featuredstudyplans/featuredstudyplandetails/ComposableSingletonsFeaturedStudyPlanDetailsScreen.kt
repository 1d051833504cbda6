/*
 * Supplies fixed content for a Row-scoped slot such as a button: a composable lambda showing the
 * localized start_plan string as Text.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

@Suppress("ktlint")
public val startPlanButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.start_plan),
    )
}
