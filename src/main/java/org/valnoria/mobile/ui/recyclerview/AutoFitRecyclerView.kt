package org.valnoria.mobile.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView laid out by a [GridLayoutManager] whose span count follows the view's width: as
 * many columns of at least android:columnWidth as fit, and one column when no width is given. A
 * layout manager set later keeps its own span count unless it is a GridLayoutManager too.
 */
class AutoFitRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var columnWidth = -1

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth))
            columnWidth = a.getDimensionPixelSize(0, -1)
            a.recycle()
        }
        layoutManager = GridLayoutManager(context, 1)
    }

    /** Lays the list out in as many columns of at least [minColumnWidth] pixels as fit. */
    fun setMinColumnWidth(minColumnWidth: Int) {
        columnWidth = minColumnWidth
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val gridLayoutManager = layoutManager as? GridLayoutManager
        if (columnWidth > 0 && gridLayoutManager != null) {
            val spanCount = maxOf(1, (measuredWidth - paddingLeft - paddingRight) / columnWidth)
            if (gridLayoutManager.spanCount != spanCount) {
                gridLayoutManager.spanCount = spanCount
            }
        }
    }
}
