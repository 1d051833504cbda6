/*
 * Room DAO for study plan schedules; the constructor stores the database and builds an insert
 * adapter from the int 12 alone, passing no DAO reference.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;

public final class StudyPlanScheduleDao_Impl extends StudyPlanScheduleDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfStudyPlanSchedule;

    public StudyPlanScheduleDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        __insertAdapterOfStudyPlanSchedule = new TagDaoImplAdapter(12);
    }
}
