package org.valnoria.ldssa.shared.model.db.gl.comefollowmecarditemref

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.content.subitem.DateSubitemQuery
import org.valnoria.ldssa.shared.model.db.util.execute

/**
 * The queries and writes of the ComeFollowMeCardItemRef table (the readings of each weekly study
 * card), which ComeFollowMeCardItemRefDao_Impl runs against its database.
 */
@Suppress("UNCHECKED_CAST")
abstract class ComeFollowMeCardItemRefDao(private val __db: RoomDatabase) {
    suspend fun insert(ref: ComeFollowMeCardItemRefEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as ComeFollowMeCardItemRefDao_Impl).__insertAdapterOfComeFollowMeCardItemRefEntity.insert(_connection, ref)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM ComeFollowMeCardItemRef")
    }

    /** The readings of the card whose week holds [date], again whenever the cards change. */
    fun getComeFollowMeItemsByDateFlow(date: LocalDate): Flow<List<ComeFollowMeCardItemRefEntity>> =
        createFlow(__db, false, arrayOf("ComeFollowMeCardItemRef", "ComeFollowMeCardItem")) { _connection ->
            DateSubitemQuery(date, 3).invoke(_connection) as List<ComeFollowMeCardItemRefEntity>
        }
}
