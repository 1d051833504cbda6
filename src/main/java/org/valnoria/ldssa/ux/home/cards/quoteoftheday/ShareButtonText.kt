/*
 * Shows the localized "share" string as text; the RowScope receiver limits calls to row content,
 * such as a button's.
 */
package org.valnoria.ldssa.ux.home.cards.quoteoftheday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

@Composable
private fun RowScope.ShareButtonText() {
    Text(
        text = stringResource(R.string.share),
    )
}
