/*
 * Feeds the Int? flow into the dialog's palette collector for selector 1, but only while the
 * handlers' lifecycle is at least STARTED. Collection stops when it falls below STARTED and begins
 * again on the next start.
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
suspend fun Events.HighlightPaletteDialogCollectWhenStarted2(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    (handlers as LifecycleOwner).repeatOnLifecycle(
        Lifecycle.State.STARTED,
        {
            // A cold flow runs from its beginning again on each restart, so values emitted while
            // stopped are not delivered.
            HighlightPaletteDialogCollectWhenStarted2Body(
                flow = flow,
                dialog = dialog,
            )
        }
    )
}
