@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used by the mapped flow collector's emit. On resume it stores the raw result and sets the
 * sign bit of [label] so the collector knows it is being resumed.
 */
class ContentItemWebViewModelSpecialContinuation(
    private val collector: `ThumbNode$onAttach$1$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unwrapped value for the collector to read after resuming.
        this.result = result.value
        // ORing in the sign bit marks this as a resume while keeping the state in the low bits;
        // for example, label 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE

        // Re-enters emit with this same continuation, so the collector can read the stored result
        // and the flagged label.
        return collector.emit(null, this@ContentItemWebViewModelSpecialContinuation)
    }
}
