package org.valnoria.ldssa.shared.model.db.userdata.playlistitem

import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * PlaylistItemDao_Impl.
 */
interface PlaylistItemDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("DELETE FROM PlaylistItem WHERE id = :id")
    suspend fun deleteById(id: PlaylistItemId): Int

    @Query("DELETE FROM PlaylistItem WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<PlaylistItemId>): Int

    @Query("SELECT * FROM PlaylistItem ORDER BY position")
    fun findAllFlow(): Flow<List<PlaylistItemEntity>>
    // (end of the queries)
}
