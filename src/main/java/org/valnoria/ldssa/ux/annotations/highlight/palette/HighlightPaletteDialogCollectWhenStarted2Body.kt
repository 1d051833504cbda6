package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow

/**
 * Collect the [flow] into the [dialog]'s highlight palette collector with selector 1.
 */
suspend fun HighlightPaletteDialogCollectWhenStarted2Body(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    // Suspends until the flow completes; null values reach the collector too.
    flow.collect(
        dialog.collectHighlightPalette(selector = 1)
    )
}
