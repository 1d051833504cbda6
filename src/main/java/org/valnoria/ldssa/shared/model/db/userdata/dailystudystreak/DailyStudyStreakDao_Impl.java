/*
 * Builds the daily-study-streak DAO around a Room database. The database is passed to the
 * superclass and kept in __db, and one insert adapter for streak rows is created per instance.
 */
package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.DailyStudyStreakInsertAdapter;

public final class DailyStudyStreakDao_Impl extends DailyStudyStreakDao {
    public final RoomDatabase __db;
    public final DailyStudyStreakInsertAdapter __insertAdapterOfDailyStudyStreak;

    public DailyStudyStreakDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfDailyStudyStreak = new DailyStudyStreakInsertAdapter();
    }

}
