/*
 * Defines two reusable composable lambdas for the study plan wizard summary: a plain label showing
 * the summary name string, and Row-scoped content showing the recalculate string.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.valnoria.ldssa.R

@Suppress("ktlint")
public val summaryNameText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.study_plan_wizard_summary_name),
    )
}

/**
 * The RowScope receiver fits a button-like content slot; centering only shows when the text wraps
 * or gets a wider width.
 */
@Suppress("ktlint")
public val recalculateButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.recalculate),
        modifier = Modifier,
        textAlign = TextAlign.Center,
    )
}
