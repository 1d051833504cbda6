package org.valnoria.ldssa.ux.help

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument lambda forwarding to [onClick]; [classId] selects whether the result is
 * returned as a [ViewModelStoreOwner] and whether a missing callback is tolerated.
 */
class TipRowItemClickLambda : Lambda<Any?>, Function0<Any?> {
    @JvmField val classId: Int
    @JvmField val onClick: Function0<Any?>?

    constructor(onClick: Function0<Any?>?, classId: Int) : super(0) {
        this.classId = classId
        this.onClick = onClick
    }

    override fun invoke(): Any? {
        return when (classId) {
            // Ids 13 and 26 require a non-null onClick. Its result must be a ViewModelStoreOwner
            // or null.
            13, 26 -> onClick!!.invoke() as ViewModelStoreOwner?
            else -> {
                invokeClick()
                Unit
            }
        }
    }

    fun invokeClick() {
        when (classId) {
            // Only these ids tolerate a null onClick. For every other id a null onClick throws
            // NullPointerException.
            4, 5, 25, 28 -> onClick?.invoke()
            else -> onClick!!.invoke()
        }
    }
}
