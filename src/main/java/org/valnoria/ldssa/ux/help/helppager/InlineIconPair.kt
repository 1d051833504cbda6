/*
 * Returns a composable lambda that takes a String and calls HelpTipInlineIcon with the vector,
 * description resource and padding captured here.
 */
package org.valnoria.ldssa.ux.help.helppager

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

fun inlineIconPair(imageVector: ImageVector, @StringRes contentDescription: Int, padding: Dp): @Composable (String) -> Unit =
    {
        HelpTipInlineIcon(imageVector, contentDescription, padding)
    }
