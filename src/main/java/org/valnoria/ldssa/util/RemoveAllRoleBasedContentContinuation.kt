/*
 * Keeps the state of a suspended removeAllRoleBasedContent call. Two iterators, two strings and a
 * mutable Boolean holder stay in fields across suspensions, and invokeSuspend re-enters that
 * method with this object.
 */
package org.valnoria.ldssa.util

import java.util.Iterator

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RemoveAllRoleBasedContentContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Unit>?) : ContinuationImpl(completion) {
    var outerIterator: Iterator<*>? = null
    var innerIterator: Iterator<*>? = null
    var outerString: String? = null
    var innerString: String? = null
    var booleanRef: Ref.BooleanRef? = null

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The OR marks the sign bit, so label 2 becomes -2147483646.
        this.label = label or Int.MIN_VALUE
        return util.removeAllRoleBasedContent(this)
    }
}
