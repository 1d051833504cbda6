/*
 * Supplies the start-new-plan button label as a row-scoped lambda holding a single text, so button
 * slots can take it directly; the shared lambda holder wraps it twice.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

internal val StartNewPlanButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.start_new_plan)
    )
}
