/*
 * Holds one shared composable lambda that shows a localized scroll-to-top label inside a row, such
 * as a text button's content slot.
 */
package org.valnoria.ldssa.ux.content.item.pdf

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

object ComposableSingletonsContentItemPdfKt {

    // Label of the "scroll to top" text button
    val scrollToTopButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.scroll_to_top))
    }
}
