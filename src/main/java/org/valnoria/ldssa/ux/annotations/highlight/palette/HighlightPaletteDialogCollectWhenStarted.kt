/*
 * Collects the given color-and-style flow with a kind 0 collector, suspending until the flow
 * completes or the caller is cancelled.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle

suspend fun HighlightPaletteDialog.collectStarted(
    selectedColorAndStyleStateFlow: Flow<HighlightColorAndStyle>
) = selectedColorAndStyleStateFlow.collect(HighlightPaletteDialogFlowCollector(this, 0))
