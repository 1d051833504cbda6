/*
 * Room DAO for study plan list items that keeps its database and turns stored plan type names into
 * StudyPlanType; it builds no insert adapter.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.types.StudyPlanType;

public final class StudyPlanListDao_Impl extends StudyPlanListDao {
    public final RoomDatabase __db;

    public StudyPlanListDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
    }

    /**
     * Exact-name lookup over four constants: "CHECKLIST" returns CHECKLIST, while any other string
     * throws IllegalArgumentException and null throws NullPointerException.
     */
    public static StudyPlanType __StudyPlanType_stringToEnum(String value) {
        switch(value) {
            case "FIXED_DATE": return StudyPlanType.FIXED_DATE;
            case "CHECKLIST": return StudyPlanType.CHECKLIST;
            case "END_DATE_PARAGRAPH": return StudyPlanType.END_DATE_PARAGRAPH;
            case "END_DATE_SUBITEM": return StudyPlanType.END_DATE_SUBITEM;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
