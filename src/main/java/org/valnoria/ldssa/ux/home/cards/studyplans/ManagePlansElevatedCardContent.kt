/*
 * Supplies the body of the manage-plans elevated card as a column-scoped lambda, so a caller can
 * pass it straight into a card slot; the shared lambda holder also wraps it. The inner column
 * fills the width, pads 20dp on every side and stacks the title above the description with 4dp
 * between them.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.valnoria.ldssa.R

internal val ManagePlansElevatedCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is held to one line and the description to two, each ending in an ellipsis, so
        // long translations cannot make the card taller.
        Text(
            text = stringResource(id = R.string.manage_study_plans),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(id = R.string.manage_study_plans_description),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
