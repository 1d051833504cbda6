/*
 * Restarts collectLatestFlow each time the lifecycle owner, taken by casting events.handlers,
 * reaches STARTED, and cancels that collection when it falls below STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.ktor.events.Events
import kotlinx.coroutines.flow.StateFlow

internal suspend inline fun <T> collectLatestWhenStarted(
    events: Events,
    flow: StateFlow<T>,
    fragment: ContentItemWebFragment,
    crossinline action: suspend ContentItemWebFragment.(T) -> Unit,
) {
    (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectLatestFlow(flow, fragment, action)
    }
}
