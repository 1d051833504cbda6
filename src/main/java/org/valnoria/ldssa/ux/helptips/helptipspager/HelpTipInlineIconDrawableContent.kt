/*
 * Packs a drawable resource icon with its content description resource, modifier and tint into a
 * value of type composable (String) -> Unit, so the icon can be passed around as a lambda.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class HelpTipInlineIconDrawableContent(
    @DrawableRes private val drawableRes: Int,
    @StringRes private val contentDescRes: Int,
    private val modifier: Modifier,
    private val tint: Color,
) : @Composable ((String) -> Unit) {
    @Composable
    override fun invoke(string: String) {
        // Each call renders the drawable with the values fixed at construction, so one instance
        // draws the same icon wherever it is invoked.
        HelpTipInlineIconDrawable(
            resId = drawableRes,
            contentDescriptionId = contentDescRes,
            modifier = modifier,
            color = tint,
        )
    }
}
