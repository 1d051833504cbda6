package org.valnoria.ldssa.shared.model.db.content.associatedvideo

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the AssociatedVideo table, which AssociatedVideoDao_Impl runs against its
 * database.
 */
@Suppress("UNCHECKED_CAST")
abstract class AssociatedVideoDao(private val __db: RoomDatabase) {
    suspend fun getAllBySubitemId(subitemId: SubitemId): List<AssociatedVideo> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 11)) as List<AssociatedVideo>

    /** Which paragraphs of the subitem have an associated video, for the margin indicators. */
    suspend fun getMarginIndicatorInfo(subitemId: SubitemId): List<AssociatedVideoMarginIndicatorInfo> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 12)) as List<AssociatedVideoMarginIndicatorInfo>

    suspend fun getOneByIdAndSubitemId(id: VideoAssetId, subitemId: SubitemId): AssociatedVideo? =
        getAllBySubitemId(subitemId).firstOrNull { it.id == id }
}
