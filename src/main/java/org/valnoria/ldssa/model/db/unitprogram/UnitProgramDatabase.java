/*
 * Room database for unit program data, with one abstract accessor for each of seven DAOs: changes,
 * items, subitems, sync status, sub-organization info and permissions, and unit info.
 * UnitProgramDatabaseWrapper builds it under the file name unitprogram.db, and callers reach its
 * tables only through these accessors.
 */
package org.valnoria.ldssa.model.db.unitprogram;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.unitprogram.change.UnitProgramChangeDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.item.UnitProgramItemDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfoDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl;
import org.valnoria.ldssa.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl;

public abstract class UnitProgramDatabase extends RoomDatabase {
    /**
     * Returns the DAO whose insert either runs inside the caller's open transaction or moves to a
     * transaction dispatcher.
     */
    public abstract UnitProgramChangeDao_Impl unitProgramChangeDao();
    public abstract UnitProgramItemDao_Impl unitProgramItemDao();
    public abstract UnitProgramSubitemDao_Impl unitProgramSubitemDao();
    public abstract UnitProgramSyncStatusDao_Impl unitProgramSyncStatusDao();
    public abstract UnitSubOrgInfoDao_Impl unitSubOrgInfoDao();
    public abstract UnitSubOrgPermissionDao_Impl unitSubOrgPermissionDao();
    public abstract UnitInfoDao_Impl unitInfoDao();
}
