package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A plain list row: its lines are the views the row's layout puts in it, stacked vertically.
 */
open class LineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
