/*
 * Receives from a channel only while a lifecycle is at least STARTED, passing the channel and
 * fragment to the block that repeatOnLifecycle runs on each start.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import io.ktor.events.Events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

public class ContentItemWebFragmentReceiveStarted(
    private val events: Events,
    private val channel: ReceiveChannel<Any?>,
    private val fragment: ContentItemWebFragment,
) {
  /**
   * Suspends until the owner is destroyed; leaving STARTED cancels the block and re-entering
   * starts it afresh.
   */
  public suspend fun run() {
    (events.handlers as LifecycleOwner).repeatOnLifecycle(
        Lifecycle.State.STARTED,
        `ContentItemWebFragment$setupViewModelObservers$lambda$28$$inlined$receiveWhenStarted$1$1`(channel, null, fragment)
            as suspend CoroutineScope.() -> Unit,
    )
  }
}
