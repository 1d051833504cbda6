/*
 * Resume frame for emitting into a paging scan collector. Across a suspension it keeps an integer
 * flow value, the downstream FlowCollector, and the last Long value. When resumed, it records the
 * result and re-enters the collector's emit with a null value.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.`FlowExtKt$simpleScan$1$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.flow.FlowCollector

class GetUnitProgramChangeMsFlowInlinedMap2Continuation(
    val collector: `FlowExtKt$simpleScan$1$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flowValue = 0
    var flowCollector: FlowCollector<*>? = null
    var lastValue: Long? = null
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return collector.emit(null, this)
    }
}
