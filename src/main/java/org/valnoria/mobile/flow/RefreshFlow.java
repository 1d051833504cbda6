package org.valnoria.mobile.flow;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.AbstractFlow$collect$1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Flow of a refresh counter that starts at 0; collectors first receive the current count.
 */
public final class RefreshFlow extends AbstractFlow {
    public final AtomicInteger refreshCount = new AtomicInteger(0);
    public final StateFlowImpl refreshCountFlow = FlowKt.MutableStateFlow(Integer.valueOf(refreshCount.get()));

    @Override
    public final Object collectSafely(SafeCollector flowCollector, AbstractFlow$collect$1 continuation) {
        Object result = FlowKt.emitAll(flowCollector, this.refreshCountFlow, continuation);
        // A suspension marker is passed back so the caller suspends; otherwise the collection
        // finished.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void refresh() {
        // Each call yields a new, larger count, so the state flow always emits, since equal values
        // would be dropped.
        this.refreshCountFlow.updateState(null, Integer.valueOf(this.refreshCount.incrementAndGet()));
    }
}
