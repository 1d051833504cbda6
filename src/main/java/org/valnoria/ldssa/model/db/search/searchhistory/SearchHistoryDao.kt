/*
 * Reads history newest first, inserts or replaces entries by id, and prunes old entries.
 */
package org.valnoria.ldssa.model.db.search.searchhistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHistoryDao {
    @Query("SELECT * FROM SearchHistory ORDER BY lastUpdate DESC")
    suspend fun findAllByMostRecent(): List<SearchHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchHistory: SearchHistory)

    /**
     * Keeps the MAX_HISTORY_COUNT (six) rows with the latest lastUpdate and deletes the rest, so
     * with nine rows the three oldest are removed.
     */
    @Query("DELETE FROM SearchHistory WHERE id NOT IN (SELECT id FROM SearchHistory ORDER BY lastUpdate DESC LIMIT $MAX_HISTORY_COUNT)")
    suspend fun cleanupHistory()

    companion object {
        private const val MAX_HISTORY_COUNT = 6
    }
}
