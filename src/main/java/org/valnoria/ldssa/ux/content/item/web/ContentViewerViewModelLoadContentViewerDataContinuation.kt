/*
 * Keeps the state of loadContentViewerData between suspensions. On resumption it records the
 * result, sets the sign bit of label and re-enters that function with itself.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContentViewerViewModelLoadContentViewerDataContinuation(val model: ContentViewerViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var cachedArg: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = label or Integer.MIN_VALUE
        return model.loadContentViewerData(this)
    }
}
