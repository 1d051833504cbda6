/*
 * Holds the Room database and an insertion adapter for unit program sync status rows; the
 * constructor also creates two UnitProgramSubitemStatement objects against the same database.
 */
package org.valnoria.ldssa.model.db.unitprogram.syncstatus;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.gl.searchrank.UnitProgramSubitemStatement;
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class UnitProgramSyncStatusDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2
            __insertionAdapterOfUnitProgramSyncStatus;
    public UnitProgramSyncStatusDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Unlike the change DAO's adapter, this one also receives the DAO itself.
        this.__insertionAdapterOfUnitProgramSyncStatus =
                new EntityInsertionAdapter2(roomDatabase, this, 11);
        new UnitProgramSubitemStatement(roomDatabase, 23);
        new UnitProgramSubitemStatement(roomDatabase, 24);
    }
}
