/*
 * Writes HelpTipButton rows. insert runs the insert adapter of HelpTipButtonDao_Impl inside a
 * suspending Room write transaction, and deleteAll clears the whole table with one SQL statement.
 */
package org.valnoria.ldssa.shared.model.db.helptips.helptipbutton

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import org.valnoria.ldssa.shared.model.db.util.execute

/**
 * The writes of the HelpTipButton table, which HelpTipButtonDao_Impl runs against its database.
 */
abstract class HelpTipButtonDao(private val __db: RoomDatabase) {
    /**
     * The cast works only when this object is a HelpTipButtonDao_Impl; any other subclass throws
     * ClassCastException here.
     */
    suspend fun insert(button: HelpTipButtonEntity): Unit = performSuspending(__db, false, true) { _connection ->
        (this as HelpTipButtonDao_Impl).__insertAdapterOfHelpTipButtonEntity.insert(_connection, button)
    }

    suspend fun deleteAll() {
        __db.execute("DELETE FROM HelpTipButton")
    }
}
