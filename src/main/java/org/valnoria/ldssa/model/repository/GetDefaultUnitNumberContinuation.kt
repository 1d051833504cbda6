/*
 * Resume frame for getDefaultUnitNumber that carries no locals. It stores the incoming result,
 * flags the label's top bit, and then re-enters the repository method with itself.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetDefaultUnitNumberContinuation(val repository: UnitProgramRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return repository.getDefaultUnitNumber(this)
    }
}
