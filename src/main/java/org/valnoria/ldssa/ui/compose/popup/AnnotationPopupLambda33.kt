/*
 * Supplies a DrawScope callback that tiles the draw area from its top-left corner with square
 * cells in two fixed colors.
 */
package org.valnoria.ldssa.ui.compose.popup

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class AnnotationPopupLambda33(
    private val firstColor: Color,
    private val secondColor: Color,
) : Function1<DrawScope, Unit> {
  // Draws a 6x6 checkerboard of the two colors
  public override operator fun invoke(
    drawScope: DrawScope,
  ) {
    // Only the width sets the cell size: a width of 60 gives 10-pixel cells covering a 60 by 60
    // square, whatever the height.
    val cellSize: Float = drawScope.size.width / 6
    for (row: Int in 0 until 6) {
      for (col: Int in 0 until 6) {
        val color: Color = if ((row + col) % 2 == 0) firstColor else secondColor
        drawScope.drawRect(
            color = color,
            topLeft = Offset(row * cellSize, col * cellSize),
            size = Size(cellSize, cellSize),
        )
      }
    }
  }
}
