package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow

/**
 * Collect the [flow] into the [dialog]'s highlight palette collector with selector 2.
 */
suspend fun HighlightPaletteDialogCollectWhenStarted3Body(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    // Nulls are passed on unfiltered; returns only when the flow completes.
    flow.collect(
        dialog.collectHighlightPalette(selector = 2)
    )
}
