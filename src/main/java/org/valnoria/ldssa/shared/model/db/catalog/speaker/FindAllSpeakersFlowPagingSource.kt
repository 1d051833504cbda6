/*
 * Pages the speaker directory through Room's limit/offset paging, which reloads when the speaker
 * or speaker_subitem tables change. SpeakerDao_Impl passes classId 0 for the full list and 1 for
 * the name-filtered list.
 */
package org.valnoria.ldssa.shared.model.db.catalog.speaker

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.topic.TopicRoomQuery

class FindAllSpeakersFlowPagingSource(
    query: RoomRawQuery,
    private val speakerDao: SpeakerDao_Impl,
    db: RoomDatabase,
    tables: Array<String>,
    private val classId: Int,
) : LimitOffsetPagingSource<Any>(query, db, *tables) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<Any> {
        // classId picks which row mapper converts the page
        return when (classId) {
            // The page is read on a read-only connection outside a transaction. The result is cast
            // to List<Any> without a check, so each mapper must return a list.
            0 -> performSuspending(speakerDao.__db, true, false, TopicRoomQuery(query, 5))
            else -> performSuspending(speakerDao.__db, true, false, TopicRoomQuery(query, 4))
        } as List<Any>
    }
}
