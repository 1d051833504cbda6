/*
 * Reads or overwrites the value of the metadata row keyed 'version'. The read yields null and the
 * update changes nothing when that row is absent.
 */
package org.valnoria.ldssa.model.db.tips.tipsmetadata

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TipsMetaDataDao {

    @Query("SELECT value from TipsMetaData WHERE key = 'version'")
    suspend fun findVersion(): String?

    @Query("UPDATE TipsMetaData SET value =:newVersion WHERE key = 'version'")
    @Deprecated("this SHOULD ONLY be used by test")
    suspend fun updateVersion(newVersion: Int)

}
