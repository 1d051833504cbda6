/*
 * Sends each palette list the flow emits to the collector from receiveHighlightPalettes,
 * suspending until the flow ends.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow

internal suspend fun HighlightPaletteDialog.collectPaletteFlow(flow: Flow<List<HighlightPalette>>) {
    flow.collect(receiveHighlightPalettes())
}
