/*
 * Holds the state of a suspended addImageAssetIdToUnitProgramSubitems call between suspension
 * points: the iterator, the current subitem, the language code and locale, and a loop index and
 * count. When resumed, it stores the result and calls that method again, passing itself.
 */
package org.valnoria.ldssa.model.repository

import java.util.Iterator

import kotlin.coroutines.jvm.internal.ContinuationImpl

import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class AddImageAssetIdToUnitProgramSubitemsContinuation(val repository: UnitProgramRepository, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var index = 0
    var count = 0
    var iterator: Iterator<*>? = null
    var subitem: UnitProgramSubitem? = null
    var languageCode: String? = null
    var localeIso3: LocaleIso3? = null
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        // Setting the sign bit marks the frame as resuming. By the usual convention, the called
        // method clears the bit and continues from the stored label instead of starting a new
        // frame.
        label = label.or(Int.MIN_VALUE)
        return repository.addImageAssetIdToUnitProgramSubitems(this)
    }
}
