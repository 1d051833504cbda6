/*
 * Dismisses the dialog for each Finished event received, suspending between events until the
 * channel is closed.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun HighlightPaletteDialog.receiveFinishedEvents(
    finished: ReceiveChannel<HighlightPaletteViewModel.Event.Finished>
) {
    for (event in finished) {
        when (event) {
            is HighlightPaletteViewModel.Event.Finished -> dismiss()
        }
    }
}
