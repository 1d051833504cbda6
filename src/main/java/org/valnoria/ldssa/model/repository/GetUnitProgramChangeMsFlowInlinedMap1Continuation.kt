/*
 * Resume frame for emitting into a paging map collector. When resumed, it stores the result, flags
 * the label's top bit, and re-enters the collector's emit with a null value and itself.
 */
package org.valnoria.ldssa.model.repository

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetUnitProgramChangeMsFlowInlinedMap1Continuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return collector.emit(null, this)
    }
}
