package org.valnoria.ldssa.shared.model.db.userdata.playlist

import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * PlaylistDao_Impl.
 */
interface PlaylistDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("UPDATE Playlist SET shareKey = :shareKey, dirty = 1 WHERE id = :playlistId")
    suspend fun updateSharedKey(shareKey: ShareKey, playlistId: PlaylistId): Unit

    @Query("UPDATE Playlist SET title = :title, dirty = 1 WHERE id = :playlistId")
    suspend fun updateTitle(title: String, playlistId: PlaylistId): Unit

    @Query("SELECT * FROM Playlist WHERE status = 'ACTIVE' ORDER BY position")
    fun findAllFlow(): Flow<List<PlaylistEntity>>
    // (end of the queries)
}
