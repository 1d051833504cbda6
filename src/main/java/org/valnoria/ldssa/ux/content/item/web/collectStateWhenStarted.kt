/*
 * Collects the mutable state through collectInStarted only while the lifecycle owner is at least
 * STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, fragment: ContentItemWebFragment, action: suspend (value: T) -> Unit) {
    // The collection is cancelled on each stop and relaunched on each start, so the action runs
    // again with the current value after every restart.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        this@collectWhenStarted.collectInStarted(fragment, action)
    }
}
