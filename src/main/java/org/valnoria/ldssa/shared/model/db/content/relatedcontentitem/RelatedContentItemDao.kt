package org.valnoria.ldssa.shared.model.db.content.relatedcontentitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadataDaoLambda12
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the related_content_item table (the footnotes and references of a subitem),
 * which RelatedContentItemDao_Impl runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class RelatedContentItemDao(private val __db: RoomDatabase) {
    /** The subitem's related content, in the order it appears in the text. */
    suspend fun getAllBySubitemId(subitemId: SubitemId): List<RelatedContentItem> =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 25)) as List<RelatedContentItem>

    suspend fun findBySubitemIdAndRefId(subitemId: SubitemId, refId: String): RelatedContentItem? =
        performSuspending(__db, true, false, ParagraphMetadataDaoLambda12(subitemId, refId, 1)) as RelatedContentItem?
}
