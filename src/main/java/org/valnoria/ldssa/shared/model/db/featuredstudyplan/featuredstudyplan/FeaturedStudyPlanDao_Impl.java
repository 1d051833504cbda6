/*
 * Converts stored strings back into the two enum types used by featured study plan rows, and sets
 * up an insert adapter in the constructor. Both converters match exact, case-sensitive constant
 * names. Any other string throws IllegalArgumentException carrying the bad value, so an
 * unrecognised or renamed constant fails instead of falling back to UNKNOWN.
 */
package org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

import org.valnoria.ldssa.shared.model.domain.type.FeaturedStudyPlanType;
import org.valnoria.ldssa.shared.model.domain.type.FeaturedType;

public final class FeaturedStudyPlanDao_Impl extends FeaturedStudyPlanDao {
    public final RoomDatabase __db;
    /**
     * Created in the constructor only after __db has been assigned, with this DAO passed in.
     */
    public final MergedInsertAdapter __insertAdapterOfFeaturedStudyPlanEntity;

    public static FeaturedStudyPlanType __FeaturedStudyPlanType_stringToEnum(String str) {
        // A switch on a String compares with equals, so "checklist" in lower case matches nothing.
        // A null argument throws NullPointerException before any case is tried.
        switch (str) {
            case "FIXED_DATE":
                return FeaturedStudyPlanType.FIXED_DATE;
            case "CHECKLIST":
                return FeaturedStudyPlanType.CHECKLIST;
            case "END_DATE_PARAGRAPH":
                return FeaturedStudyPlanType.END_DATE_PARAGRAPH;
            case "END_DATE_SUBITEM":
                return FeaturedStudyPlanType.END_DATE_SUBITEM;
            case "UNKNOWN":
                return FeaturedStudyPlanType.UNKNOWN;
            case "USER_DEFINED":
                return FeaturedStudyPlanType.USER_DEFINED;
            default:
                break;
        }
        // Reached only through the default break. For example, "WEEKLY" throws with a message
        // ending "unknown value: WEEKLY".
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static FeaturedType __FeaturedType_stringToEnum(String str) {
        // Branches on the hash first and then confirms with equals, so a different string that
        // shares a hash still falls through to the exception. A null argument throws
        // NullPointerException at this call.
        int hashCode = str.hashCode();
        if (hashCode == 433141802) {
            if (str.equals("UNKNOWN")) {
                return FeaturedType.UNKNOWN;
            }
        } else if (hashCode == 1074738700) {
            if (str.equals("PUBLICATION")) {
                return FeaturedType.PUBLICATION;
            }
        } else if (hashCode == 1999208305 && str.equals("CUSTOM")) {
            return FeaturedType.CUSTOM;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public FeaturedStudyPlanDao_Impl(RoomDatabase database) {
        super(database);
        this.__db = database;
        this.__insertAdapterOfFeaturedStudyPlanEntity = new MergedInsertAdapter(this, 11);
    }
}
