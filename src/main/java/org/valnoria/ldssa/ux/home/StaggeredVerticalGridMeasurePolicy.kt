/*
 * Lays children out in equal-width columns and fills them round-robin by index, so item i goes to
 * column i % columns. Measuring sums each column's heights to size the layout. Placing repeats the
 * same walk with a cursor for each column, so both passes must add vertical spacing the same way.
 * Items in the first row get no spacing above them.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class StaggeredVerticalGridMeasurePolicy(
    private val horizontalSpacingPx: Int,
    private val columns: Int,
    private val verticalSpacingPx: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        // columns must be positive, because zero makes this division throw. For example, width
        // 1000, spacing 20 and 3 columns give (1000 - 40) / 3 = 320.
        val columnWidth = (width - horizontalSpacingPx * (columns - 1)) / columns
        val itemConstraints = constraints.copy(maxWidth = columnWidth)
        val columnHeights = IntArray(columns) { 0 }
        val placeables = ArrayList<Placeable>(measurables.size)

        measurables.forEachIndexed { index, measurable ->
            val column = index % columns
            val placeable = measurable.measure(itemConstraints)
            columnHeights[column] += placeable.height + if (index >= columns) verticalSpacingPx else 0
            placeables += placeable
        }

        // The tallest column sets the height, which is clamped into the incoming minimum and
        // maximum height.
        val height = columnHeights
            .maxOrNull()
            ?.coerceIn(constraints.minHeight, constraints.maxHeight) ?: constraints.minHeight

        return layout(width, height) {
            val yPositions = IntArray(columns) { 0 }

            placeables.forEachIndexed { index, placeable ->
                val column = index % columns
                // With 320-wide columns and spacing 20, column 2 starts at 2 * 320 + 40 = 680.
                val x = column * columnWidth + horizontalSpacingPx * column
                val y = yPositions[column] + if (index >= columns) verticalSpacingPx else 0
                placeable.place(x, y)
                yPositions[column] += placeable.height
                if (index >= columns) {
                    yPositions[column] += verticalSpacingPx
                }
            }
        }
    }
}
