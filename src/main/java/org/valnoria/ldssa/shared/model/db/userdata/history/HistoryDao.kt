package org.valnoria.ldssa.shared.model.db.userdata.history

import androidx.room.Query
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.domain.*
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * HistoryDao_Impl.
 */
interface HistoryDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("SELECT * FROM History ORDER BY created DESC LIMIT 5")
    suspend fun findMostRecent(): List<History>

    @Query("SELECT route FROM History WHERE id = :id")
    suspend fun getRouteById(id: HistoryId): String?

    @Query("SELECT id FROM History WHERE created >= :todayStart AND (uri IS NOT NULL) = :hasUri AND routeBase = :routeBase")
    suspend fun getIdByLibraryId(todayStart: Instant, hasUri: Boolean, routeBase: String?): HistoryId?

    @Query("UPDATE History SET route = :route, created = :created, imageRenditions = :imageRenditions WHERE id = :id")
    suspend fun updateTimestamp(route: String, created: Instant, imageRenditions: ImageRenditions?, id: HistoryId): Unit

    @Query("SELECT created FROM History ORDER BY created DESC LIMIT 1 OFFSET :numItems")
    suspend fun getTrimDate(numItems: Long): Instant?

    @Query("DELETE FROM History WHERE created <= :trimDate")
    suspend fun trimHistoryItems(trimDate: Instant): Unit

    @Query("DELETE FROM History WHERE created < :before")
    suspend fun cleanupHistoryItems(before: Instant): Unit
    // (end of the queries)
}
