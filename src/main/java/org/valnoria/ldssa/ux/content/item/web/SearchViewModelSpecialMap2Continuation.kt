/*
 * Holds the resumption state for a collector's emit call. On resumption it records the result,
 * sets the sign bit of label and calls emit again with a null value and itself.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldssa.ux.search.SearchViewModelSpecialMap2

internal class ContentViewerViewModelVideoDownloadStatusContinuation(val collector: SearchViewModelSpecialMap2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
