/*
 * Keeps the suspended state of a DatastoreItemCollector's emit call. Resuming stores the incoming
 * result and runs emit again, passing null and this continuation.
 */
package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DatastorePrefEnumItemMapDistinctContinuation<T1, T0>(
    @JvmField val collector: DatastoreItemCollector<T1, T0>,
    uCont: Continuation<Any?>?,
) : ContinuationImpl(uCont) {
    @JvmField
	var result: Any? = null

    @JvmField
	var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
