/*
 * Shows the localized "view all hymns" string as text; the RowScope receiver limits calls to row
 * content, such as a button's.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

@Composable
private fun RowScope.ViewAllHymnsText() {
    Text(stringResource(R.string.view_all_hymns))
}
