/*
 * Adds rows to the SearchContentFts full-text table, replacing any row with the same rowid, and
 * lists each distinct itemId it holds.
 */
package org.valnoria.ldssa.model.db.search.searchcontentfts

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchContentFtsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subitemContent: SearchContentFts)

    @Query("SELECT DISTINCT itemId FROM SearchContentFts")
    suspend fun findAllDistinctItemIds(): List<String>
}
