/*
 * Builds the DAO for daily-study-streak server data around a Room database. The constructor
 * forwards the database to the superclass and keeps it in __db. It also creates the insert adapter
 * once, and it never changes afterwards.
 */
package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.DailyStudyStreakServerDataInsertAdapter;

public final class DailyStudyStreakServerDataDao_Impl extends DailyStudyStreakServerDataDao {
    public final RoomDatabase __db;
    public final DailyStudyStreakServerDataInsertAdapter __insertAdapterOfDailyStudyStreakServerData;

    public DailyStudyStreakServerDataDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfDailyStudyStreakServerData = new DailyStudyStreakServerDataInsertAdapter();
    }

}
