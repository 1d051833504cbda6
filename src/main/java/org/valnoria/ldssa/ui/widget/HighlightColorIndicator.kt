/*
 * Inflates a layout into this frame and shows one highlight color as the background of an inner
 * view, with a checkmark drawn over it. Assigning color repaints that background; setChecked only
 * toggles the checkmark.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.graphics.toArgb
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.getColorUnderline

class HighlightColorIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val checkmarkImageView: ImageView
    private val backgroundView: View

    /**
     * The default is stored without running the setter, so the background keeps the layout's own
     * color until color is first assigned.
     */
    var color: HighlightColorType = HighlightColorType.YELLOW
        set(value) {
            field = value
            // Night mode is read at each assignment, so a later theme change repaints only after
            // color is set again.
            val isDarkTheme = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val colorUnderline = value.getColorUnderline(isDarkTheme).toArgb()
            backgroundView.setBackgroundColor(colorUnderline)
        }

    init {
        // Attaching to this frame must come before the lookups below, which fail on null if either
        // id is absent.
        LayoutInflater.from(context).inflate(R.layout.widget_highlight_color_indicator, this, true)

        checkmarkImageView = findViewById<ImageView>(R.id.checkmarkImageView)!!
        backgroundView = findViewById<View>(R.id.backgroundView)!!
    }

    fun setChecked(checked: Boolean) {
        // GONE also drops the checkmark from layout measurement.
        checkmarkImageView.visibility = if (checked) VISIBLE else GONE
    }
}
