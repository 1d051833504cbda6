/*
 * Holds one summary row for a study plan: id, type, position, name, image, progress, reminder
 * flag, section and item totals, optional schedule days and end date, and last-modified instant.
 * Value equality, hashing and toString each cover all 13 fields in declaration order. Because
 * lastModified takes part, two rows that are identical except for their modification time compare
 * unequal.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.StudyPlanId

/**
 * Not a data class, so any new constructor field must also be added to equals, hashCode and
 * toString by hand.
 */
class StudyPlanListItem(
    val studyPlanId: StudyPlanId,
    val type: StudyPlanType,
    val position: Int,
    val name: String,
    val imageRenditions: ImageRenditions?,
    val imageAssetId: ImageAssetId?,
    val progress: Int,
    val reminderEnabled: Boolean,
    val totalSections: Int,
    val totalItems: Int,
    val scheduleDaysOfWeek: SelectedDaysOfWeek?,
    val scheduleEndDate: LocalDate?,
    val lastModified: Instant
) {

    /**
     * Stops at the first differing field. Nullable fields such as the image and schedule values
     * match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyPlanListItem) return false

        if (studyPlanId != other.studyPlanId) return false
        if (type != other.type) return false
        if (position != other.position) return false
        if (name != other.name) return false
        if (imageRenditions != other.imageRenditions) return false
        if (imageAssetId != other.imageAssetId) return false
        if (progress != other.progress) return false
        if (reminderEnabled != other.reminderEnabled) return false
        if (totalSections != other.totalSections) return false
        if (totalItems != other.totalItems) return false
        if (scheduleDaysOfWeek != other.scheduleDaysOfWeek) return false
        if (scheduleEndDate != other.scheduleEndDate) return false
        if (lastModified != other.lastModified) return false

        return true
    }

    /**
     * Uses the same field order as equals and multiplies by 31 at each step. Null fields add 0,
     * and Int fields such as position, progress and the totals add their raw value. For example,
     * studyPlanId hashing to 1 and type to 4 gives 31*1+4 = 35 after the second step.
     */
    override fun hashCode(): Int {
        // Uses the id's value rather than the wrapper. This stays consistent with equals only
        // while StudyPlanId compares equal exactly when its value does.
        var result = studyPlanId.value.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + position
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageRenditions?.hashCode() ?: 0)
        result = 31 * result + (imageAssetId?.value?.hashCode() ?: 0)
        result = 31 * result + progress
        result = 31 * result + reminderEnabled.hashCode()
        result = 31 * result + totalSections
        result = 31 * result + totalItems
        result = 31 * result + (scheduleDaysOfWeek?.hashCode() ?: 0)
        result = 31 * result + (scheduleEndDate?.hashCode() ?: 0)
        result = 31 * result + lastModified.hashCode()
        return result
    }

    /**
     * Lists every field with its label, each rendered through its own toString.
     */
    override fun toString(): String =
        "StudyPlanListItem(studyPlanId=$studyPlanId, type=$type, position=$position, name=$name, " +
            "imageRenditions=$imageRenditions, imageAssetId=$imageAssetId, progress=$progress, " +
            "reminderEnabled=$reminderEnabled, totalSections=$totalSections, totalItems=$totalItems, " +
            "scheduleDaysOfWeek=$scheduleDaysOfWeek, scheduleEndDate=$scheduleEndDate, lastModified=$lastModified)"
}
