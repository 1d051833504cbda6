/*
 * Supplies the start-plan button label as composable content with a RowScope receiver.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

/**
 * Each read of the getter returns a new lambda, and the label text is resolved from string
 * resources when it composes.
 */
val startPlanButtonText: @Composable RowScope.() -> Unit
    get() = {
        Text(stringResource(R.string.start_plan))
    }
