package org.valnoria.mobile.ui.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container at the top of a screen that holds its expanding toolbar ([ToolbarExpand]).
 */
class ToolbarExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
