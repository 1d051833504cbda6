/*
 * Collects the Int? flow into the dialog's palette collector for selector 3 while the handlers'
 * lifecycle is at least STARTED. Handlers must be a LifecycleOwner, or the cast throws
 * ClassCastException.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.Flow

/**
 * Collect the [flow] when the [HighlightPaletteDialog] is in the [Lifecycle.State.STARTED] state.
 */
suspend fun Events.HighlightPaletteDialogCollectWhenStarted4(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    (handlers as LifecycleOwner).repeatOnLifecycle(
        Lifecycle.State.STARTED,
        {
            // Collection is cancelled on stop and started again on the next start, and the outer
            // call returns only once the lifecycle is destroyed.
            HighlightPaletteDialogCollectWhenStarted4Body(
                flow = flow,
                dialog = dialog,
            )
        }
    )
}
