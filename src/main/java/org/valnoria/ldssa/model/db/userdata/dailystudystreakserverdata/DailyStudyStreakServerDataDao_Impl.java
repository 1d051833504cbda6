/*
 * Holds one Room database and the insertion adapter built from it in the constructor. Both fields
 * are final, so one adapter instance serves this DAO for its lifetime.
 */
package org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2;

public final class DailyStudyStreakServerDataDao_Impl {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter2 __insertionAdapterOfDailyStudyStreakServerData;

    public DailyStudyStreakServerDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDailyStudyStreakServerData = new EntityInsertionAdapter2(__db, 23);
    }
}
