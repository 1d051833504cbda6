/*
 * Holds a Room database and one insert adapter for unit-program sync status. Unlike its sibling
 * DAOs, it extends no DAO base class, so the constructor only assigns the two final fields.
 */
package org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.UnitProgramSyncStatusInsertAdapter;

public final class UnitProgramSyncStatusDao_Impl {
    public final RoomDatabase __db;
    public final UnitProgramSyncStatusInsertAdapter __insertAdapterOfUnitProgramSyncStatus;

    public UnitProgramSyncStatusDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfUnitProgramSyncStatus = new UnitProgramSyncStatusInsertAdapter();
    }

}
