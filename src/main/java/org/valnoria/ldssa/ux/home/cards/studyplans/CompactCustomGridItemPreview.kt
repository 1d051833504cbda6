/*
 * Previews the compact grid item for starting a new plan, using the start-new-plan title and
 * description strings and a fixed image asset id; the click does nothing.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

@Suppress("FunctionName")
@Composable
internal fun CompactCustomGridItemPreview() {
    CompactCustomGridItem(
        imageAssetId = "fb40c6fc8907092dc2021c8653bf994c509436fa",
        title = stringResource(id = R.string.start_new_plan),
        description = stringResource(id = R.string.start_new_plan_description),
        onClick = {},
    )
}
