/*
 * Lets a suspended shouldAllCatalogsRedownload call resume. invokeSuspend stores the resumed
 * value, flags label and re-enters that method, whose Boolean answer goes to completion.
 */
package org.valnoria.ldssa.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ShouldAllCatalogsRedownloadContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Boolean>?) : ContinuationImpl(completion) {
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return util.shouldAllCatalogsRedownload(this)
    }
}
