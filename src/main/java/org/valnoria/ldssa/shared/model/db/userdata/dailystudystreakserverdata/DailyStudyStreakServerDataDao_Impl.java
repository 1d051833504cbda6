package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDao_Impl$1;

public final class DailyStudyStreakServerDataDao_Impl {
    public final RoomDatabase __db;
    public final LinkDao_Impl$1 __insertAdapterOfDailyStudyStreakServerData;

    /**
     * Keeps the given database and builds this DAO's insert adapter a single time; both fields are
     * final.
     */
    public DailyStudyStreakServerDataDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfDailyStudyStreakServerData = new LinkDao_Impl$1(22);
    }

}
