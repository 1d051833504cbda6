/*
 * Room type converters that store StudyPlanType as its enum name and ImageRenditions as its raw
 * string, in both directions.
 */
package org.valnoria.ldssa.model.db.studyplan

import androidx.room.TypeConverter
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.mobile.image.ImageRenditions

class StudyPlanDatabaseConverters {
    @TypeConverter
    fun fromStringToStudyPlanType(value: String): StudyPlanType {
        // An unknown stored name makes valueOf throw, so such rows read as CHECKLIST instead of
        // failing.
        return try {
            StudyPlanType.valueOf(value)
        } catch (e: IllegalArgumentException) {
            StudyPlanType.CHECKLIST
        }
    }

    @TypeConverter
    fun fromStudyPlanTypeToString(value: StudyPlanType): String {
        return value.toString()
    }

    @TypeConverter
    fun fromStringToImageRenditions(value: String?): ImageRenditions? {
        return if (value == null) null else ImageRenditions(value)
    }

    @TypeConverter
    fun fromImageRenditionsToString(value: ImageRenditions?): String? {
        // Null, empty and whitespace-only renditions are all stored as NULL.
        return if (value?.imageRenditions.isNullOrBlank()) null else value?.imageRenditions.orEmpty()
    }
}
