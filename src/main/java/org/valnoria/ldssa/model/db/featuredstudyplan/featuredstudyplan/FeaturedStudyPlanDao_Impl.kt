/*
 * Holds the database handle that queries run against and two helper objects built from it at
 * construction. It also holds the string-to-enum mappings that row readers such as
 * FeaturedStudyPlanDao_ImplFindById2 call for the type and planType columns.
 */
package org.valnoria.ldssa.model.db.featuredstudyplan.featuredstudyplan

import androidx.room.RoomDatabase
import androidx.work.impl.model.WorkTagDao_Impl1
import androidx.work.impl.model.WorkTagDao_Impl2
import org.valnoria.ldssa.model.prefs.type.FeaturedStudyPlanType
import org.valnoria.ldssa.model.prefs.type.FeaturedType

class FeaturedStudyPlanDao_Impl(
    val __db: RoomDatabase,
) {
    val __insertionAdapterOfFeaturedStudyPlanEntity = WorkTagDao_Impl1(__db, this, 12)

    val __preparedStmtOfDeleteAllByLocale = WorkTagDao_Impl2(__db, 29)

    /**
     * Matching is exact and case-sensitive: "CHECKLIST" maps to CHECKLIST, but "Checklist" or an
     * empty string throws IllegalArgumentException with the bad value in its message.
     */
    fun __FeaturedStudyPlanType_stringToEnum(_value: String): FeaturedStudyPlanType = when (_value) {
        "FIXED_DATE" -> FeaturedStudyPlanType.FIXED_DATE
        "CHECKLIST" -> FeaturedStudyPlanType.CHECKLIST
        "END_DATE_PARAGRAPH" -> FeaturedStudyPlanType.END_DATE_PARAGRAPH
        "END_DATE_SUBITEM" -> FeaturedStudyPlanType.END_DATE_SUBITEM
        "UNKNOWN" -> FeaturedStudyPlanType.UNKNOWN
        "USER_DEFINED" -> FeaturedStudyPlanType.USER_DEFINED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * The same rule covers the three FeaturedType names. A stored "CUSTOM " with a trailing space
     * throws instead of falling back to UNKNOWN.
     */
    fun __FeaturedType_stringToEnum(_value: String): FeaturedType = when (_value) {
        "CUSTOM" -> FeaturedType.CUSTOM
        "PUBLICATION" -> FeaturedType.PUBLICATION
        "UNKNOWN" -> FeaturedType.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
}
