@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.search

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

// Resumes the mapped collector's emit after it suspended
internal class SearchViewModelMapEmitContinuation(
    private val collector: FlowCollector<Any?>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var label: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed, so emit reuses its saved state
        // instead of starting fresh.
        this.label = this.label or Int.MIN_VALUE
        // Calls emit with this continuation so its state machine picks up the saved state
        @Suppress("UNCHECKED_CAST")
        val emit = collector::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
