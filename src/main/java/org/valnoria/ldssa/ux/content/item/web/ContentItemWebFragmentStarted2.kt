/*
 * Collects a StateFlow for the fragment only while the lifecycle owner held by events is at least
 * STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.StateFlow

public class ContentItemWebFragmentStarted2(
    private val events: Events,
    private val stateFlow: StateFlow<Any?>,
    private val fragment: ContentItemWebFragment,
) {
  public suspend fun run() {
    (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new collector is built per start, because the previous collect was cancelled when the
        // lifecycle fell below STARTED.
        ContentItemWebFragmentStarted2Collector(stateFlow, fragment).run()
    }
  }
}
