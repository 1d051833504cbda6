package org.valnoria.seescore

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout

@Composable
fun MeasureViewHeight(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (Int) -> Unit
) {
    SubcomposeLayout { constraints ->
        val measuredHeight = subcompose("viewToMeasure", viewToMeasure)
            .maxOfOrNull { it.measure(constraints.copy(minHeight = 0)).height } ?: 0
        val placeables = subcompose("content") { content(measuredHeight) }
            .map { it.measure(constraints) }
        // The layout takes the content's size. The measured view is never placed, so it affects
        // only the height passed to content and is never drawn.
        layout(placeables.maxOfOrNull { it.width } ?: 0, placeables.maxOfOrNull { it.height } ?: 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
