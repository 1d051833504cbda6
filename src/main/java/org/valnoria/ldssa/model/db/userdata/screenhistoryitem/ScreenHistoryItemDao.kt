/*
 * Room DAO for a per-screen history stack in screen_history_item, where rows share a screenId,
 * higher position means nearer the top, and queries expect at most one row flagged current.
 * Positions come from the next-position query, and insert replaces any row with the same primary
 * key. cleanupScreenHistory trims the stack inside one transaction, so its count, read and delete
 * see the same state.
 */
package org.valnoria.ldssa.model.db.userdata.screenhistoryitem

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ScreenHistoryItemDao {

    @Query("SELECT * FROM screen_history_item WHERE screenId = :screenId ORDER BY position ASC")
    suspend fun findAllByScreenId(screenId: String): List<ScreenHistoryItem>

    /**
     * Highest position is the stack top; null when the screen has no rows.
     */
    @Query("SELECT title FROM screen_history_item WHERE screenId = :screenId ORDER BY position DESC LIMIT 1")
    suspend fun findStackTopTitleByScreenId(screenId: String): String?

    @Query("SELECT MAX(position) + 1 FROM screen_history_item WHERE screenId = :screenId")
    suspend fun findNextHistoryPositionByScreenId(screenId: String): Int?

    @Query("SELECT * FROM screen_history_item WHERE screenId = :screenId AND current = 1")
    suspend fun findCurrentScreenHistoryItemByScreenId(screenId: String): ScreenHistoryItem?

    @Query("SELECT id FROM screen_history_item WHERE screenId = :screenId AND current = 1")
    suspend fun findCurrentScreenHistoryItemIdByScreenId(screenId: String): Long?

    @Query("SELECT COUNT(id) FROM screen_history_item WHERE screenId = :screenId")
    suspend fun findCountByScreenId(screenId: String): Long

    /**
     * Nearest row strictly below previousPosition, e.g. positions 0, 2, 5 with previousPosition 5
     * give the row at 2; null when nothing is lower.
     */
    @Query("SELECT * FROM screen_history_item WHERE screenId = :screenId AND position < :previousPosition ORDER BY position DESC LIMIT 1")
    suspend fun findPreviousScreenHistoryItem(screenId: String, previousPosition: Int): ScreenHistoryItem?

    @Query("SELECT title FROM screen_history_item WHERE id = :id")
    suspend fun findTitleById(id: Long): String

    /**
     * With REPLACE, an id already stored overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(screenHistoryItem: ScreenHistoryItem)

    @Update
    suspend fun update(screenHistoryItem: ScreenHistoryItem)

    @Query("DELETE FROM screen_history_item WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM screen_history_item WHERE screenId = :screenId")
    suspend fun deleteAllByScreenId(screenId: String)

    @Query("DELETE FROM screen_history_item WHERE languageId = :languageId")
    suspend fun deleteAllByLanguageId(languageId: Long)

    @Transaction
    suspend fun cleanupScreenHistory(screenId: String): Int =
        if (findCountByScreenId(screenId) > ALLOWED_HISTORY_LENGTH) {
            // If we surpass the allowed history length, remove the first back history item
            findAllByScreenId(screenId).find { !it.current }?.also { deleteById(it.id) }
            // Returns 1 whenever the count was over the limit; only one row goes per call, so 52
            // rows become 51.
            1
        } else {
            // At or below the limit nothing is touched and 0 is returned.
            0
        }

    companion object {
        /**
         * Compared with strict greater-than, so 50 rows are kept and the 51st triggers a removal.
         */
        private const val ALLOWED_HISTORY_LENGTH: Long = 50
    }
}
