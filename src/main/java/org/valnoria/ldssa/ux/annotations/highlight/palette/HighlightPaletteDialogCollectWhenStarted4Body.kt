package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow

/**
 * Collect the [flow] into the [dialog]'s highlight palette collector with selector 3.
 */
suspend fun HighlightPaletteDialogCollectWhenStarted4Body(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    // Each item, null included, goes to the collector built for selector 3.
    flow.collect(
        dialog.collectHighlightPalette(selector = 3)
    )
}
