package org.valnoria.ldssa.shared.model.db.content.associatedtext

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the AssociatedText table, which AssociatedTextDao_Impl runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class AssociatedTextDao(private val __db: RoomDatabase) {
    suspend fun getAllBySubitemId(subitemId: SubitemId): List<AssociatedText> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 9)) as List<AssociatedText>

    /** Which paragraphs of the subitem have associated text, for the margin indicators. */
    suspend fun getMarginIndicatorInfo(subitemId: SubitemId): List<AssociatedTextMarginIndicatorInfo> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 10)) as List<AssociatedTextMarginIndicatorInfo>

    suspend fun getByIdAndSubitemId(id: AssociatedTextId, subitemId: SubitemId): AssociatedText? =
        getAllBySubitemId(subitemId).firstOrNull { it.id == id }
}
