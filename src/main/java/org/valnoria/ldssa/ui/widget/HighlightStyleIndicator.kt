/*
 * Draws a small highlight sample from two child views in an inflated layout: a background view
 * that is tinted for the fill style and an underline view that is tinted for the underline style.
 * setColorStyle picks which of the two gets a colour and makes the other transparent. It reads the
 * current night-mode setting on each call, so the colours follow the light or dark theme in force
 * at that moment.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorFill
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorUnderline

/**
 * A swatch that shows a highlight as it is drawn in content: filled with the color for the fill
 * style, a line of the color under the letter for the underline style, and nothing for clear.
 */
class HighlightStyleIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val backgroundView: View
    private val underlineView: View

    /**
     * The layout is attached to this view before the lookups below, so both ids must exist in it,
     * or the non-null assertion throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_highlight_style_indicator, this, true)

        backgroundView = findViewById<View>(R.id.backgroundView)!!
        underlineView = findViewById<View>(R.id.underlineView)!!
    }

    fun setColorStyle(color: HighlightColorType, style: HighlightStyleType) {
        // Masks uiMode to its night bits; only an explicit night setting counts as dark.
        val isDarkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Every branch sets both views, so a change of style never leaves the previous colour
        // showing.
        when (style) {
            HighlightStyleType.FILL -> {
                backgroundView.setBackgroundColor(color.getColorFill(isDarkTheme).toArgb())
                underlineView.setBackgroundColor(Color.TRANSPARENT)
            }
            HighlightStyleType.UNDERLINE -> {
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
                underlineView.setBackgroundColor(color.getColorUnderline(isDarkTheme).toArgb())
            }
            HighlightStyleType.CLEAR -> {
                backgroundView.setBackgroundColor(Color.TRANSPARENT)
                underlineView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
