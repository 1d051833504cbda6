package org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDao_Impl$1;

/**
 * Keeps the database and an insert adapter that is created once per DAO instance.
 */
public final class StudyPlanScheduleDao_Impl {
    public final RoomDatabase __db;
    public final TagDao_Impl$1 __insertAdapterOfStudyPlanSchedule;

    public StudyPlanScheduleDao_Impl(RoomDatabase database) {
        __db = database;
        __insertAdapterOfStudyPlanSchedule = new TagDao_Impl$1(12);
    }
}
