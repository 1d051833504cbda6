/*
 * Room row of server-supplied study streak figures, keyed by id: a start date and a day count for
 * both the current streak and the longest streak.
 */
package org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate

@Entity(tableName = "DailyStudyStreakServerData")
data class DailyStudyStreakServerData(
    @PrimaryKey
    val id: String,
    val currentStreakStartDate: LocalDate,
    val currentStreakDays: Long,
    val longestStreakStartDate: LocalDate,
    val longestStreakDays: Long,
)
