/*
 * Continuation object for showLinks: when the coroutine resumes, it records the result and calls
 * showLinks again with itself, so the state kept in its fields lasts between suspension points.
 */
package org.valnoria.ldssa.ui.widget

import android.widget.LinearLayout
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ShowLinksContinuation(
    private val view: AnnotationView, continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null
    var linkView: LinearLayout? = null
    var iterator: Iterator<*>? = null
    var showReferenceContent: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the call to showLinks as a resumption of this continuation
        label = label or Integer.MIN_VALUE
        return view.showLinks(false, this)
    }
}
