/*
 * Returns a composable lambda that takes a String and calls HelpTipInlineIconDrawable with the
 * captured drawable and description resources.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

fun inlineIconDrawablePair(drawableRes: Int, @StringRes contentDescription: Int): @Composable (String) -> Unit =
    {
        HelpTipInlineIconDrawable(drawableRes, contentDescription)
    }
