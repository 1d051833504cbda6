/*
 * Runs a body with the given StateFlow and dialog only while the handlers' lifecycle is at least
 * STARTED. Handlers must be a LifecycleOwner, or the cast throws ClassCastException before
 * anything runs.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

/**
 * Collect the [flow] when the [HighlightPaletteDialog] is in the [Lifecycle.State.STARTED] state.
 */
suspend fun Events.HighlightPaletteDialogCollectWhenStarted1(
    flow: StateFlow<Any>,
    dialog: HighlightPaletteDialog,
) {
    (handlers as LifecycleOwner).repeatOnLifecycle(
        Lifecycle.State.STARTED,
        {
            // Cancelled when the lifecycle drops below STARTED and called afresh with the same
            // flow and dialog on each later start.
            HighlightPaletteDialogCollectWhenStarted1Body(
                flow = flow,
                dialog = dialog,
            )
        }
    )
}
