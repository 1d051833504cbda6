package org.valnoria.mobile.ui.bottomnav.badgeShapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

/**
 * [BadgeShape] for drawing a star
 *
 */
class StarShape constructor(private val vertices: Vertices = Vertices.FIVE) : BadgeShape() {

    /**
     * `vertices` Specify the No. of points of the star
     */
    enum class Vertices constructor(val count: Int) {
        THREE(3), FOUR(4), FIVE(5), SIX(6)
    }


    /**
     * Draw a star at the center of [android.graphics.Canvas]
     *
     * @param canvas object on which draw the Star
     * @param paint  defines how the shape should fill
     */
    override fun draw(canvas: Canvas?, paint: Paint?) {
        // A missing canvas or paint draws nothing.
        if (canvas == null) return
        if (paint == null) return

        paint.color = backgroundColor

        // Worked example for five points: externalAngle = 72° between tips, and internalAngle =
        // 36° puts each inner point halfway between two tips.
        val externalAngle = 2 * Math.PI / vertices.count
        val internalAngle = externalAngle / 2
        // For five points the offset is 18°, so the tips fall at −18°, 54°, 126°, 198° and 270°.
        // With y growing downward, the 270° tip points straight up. Three and four points get no
        // rotation.
        val offset = getStarAntiClockRotationOffset(vertices.count)

        val cX = canvas.width / 2f
        val cY = canvas.height / 2f
        val radiusExternal: Float
        val radiusInternal: Float
        // Both radii come from the shorter side so the star fits, and the inner radius is half the
        // outer one.
        if (canvas.width > canvas.height) {
            radiusExternal = canvas.height * 0.5f
            radiusInternal = canvas.height * 0.25f
        } else {
            radiusExternal = canvas.width * 0.5f
            radiusInternal = canvas.width * 0.25f
        }

        val path = Path()
        path.moveTo(
            (cX + radiusExternal * Math.cos(-offset)).toFloat(),
            (cY + radiusExternal * Math.sin(-offset)).toFloat()
        )
        path.lineTo(
            (cX + radiusInternal * Math.cos(internalAngle - offset)).toFloat(),
            (cY + radiusInternal * Math.sin(internalAngle - offset)).toFloat()
        )

        // The start adds one tip and one inner point, and each pass adds another pair, giving 2 ×
        // count points.
        for (i in 1 until vertices.count) {
            path.lineTo(
                (cX + radiusExternal * Math.cos(externalAngle * i - offset)).toFloat(),
                (cY + radiusExternal * Math.sin(externalAngle * i - offset)).toFloat()
            )
            path.lineTo(
                (cX + radiusInternal * Math.cos(externalAngle * i + internalAngle - offset)).toFloat(),
                (cY + radiusInternal * Math.sin(externalAngle * i + internalAngle - offset)).toFloat()
            )
        }
        path.close()

        canvas.drawPath(path, paint)

        drawBoarder(canvas, path)
    }

    /**
     * Get the value  of the determined offset of the star.
     *
     * @param numOfPt No. of points of the star for which the offset is required.
     * @return the offset for the specified no. of vertices for a five point star return pi/10 rad for six returns pi/6 rad.
     */
    private fun getStarAntiClockRotationOffset(numOfPt: Int): Double {

        return if (numOfPt == 5) Math.PI / 10
        else if (numOfPt == 6) Math.PI / 6
        else 0.0
    }

}
