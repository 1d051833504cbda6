/*
 * Resume frame for getSelectedUnitNumber with no saved locals. It records the result, flags the
 * label's top bit, and calls the repository method again.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetSelectedUnitNumberContinuation(val repository: UnitProgramRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return repository.getSelectedUnitNumber(this)
    }
}
