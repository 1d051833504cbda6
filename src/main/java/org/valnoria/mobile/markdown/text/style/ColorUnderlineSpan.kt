/*
 * Draws an underline in a chosen color and thickness by reflectively calling a two-argument
 * TextPaint setUnderlineText.
 */
package org.valnoria.mobile.markdown.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class ColorUnderlineSpan(
    var color: Int,
    var thickness: Float = 1f
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        try {
            TextPaint::class.java.getMethod(
                "setUnderlineText",
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType
            ).invoke(tp, color, thickness)
        } catch (err: Exception) {
            // If that method is missing or fails, draw a plain underline instead.
            tp.isUnderlineText = true
        }
    }
}
