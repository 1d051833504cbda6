/*
 * Previews the compact manage-plans card with its title and description strings and null for the
 * image asset id; clicking it does nothing.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldssa.R

@Suppress("FunctionName")
@Composable
internal fun CompactManagePlansCardPreview() {
    CompactManagePlansCard(
        imageAssetId = null,
        title = stringResource(id = R.string.manage_study_plans),
        description = stringResource(id = R.string.manage_study_plans_description),
        onClick = {},
    )
}
