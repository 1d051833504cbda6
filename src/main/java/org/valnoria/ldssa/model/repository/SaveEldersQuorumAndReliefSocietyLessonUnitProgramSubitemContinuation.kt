/*
 * Saved frame for a suspended saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem call. Its
 * fields hold that call's locals between suspension points: unit number, date, item and sub-org
 * types, image renditions, asset id, unit info, five strings, and one untyped value. When resumed,
 * it stores the result, flags the label's top bit, and calls the method again with ten nulls
 * followed by itself.
 */
package org.valnoria.ldssa.model.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.datetime.LocalDate

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramItemType

class SaveEldersQuorumAndReliefSocietyLessonUnitProgramSubitemContinuation(
    val repository: UnitProgramRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var unitNumber: UnitNumber? = null
    var firstString: String? = null
    var secondString: String? = null
    var localDate: LocalDate? = null
    var itemType: UnitProgramItemType? = null
    var subOrgType: UnitProgramSubOrgType? = null
    var thirdString: String? = null
    var imageRenditions: ImageRenditions? = null
    var imageAssetId: ImageAssetId? = null
    var fourthString: String? = null
    var fifthString: String? = null
    var anyValue: Any? = null
    var unitInfo: UnitInfo? = null
    /**
     * Records which suspension point the method continues from; its top bit is set only while the
     * frame is resuming.
     */
    var label = 0
    var result: Any? = null
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        result = `$result`
        label = label.or(Int.MIN_VALUE)
        return repository.saveEldersQuorumAndReliefSocietyLessonUnitProgramSubitem(
            null, null, null, null, null, null, null, null, null, null, this
        )
    }
}
