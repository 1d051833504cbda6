/*
 * Runs palette collection for the dialog only while the lifecycle owner is at least STARTED.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal suspend fun HighlightPaletteDialog.collectPaletteFlowWhenStarted(lifecycleOwner: LifecycleOwner, flow: Flow<List<HighlightPalette>>) {
    // The block is cancelled when the owner stops and relaunched when it starts again, so the flow
    // is collected afresh each time; this call suspends until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPaletteFlow(flow)
    }
}
