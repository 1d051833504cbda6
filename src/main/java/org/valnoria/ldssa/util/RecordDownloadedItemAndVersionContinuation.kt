/*
 * Keeps the state of a suspended recordDownloadedItemAndVersion call. The item, source type and
 * source string live in fields, and invokeSuspend re-enters that method with this object.
 */
package org.valnoria.ldssa.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType

internal class RecordDownloadedItemAndVersionContinuation(private val util: CatalogAssetsUtil, completion: Continuation<Unit>?) : ContinuationImpl(completion) {
    var localeAndItemId: LocaleAndItemId? = null
    var sourceType: CatalogItemSourceType? = null
    var sourceString: String? = null

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = label or Int.MIN_VALUE
        return util.recordDownloadedItemAndVersion(null, null, this)
    }
}
