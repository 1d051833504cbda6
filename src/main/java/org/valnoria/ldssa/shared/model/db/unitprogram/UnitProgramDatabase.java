package org.valnoria.ldssa.shared.model.db.unitprogram;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.unitprogram.change.UnitProgramChangeDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.item.UnitProgramItemDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.mediafilenotification.MediaFileNotificationDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.syncstatus.UnitProgramSyncStatusDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfoDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitSubOrgInfoDao_Impl;
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborgpermission.UnitSubOrgPermissionDao_Impl;

/**
 * Room generates the concrete subclass, so the accessor bodies live there, not here. Adding a DAO
 * means adding another abstract accessor returning its implementation type, as each of the eight
 * below does.
 */
public abstract class UnitProgramDatabase extends RoomDatabase {
    public UnitProgramDatabase() {
    }

    public abstract MediaFileNotificationDao_Impl mediaFileNotificationDao();

    public abstract UnitInfoDao_Impl unitInfoDao();

    public abstract UnitProgramChangeDao_Impl unitProgramChangeDao();

    public abstract UnitProgramItemDao_Impl unitProgramItemDao();

    public abstract UnitProgramSubitemDao_Impl unitProgramSubitemDao();

    public abstract UnitProgramSyncStatusDao_Impl unitProgramSyncStatusDao();

    public abstract UnitSubOrgInfoDao_Impl unitSubOrgInfoDao();

    public abstract UnitSubOrgPermissionDao_Impl unitSubOrgPermissionDao();
}
