/*
 * Previews the medium manage-plans card with a click handler that does nothing.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
@Composable
internal fun MediumManagePlansCardPreview() {
    MediumManagePlansCard(
        onClick = {},
    )
}
