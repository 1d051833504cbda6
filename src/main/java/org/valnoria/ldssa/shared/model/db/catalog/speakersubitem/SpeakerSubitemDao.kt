package org.valnoria.ldssa.shared.model.db.catalog.speakersubitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * The queries of the speaker_subitem table (which speaker gave which talk), which
 * SpeakerSubitemDao_Impl runs against its database.
 */
abstract class SpeakerSubitemDao(private val __db: RoomDatabase) {
    suspend fun getSpeakerNameBySubitemId(subitemId: SubitemId): String? =
        performSuspending(__db, true, false, SubitemIdQuery(subitemId, 1)) as String?
}
