package org.valnoria.mobile.ui.compose.flow;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A StateFlow used as a single pending-event slot that holds defaultValue while idle. Because the
 * constructor takes a Boolean, defaultValue is a Boolean.
 */
public final class MutableEventStateFlow implements StateFlow {

    public final Object defaultValue;
    public final MutableStateFlow flow;

    public MutableEventStateFlow(Boolean defaultValue) {
        this.defaultValue = defaultValue;
        flow = FlowKt.MutableStateFlow(defaultValue);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return flow.collect(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return flow.getValue();
    }

    @Override
    public final List getReplayCache() {
        return flow.getReplayCache();
    }

    // Only sets the event while the flow still holds the default value
    public final void send(Object event) {
        // compareAndSet compares by equals, so a send made while an earlier event is still pending
        // is dropped, not queued.
        flow.compareAndSet(defaultValue, event);
    }

    // Restores the default value only if the given event is still current
    public final void reset(Object currentValue) {
        // A reset that passes a stale event does nothing, so a newer event is never cleared by
        // mistake.
        flow.compareAndSet(currentValue, defaultValue);
    }

}
