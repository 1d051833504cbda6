package org.valnoria.mobile.ui.bottomnav.badgeShapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/**
 * The shape a navigation badge is drawn in. A shape fills itself with [backgroundColor] and, when
 * [borderWidth] is above zero, outlines its path with [borderColor].
 */
abstract class BadgeShape {
    var backgroundColor: Int = Color.RED
    var borderColor: Int = Color.WHITE
    var borderWidth: Float = 0f

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    abstract fun draw(canvas: Canvas?, paint: Paint?)

    protected fun drawBoarder(canvas: Canvas, path: Path) {
        if (borderWidth <= 0f) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        canvas.drawPath(path, borderPaint)
    }
}
