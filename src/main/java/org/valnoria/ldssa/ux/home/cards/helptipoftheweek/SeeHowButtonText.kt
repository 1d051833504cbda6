/*
 * Shows the localized "see how" string as text; the RowScope receiver limits calls to row content,
 * such as a button's.
 */
package org.valnoria.ldssa.ux.home.cards.helptipoftheweek

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

@Composable
private fun RowScope.SeeHowButtonText() {
    Text(stringResource(R.string.see_how))
}
