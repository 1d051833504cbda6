/*
 * Runs collectPaletteUpdates on the flow only while the owner is at least STARTED, cancelling it
 * on stop and starting it again on each return to STARTED.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal suspend fun HighlightPaletteDialog.collectPaletteUpdatesWhenStarted(lifecycleOwner: LifecycleOwner, flow: Flow<List<HighlightPalette>>) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPaletteUpdates(flow)
    }
}
