/*
 * Lays out a fixed grid of child Areas that the subclass builds through initializeArea, and passes
 * drawing, touch release and point lookups on to them. refresh must run before the grid has any
 * cells; it builds a fresh map keyed by row index and swaps it in whole. New cells get no bounds
 * until onBoundsChanged next runs and slices the grid's bounds into equal cells.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import java.util.Hashtable

abstract class Grid(
    context: Context,
    val columns: Int,
    var rows: Int
) : Area(context) {

    protected var grid = Hashtable<Int, MutableList<Area>>()

    /**
     * Receives the first enabled cell under a released touch; the default does nothing.
     */
    var onAreaSelected = { area: Area -> }

    protected fun refresh() {
        val grid = Hashtable<Int, MutableList<Area>>()

        for (r in 0 until rows) {
            grid[r] = arrayListOf<Area>()

            for (c in 0 until columns) {
                grid[r]?.add(initializeArea(context, c, r))
            }
        }
        this.grid = grid
    }

    override fun draw(canvas: Canvas) {
        for (row in grid.values) {
            for (area in row) {
                area.draw(canvas)
            }
        }
    }

    override fun onBoundsChanged(bounds: Rect) {
        // Integer division drops the remainder, so with a width of 705 and 7 columns each cell is
        // 100 wide and the last 5 pixels stay uncovered.
        val columnWidth = bounds.width() / columns
        val rowHeight = bounds.height() / rows
        val referenceRect = Rect(bounds.left,
                                bounds.top,
                                bounds.left + columnWidth,
                                bounds.top + rowHeight)

        for (r in 0 until rows) {
            for ((c, area) in (grid[r] ?: listOf()).withIndex()) {
                val left = referenceRect.left + (c * columnWidth)
                val top = referenceRect.top + (r * rowHeight)
                val right = left + referenceRect.width()
                val bottom = top + referenceRect.height()

                area.bounds = Rect(left, top, right, bottom)
            }
        }

        // Cells are laid out before the base class handles the new bounds.
        super.onBoundsChanged(bounds)
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        for (row in grid.values) {
            for (area in row) {
                if (area.disabled)
                    continue

                // Only the first enabled cell hit gets the selection, and the event is then
                // consumed.
                if (area.hitTest(event.x, event.y)) {
                    onAreaSelected(area)
                    return true
                }
            }
        }

        return false
    }

    override fun findSmallestChildRect(x: Float, y: Float): Rect? {
        for (row in grid.values) {
            for (area in row) {
                if (area.hitTest(x, y))
                    // Returns whatever the first cell hit reports, even when that is null, without
                    // trying the other cells.
                    return area.findSmallestChildRect(x, y)
            }
        }

        return null
    }

    /**
     * Called once for each cell, columns times rows, on every refresh.
     */
    abstract fun initializeArea(context: Context, column: Int, row: Int): Area
}
