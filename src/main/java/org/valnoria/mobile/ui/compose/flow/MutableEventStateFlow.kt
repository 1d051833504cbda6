package org.valnoria.mobile.ui.compose.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A single pending-event slot that holds [defaultValue] while idle: the UI handles the current
 * event and resets it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableEventStateFlow<T>(private val defaultValue: T) : StateFlow<T> {
    private val flow = MutableStateFlow(defaultValue)

    override val value: T
        get() = flow.value

    override val replayCache: List<T>
        get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    /**
     * Sets the event, but only while no other event is pending: a second send before the first is
     * reset is dropped, not queued.
     */
    fun send(event: T) {
        flow.compareAndSet(defaultValue, event)
    }

    /**
     * Restores the default value, but only if [currentValue] is still the pending event, so a
     * stale reset never clears a newer event.
     */
    fun reset(currentValue: T) {
        flow.compareAndSet(currentValue, defaultValue)
    }
}
