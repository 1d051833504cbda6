/*
 * Room queries over the History table: insert rows, refresh a row's time, observe all rows newest
 * first, and delete rows by age. Capping the table takes two calls: findTrimDate gets a cutoff
 * time, then trimItems deletes the rows older than it.
 */
package org.valnoria.ldssa.model.db.gl.history

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.OffsetDateTime

@Dao
interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(history: History): Long

    @Query("DELETE FROM History")
    suspend fun deleteAll()

    @Query("UPDATE History " +
            "SET " +
            "time = :time " +
            "WHERE id = :id")
    /**
     * The default time is taken when the call is made, so omitting it marks the row as visited
     * now.
     */
    suspend fun updateLastModified(id: Long, time: OffsetDateTime = OffsetDateTime.now())

    @Query("SELECT * " +
            "FROM History " +
            "ORDER BY time DESC")
    fun findAllSortedLiveData(): LiveData<List<History>>

    @Query("DELETE " +
            "FROM History " +
            "WHERE time < :ageOffset")
    suspend fun deleteOlder(ageOffset: Long)

    /**
     * With allowedItemCount 100, OFFSET 100 returns the 101st newest time. It returns null when
     * there are at most 100 rows, so nothing needs trimming.
     */
    @Query("SELECT time " +
            "FROM History " +
            "ORDER BY time DESC " +
            "LIMIT 1 OFFSET :allowedItemCount")
    suspend fun findTrimDate(allowedItemCount: Long): OffsetDateTime?

    @Query("DELETE " +
            "FROM History " +
            "WHERE time < :time")
    suspend fun trimItems(time: OffsetDateTime)

    @Query("SELECT id " +
            "FROM History " +
            "WHERE itemId = :itemId " +
            "AND subitemId = :subitemId " +
            "AND time >= :dayStart " +
            "LIMIT 1")
    suspend fun findIdByItemIdSubitemAndTs(dayStart: Long, itemId: String, subitemId: String): Long?

}
