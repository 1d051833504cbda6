/*
 * Maps one row of the StudyPlan Room table. The column names are companion constants that the
 * annotations and the DAO's SQL strings share. schedule, reminder and studyPlanItems are marked
 * @Ignore, so they are not stored in this table and stay null unless something fills them in.
 * hasScheduleChanged compares the plan type and schedule fields of two plans.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.studyplan.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.db.studyplan.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.model.db.studyplan.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.mobile.image.ImageRenditions

@Entity(
    tableName = "StudyPlan",
    indices = [Index(StudyPlan.COLUMN_BOOK_ID)],
)
/**
 * A new instance starts with dirty = true and syncedToServer = false, and created and lastModified
 * are both set to the time of construction. bookId defaults to an empty string, not null, and an
 * IS NOT NULL test counts an empty string as present.
 */
data class StudyPlan(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    var id: String = "",
    @ColumnInfo(name = COLUMN_TYPE)
    var type: StudyPlanType = StudyPlanType.CHECKLIST,
    @ColumnInfo(name = COLUMN_LOCALE)
    var locale: String? = null,
    @ColumnInfo(name = COLUMN_BOOK_ID)
    var bookId: String? = "",
    @ColumnInfo(name = COLUMN_TITLE)
    var title: String = "",
    @ColumnInfo(name = COLUMN_IMAGE_RENDITIONS)
    var imageRenditions: ImageRenditions? = null,
    @ColumnInfo(name = COLUMN_UNIVERSAL_LINK_URL)
    var universalLinkUrl: String? = null,
    @ColumnInfo(name = COLUMN_POSITION)
    var position: Int = 0,
    @ColumnInfo(name = COLUMN_CREATED)
    var created: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = COLUMN_LAST_MODIFIED)
    var lastModified: OffsetDateTime = OffsetDateTime.now(),
    @ColumnInfo(name = COLUMN_DIRTY)
    var dirty: Boolean = true,
    @ColumnInfo(name = COLUMN_SYNCED_TO_SERVER)
    var syncedToServer: Boolean = false,

    @Ignore
    var schedule: StudyPlanSchedule? = null,
    @Ignore
    var reminder: StudyPlanReminder? = null,
    @Ignore
    val studyPlanItems: List<StudyPlanItem>? = null,
) {
    /**
     * A different type always counts as a change. If either plan has no schedule, the result is
     * false, even when only one of them has one. Otherwise only startDate, endDate and daysOfWeek
     * are compared with equals; the reminder and items are ignored. Example: same type and same
     * dates, but daysOfWeek differs, so the result is true.
     */
    fun hasScheduleChanged(otherStudyPlan: StudyPlan): Boolean {
        if (otherStudyPlan.type != this.type) return true

        val otherSchedule = otherStudyPlan.schedule
        val schedule = this.schedule

        if (otherSchedule == null || schedule == null) return false

        if (otherSchedule.startDate != schedule.startDate ||
            otherSchedule.endDate != schedule.endDate ||
            otherSchedule.daysOfWeek != schedule.daysOfWeek
        ) return true

        return false
    }

    /**
     * These names must match the columns created in StudyPlanMigration4, or Room's schema check
     * and the DAO queries will not line up.
     */
    companion object {
        const val TABLE_NAME = "StudyPlan"

        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LOCALE = "locale"
        const val COLUMN_BOOK_ID = "bookId"
        const val COLUMN_TITLE = "title"
        const val COLUMN_IMAGE_RENDITIONS = "imageRenditions"
        const val COLUMN_UNIVERSAL_LINK_URL = "universalLinkUrl"
        const val COLUMN_POSITION = "position"
        const val COLUMN_CREATED = "created"
        const val COLUMN_LAST_MODIFIED = "lastModified"
        const val COLUMN_DIRTY = "dirty"
        const val COLUMN_SYNCED_TO_SERVER = "syncedToServer"
    }
}
