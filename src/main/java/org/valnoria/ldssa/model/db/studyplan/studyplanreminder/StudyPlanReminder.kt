/*
 * Room entity that stores one reminder schedule, linked to a study plan by studyPlanId. That
 * column is indexed for lookups and deletes by plan. dirty starts true and syncedToServer starts
 * false, so a new row counts as unsent until the DAO's sync update clears it.
 */
package org.valnoria.ldssa.model.db.studyplan.studyplanreminder

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

import org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek

/**
 * startDate, created and lastModified default to the clock at construction time. time stays null
 * unless it is set.
 */
@Entity
data class StudyPlanReminder(
    @PrimaryKey var id: String = "",
    @ColumnInfo(index = true, name = "studyPlanId") var studyPlanId: String = "",
    var enabled: Boolean = true,
    var startDate: LocalDate = LocalDate.now(),
    var time: LocalTime? = null,
    var daysOfWeek: SelectedDaysOfWeek = SelectedDaysOfWeek(),
    var created: OffsetDateTime = OffsetDateTime.now(),
    var lastModified: OffsetDateTime = OffsetDateTime.now(),
    var dirty: Boolean = true,
    var syncedToServer: Boolean = false
)
