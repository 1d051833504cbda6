/*
 * Holds the suspended state of a paging cachedIn mapping collector. It stores the value it was
 * resumed with and a label, and it re-enters the collector's emit when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.content.directory.music

import androidx.paging.`CachedPagingDataKt$cachedIn$$inlined$map$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation used while the first mapping collector suspends in emit
class LoadContentDirectoryItemsForMusicAbcCachedContinuation(
    val collector: `CachedPagingDataKt$cachedIn$$inlined$map$1$2`,
    uCont: Continuation<Any?>?
) : ContinuationImpl(uCont) {

    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the result and sets the sign bit of label while keeping its lower bits (label 1
     * becomes Integer.MIN_VALUE or 1). It then calls emit again with this continuation and returns
     * whatever emit returns.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
