/*
 * Suspending Room lookups on the AssociatedText table, either by composite id or by a subitem
 * together with a set of paragraph ids.
 */
package org.valnoria.ldssa.model.db.content.associatedtext

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AssociatedTextDao {
    @Query("SELECT text FROM AssociatedText WHERE id=:id")
    suspend fun findTextById(id: String): String?

    @Query("SELECT * FROM AssociatedText WHERE id=:id")
    suspend fun findById(id: String): AssociatedText?

    @Query("SELECT * FROM AssociatedText WHERE subitemId=:subitemId AND paragraphId IN (:paragraphIds)")
    suspend fun findBySubitemIdAndParagraphIds(
        subitemId: String,
        paragraphIds: List<String>
    ): List<AssociatedText>

    /**
     * The id column is aliased to associatedTextId so Room can fill
     * AssociatedTextMarginIndicatorInfo, and IFNULL skips rows whose text is null or empty.
     */
    @Query("SELECT id AS associatedTextId, paragraphId FROM AssociatedText WHERE subitemId=:subitemId AND IFNULL(text,'')!=''")
    suspend fun findItemsWithIndicator(subitemId: String): List<AssociatedTextMarginIndicatorInfo>
}
