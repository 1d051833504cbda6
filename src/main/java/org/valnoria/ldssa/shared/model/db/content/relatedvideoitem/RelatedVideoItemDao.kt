/*
 * Reads a subitem's related videos by running a shared SubitemIdQuery object through
 * performSuspending, read-only and outside a transaction.
 */
package org.valnoria.ldssa.shared.model.db.content.relatedvideoitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the related_video_item table, which RelatedVideoItemDao_Impl runs against its
 * database.
 */
@Suppress("UNCHECKED_CAST")
abstract class RelatedVideoItemDao(private val __db: RoomDatabase) {
    /**
     * The untyped result is cast to the list type, so the query object must yield RelatedVideoItem
     * rows.
     */
    suspend fun getAllBySubItemId(subitemId: SubitemId): List<RelatedVideoItem> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 26)) as List<RelatedVideoItem>
}
