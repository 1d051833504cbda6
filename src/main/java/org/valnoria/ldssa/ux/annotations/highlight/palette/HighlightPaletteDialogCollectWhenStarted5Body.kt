package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow

/**
 * Collect the [flow] into the [dialog]'s highlight palette collector with selector 4.
 */
suspend fun HighlightPaletteDialogCollectWhenStarted5Body(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    // An exception from the collector ends collection and propagates to the caller.
    flow.collect(
        dialog.collectHighlightPalette(selector = 4)
    )
}
