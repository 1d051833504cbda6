/*
 * Collects a plain Flow for the fragment only while the lifecycle owner held by events is at least
 * STARTED.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.flow.Flow

public class ContentItemWebFragmentStarted4(
    private val events: Events,
    private val flow: Flow<Any?>,
    private val fragment: ContentItemWebFragment,
) {
  public suspend fun run() {
    (events.handlers as LifecycleOwner).repeatOnLifecycle(Lifecycle.State.STARTED) {
        // If the flow completes, the block ends, and it runs again with a new collector on the
        // next return to STARTED.
        ContentItemWebFragmentStarted4Collector(flow, fragment).run()
    }
  }
}
