/*
 * Suspending Room lookups on the AssociatedImage table, either by id or by a subitem together with
 * a set of paragraph ids.
 */
package org.valnoria.ldssa.model.db.content.associatedimage

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AssociatedImageDao {
    @Query("SELECT title FROM AssociatedImage WHERE id=:id")
    suspend fun findTitleById(id: String): String?

    @Query("SELECT * FROM AssociatedImage WHERE id=:id")
    suspend fun findById(id: String): AssociatedImage?

    @Query("SELECT * FROM AssociatedImage WHERE subitemId=:subitemId AND paragraphId IN (:paragraphIds)")
    suspend fun findBySubitemIdAndParagraphIds(
        subitemId: String,
        paragraphIds: List<String>
    ): List<AssociatedImage>

    /**
     * IFNULL turns null into an empty string, so only rows with both a non-empty imageAssetId and
     * a non-empty title come back as margin indicators.
     */
    @Query("SELECT imageAssetId, paragraphId FROM AssociatedImage WHERE subitemId=:subitemId AND IFNULL(imageAssetId,'')!='' AND IFNULL(title,'')!=''")
    suspend fun findItemsWithIndicator(subitemId: String): List<AssociatedImageMarginIndicatorInfo>
}
