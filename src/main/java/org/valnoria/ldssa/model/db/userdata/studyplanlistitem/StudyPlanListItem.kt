/*
 * Summarises a single study plan as one immutable value. It joins the plan's display data with its
 * progress, its reminder and schedule settings, its section and item counts, and its last-modified
 * timestamp.
 */
package org.valnoria.ldssa.model.db.userdata.studyplanlistitem

import java.time.LocalDate
import java.time.OffsetDateTime
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

/**
 * A plan may have no image, no selected days or no end date, since those fields are nullable. No
 * range is enforced here on progress, totalSections or totalItems.
 */
data class StudyPlanListItem(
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
    val lastModified: OffsetDateTime,
)
