package org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe

import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * SharedWithMeDao_Impl.
 */
interface SharedWithMeDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("DELETE FROM SharedWithMe WHERE id = :id")
    suspend fun delete(id: SharedWithMeId): Int

    @Query("SELECT shareKey FROM SharedWithMe WHERE id = :id")
    suspend fun getShareKey(id: SharedWithMeId): ShareKey?
    // (end of the queries)
}
