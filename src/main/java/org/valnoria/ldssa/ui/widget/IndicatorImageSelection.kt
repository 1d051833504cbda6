/*
 * Pairs a HighlightStyleIndicator swatch with a selection image, both from one inflated layout.
 * Colour and style calls pass straight through to the swatch, while selection only toggles the
 * image's visibility, so the two can be set independently and in any order.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType

/**
 * A highlight style choice: the style's swatch, with a check mark over it while it is the selected
 * one.
 */
class IndicatorImageSelection(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val highlightStyleIndicator: HighlightStyleIndicator
    private val indicatorImageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_image_selection_indicator, this, true)

        highlightStyleIndicator = findViewById<HighlightStyleIndicator>(R.id.indicatorHighlightStyle)!!
        indicatorImageView = findViewById<ImageView>(R.id.indicatorImageView)!!
    }

    fun setColorStyle(color: HighlightColorType, style: HighlightStyleType) {
        highlightStyleIndicator.setColorStyle(color, style)
    }

    fun setIndicatorVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden image takes no layout space.
        indicatorImageView.visibility = if (visible) VISIBLE else GONE
    }
}
