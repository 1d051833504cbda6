package org.valnoria.mobile.ui.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * An expanding toolbar: the toolbar row with the navigation trail below it. A sticky view (a tab
 * row or a list header outside the toolbar) is raised to the toolbar's elevation, so it reads as
 * part of the toolbar while the content scrolls beneath both.
 */
class ToolbarExpand @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var stickyView: View? = null

    init {
        orientation = VERTICAL
    }

    fun setStickyView(view: View?) {
        // The previous sticky view goes back to resting on the content.
        stickyView?.elevation = 0f
        stickyView = view
        view?.elevation = elevation
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        stickyView?.elevation = elevation
    }
}
