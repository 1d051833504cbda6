/*
 * Resume frame for getMeetingDayForUnit. Unlike the sibling frames, it accepts any Continuation as
 * its completion. It re-enters the method with a null first argument and itself.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMeetingDayForUnitContinuation(val repository: UnitProgramRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return repository.getMeetingDayForUnit(null, this)
    }
}
