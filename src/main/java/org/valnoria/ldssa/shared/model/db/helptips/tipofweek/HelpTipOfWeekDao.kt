package org.valnoria.ldssa.shared.model.db.helptips.tipofweek

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.content.subitem.DateSubitemQuery
import org.valnoria.ldssa.shared.model.domain.homescreen.HelpTipOfTheWeekCardInfo

/**
 * The queries and writes of the HelpTipOfWeek table (which tip is featured in which week), which
 * HelpTipOfWeekDao_Impl runs against its database.
 */
abstract class HelpTipOfWeekDao(private val __db: RoomDatabase) {
    suspend fun insert(helpTipOfWeek: HelpTipOfWeekEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as HelpTipOfWeekDao_Impl).__insertAdapterOfHelpTipOfWeekEntity.insert(_connection, helpTipOfWeek)
    }

    /** The tip featured in the week that holds [date], again whenever the tips change. */
    fun getHelpTipOfWeekInfoFlow(date: LocalDate): Flow<HelpTipOfTheWeekCardInfo?> =
        createFlow(__db, false, arrayOf("HelpTipOfWeek", "HelpTip")) { _connection ->
            DateSubitemQuery(date, 4).invoke(_connection) as HelpTipOfTheWeekCardInfo?
        }
}
