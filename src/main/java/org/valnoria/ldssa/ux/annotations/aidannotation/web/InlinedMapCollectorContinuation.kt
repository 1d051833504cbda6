/*
 * Holds what is needed to resume a suspended emit on the collector stored in this$0. The fields
 * keep its locals across the suspension, and invokeSuspend re-enters emit with this object so it
 * picks up where it stopped.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation.web

import androidx.compose.material3.`ThumbNode$onAttach$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation

class InlinedMapCollectorContinuation(

    val `this$0`: `ThumbNode$onAttach$1$1`,
    continuation: Continuation<Any?>,

    ) : ContinuationImpl(continuation) {

    var `I$0`: Int = 0
    var `I$1`: Int = 0
    var `L$10`: String? = null
    var `L$4`: FlowCollector<*>? = null
    var `L$6`: AidAnnotation? = null
    var `L$7`: SubitemId? = null
    var `L$8`: LocaleIso3? = null
    var `L$9`: ItemId? = null
    var `Z$0`: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit on label marks a resumption, so emit reuses this continuation
        // rather than wrapping it again. The value passed is null because the saved state lives in
        // the fields.
        this.label = label or Integer.MIN_VALUE
        return `this$0`.emit(null, this)
    }
}
