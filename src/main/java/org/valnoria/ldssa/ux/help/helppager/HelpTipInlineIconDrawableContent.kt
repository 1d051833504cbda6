/*
 * Composable that passes a drawable resource and a content description string resource straight to
 * HelpTipInlineIconDrawable.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

@Composable
fun HelpTipInlineIconDrawableContent(drawableRes: Int, @StringRes contentDescription: Int) {
    HelpTipInlineIconDrawable(drawableRes, contentDescription)
}
