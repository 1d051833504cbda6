/*
 * Builds the unit-program-change DAO around a Room database. The constructor passes the database
 * to the superclass, keeps it in __db, and creates one insert adapter that this instance holds for
 * its whole life.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.change;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.UnitProgramChangeInsertAdapter;

public final class UnitProgramChangeDao_Impl extends UnitProgramChangeDao {
    public final RoomDatabase __db;
    public final UnitProgramChangeInsertAdapter __insertAdapterOfUnitProgramChange;

    public UnitProgramChangeDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfUnitProgramChange = new UnitProgramChangeInsertAdapter();
    }

}
