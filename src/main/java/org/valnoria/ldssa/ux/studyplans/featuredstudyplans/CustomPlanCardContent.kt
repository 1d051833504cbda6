/*
 * Draws the inside of the custom-plan card: a 32 dp add icon, centred in a box that fills all the
 * space the surrounding column gives it.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplans

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

@Composable
fun ColumnScope.CustomPlanCardContent() {
    // fillMaxSize together with centre alignment keeps the icon in the middle whatever height the
    // card is given.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is the card's only content, so its custom_plan description is the only label
        // that screen readers get.
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.custom_plan),
            modifier = Modifier
                .size(32.dp),
        )
    }
}
