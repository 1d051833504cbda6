/*
 * Same lifecycle-bound collection as the other wrappers, but values go to the dialog's palette
 * collector for selector 2. The call suspends until the handlers' lifecycle is destroyed.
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
suspend fun Events.HighlightPaletteDialogCollectWhenStarted3(
    flow: Flow<Int?>,
    dialog: HighlightPaletteDialog,
) {
    (handlers as LifecycleOwner).repeatOnLifecycle(
        Lifecycle.State.STARTED,
        {
            // Each run of this body calls collectHighlightPalette again, so every restart collects
            // into a freshly requested collector.
            HighlightPaletteDialogCollectWhenStarted3Body(
                flow = flow,
                dialog = dialog,
            )
        }
    )
}
