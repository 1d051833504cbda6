package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent

/**
 * One row of areas side by side; each column takes its weight's share of the row's width.
 */
abstract class Row(
    context: Context,
    private val weights: Array<Float>,
) : Area(context) {

    /** A row of [columns] equal columns. */
    constructor(context: Context, columns: Int) : this(context, Array(columns) { 1f / columns })

    /**
     * Built on first use, so that a subclass's own properties are set before initializeArea runs.
     */
    val areas: List<Area> by lazy { weights.indices.map { column -> initializeArea(context, column) } }

    abstract fun initializeArea(context: Context, column: Int): Area

    override fun draw(canvas: Canvas) {
        areas.forEach { it.draw(canvas) }
    }

    override fun onBoundsChanged(bounds: Rect) {
        val totalWeight = weights.sum()
        var left = bounds.left.toFloat()
        areas.forEachIndexed { column, area ->
            val right = left + bounds.width() * weights[column] / totalWeight
            area.bounds = Rect(Math.round(left), bounds.top, Math.round(right), bounds.bottom)
            left = right
        }
        super.onBoundsChanged(bounds)
    }

    override fun onUpEvent(event: MotionEvent): Boolean {
        return areas.any { !it.disabled && it.hitTest(event.x, event.y) && it.onUpEvent(event) }
    }

    override fun findSmallestChildRect(x: Float, y: Float): Rect? {
        return areas.firstOrNull { it.hitTest(x, y) }?.findSmallestChildRect(x, y)
    }
}
