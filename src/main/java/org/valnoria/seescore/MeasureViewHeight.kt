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
            .maxOfOrNull { it.measure(constraints).height } ?: 0
        val placeables = subcompose("content") { content(measuredHeight) }
            .map { it.measure(constraints) }
        // The layout takes zero size and only places the content. The measured view is never
        // placed, so it affects only the height passed to content and is never drawn.
        layout(0, 0) {
            placeables.forEach { it.place(0, 0) }
        }
    }
}
