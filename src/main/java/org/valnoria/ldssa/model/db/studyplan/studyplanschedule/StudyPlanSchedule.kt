/*
 * Room entity row for one study plan's schedule, holding a start date, an optional end date,
 * selected weekdays, creation and modification times, and sync flags.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanschedule

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.OffsetDateTime

import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek

/**
 * A new row starts dirty and not synced, so findAllSyncChanges returns it.
 */
@Entity
data class StudyPlanSchedule(
    @PrimaryKey
    var id: String = "",
    var studyPlanId: String = "",
    var startDate: LocalDate = LocalDate.now(),
    var endDate: LocalDate? = null,
    var daysOfWeek: SelectedDaysOfWeek = SelectedDaysOfWeek(),
    var created: OffsetDateTime = OffsetDateTime.now(),
    var lastModified: OffsetDateTime = OffsetDateTime.now(),
    var dirty: Boolean = true,
    var syncedToServer: Boolean = false,
)
