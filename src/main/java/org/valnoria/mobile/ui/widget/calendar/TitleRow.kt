/*
 * Lays out a calendar title row in three columns weighted 1/7, 5/7 and 1/7, holding a left
 * chevron, the title text and a right chevron. Before each draw, the row's title and colors are
 * copied into the child areas. A release over an enabled chevron runs the matching navigation
 * callback.
 */
package org.valnoria.mobile.ui.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import org.valnoria.mobile.ui.R

class TitleRow(context: Context) : Row(context, arrayOf(1f / 7f, 5f / 7f, 1f / 7f)) {

    /**
     * These casts depend on initializeArea returning DrawableArea for columns 0 and 2 and TextArea
     * for column 1, so both must change together.
     */
    val leftNavigation: DrawableArea = areas[0] as DrawableArea
    val rightNavigation: DrawableArea = areas[2] as DrawableArea
    private val textArea: TextArea = areas[1] as TextArea

    var title: String = ""
    var navigationColor: Int = Color.BLACK
    var titleColor: Int = Color.BLACK
    var onLeftNavigationTap: () -> Unit = {}
    var onRightNavigationTap: () -> Unit = {}

    override fun initializeArea(context: Context, column: Int): Area {
        return when (column) {
            0 -> DrawableArea(context).apply {
                drawableResourceId = R.drawable.ic_lds_chevron_left_24dp
            }
            2 -> DrawableArea(context).apply {
                drawableResourceId = R.drawable.ic_lds_chevron_right_24dp
            }
            else -> TextArea(context)
        }
    }

    /**
     * Pushing values here instead of in setters means a new title or color shows only on the next
     * draw.
     */
    override fun draw(canvas: Canvas) {
        textArea.run {
            textColor = titleColor
            text = title
        }
        leftNavigation.tintColor = navigationColor
        rightNavigation.tintColor = navigationColor

        super.draw(canvas)
    }

    /**
     * The left chevron is checked first. A disabled chevron is skipped, so a release over it
     * returns false.
     */
    override fun onUpEvent(event: MotionEvent): Boolean {
        return when {
            !leftNavigation.disabled && leftNavigation.hitTest(event.x, event.y) -> {
                onLeftNavigationTap()
                true
            }
            !rightNavigation.disabled && rightNavigation.hitTest(event.x, event.y) -> {
                onRightNavigationTap()
                true
            }
            else -> false
        }
    }

    /**
     * Hit tests here ignore the disabled state, returning the bounds of whichever child contains
     * the point, or null when none does.
     */
    override fun findSmallestChildRect(x: Float, y: Float): Rect? {
        return when {
            leftNavigation.hitTest(x, y) -> leftNavigation.bounds
            rightNavigation.hitTest(x, y) -> rightNavigation.bounds
            textArea.hitTest(x, y) -> textArea.bounds
            else -> null
        }
    }
}
