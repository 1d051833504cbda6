/*
 * A flow of refresh counts: collectors get every value of a state flow that starts at 0, and each
 * refresh call increments an atomic counter and publishes the new number. Because a state flow
 * drops a value equal to the current one, the ever-rising count makes each refresh reach
 * collectors as a new value.
 */
package org.valnoria.mobile.flow;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RefreshFlow extends AbstractFlow {
    public final AtomicInteger refreshCount = new AtomicInteger(0);
    public final MutableStateFlow refreshCountFlow = StateFlowKt.MutableStateFlow(Integer.valueOf(refreshCount.get()));

    @Override
    public final Object collectSafely(FlowCollector flowCollector, Continuation continuation) {
        Object result = FlowKt.emitAll(flowCollector, this.refreshCountFlow, continuation);
        // A suspension marker is passed back unchanged so the coroutine resumes later; any other
        // result means emission ended, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void refresh() {
        this.refreshCountFlow.setValue(Integer.valueOf(this.refreshCount.incrementAndGet()));
    }
}
