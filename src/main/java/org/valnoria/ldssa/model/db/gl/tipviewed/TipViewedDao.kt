/*
 * Records viewed tip ids and lists them all; inserting an id that is already stored throws under
 * the ABORT strategy.
 */
package org.valnoria.ldssa.model.db.gl.tipviewed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TipViewedDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(tipViewed: TipViewed): Long

    @Query("SELECT tipId FROM TipViewed")
    suspend fun findAllTipIds(): List<Long>

}
