/*
 * Three-argument suspend lambda that turns an integer flow value into the selected unit number. A
 * value of zero or less gives null without touching the repository; any other value asks the
 * repository for the selected unit, and the lambda suspends if that call suspends.
 */
package org.valnoria.ldssa.model.repository

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

import org.valnoria.ldssa.shared.model.domain.UnitNumber

class GetSelectedUnitNumberFlowLambda(
    val repository: UnitProgramRepository,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var flowValue = 0
    var label = 0
    /**
     * Each call builds a new instance, so concurrent invocations never share label or flowValue.
     * p1 must be a Number and p3 the caller's continuation; p2 is not read.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val create = GetSelectedUnitNumberFlowLambda(
            repository,
            p3 as Continuation<Any?>?
        )
        // Only the integer part is kept, so a p1 of 3.9 becomes 3 and counts as positive.
        create.flowValue = (p1 as Number).toInt()
        return create.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        val flowValue = flowValue
        val value: Any?
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // no unit number while the flow value is not positive
                if (flowValue <= 0) {
                    return null
                }
                this.flowValue = flowValue
                // The label is set before the call so that a later resume takes branch 1. For
                // example, flowValue 5 sets label 1, and the value the repository delivers is then
                // returned there.
                label = 1
                value = repository.getSelectedUnitNumber(this)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Throws ClassCastException if the repository result is neither a UnitNumber nor null.
        return value as UnitNumber?
    }
}
