/*
 * Holds the suspended state of a MyStudyPlansChildCollector. It keeps the result it is resumed
 * with and a label, and it hands control back to that collector's emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.ldssa.ux.content.directory.music

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildCollector

// Continuation used while the second mapping collector suspends in emit
class LoadContentDirectoryItemsForMusicAbcStudyPlansContinuation(
    val collector: MyStudyPlansChildCollector, uCont: Continuation<Any?>?
) : ContinuationImpl(uCont) {

    var result: Any? = null
    var label: Int = 0

    /**
     * Saves the result and sets the sign bit of label while keeping its lower bits (label 2
     * becomes Integer.MIN_VALUE or 2). It then re-enters emit with this continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
