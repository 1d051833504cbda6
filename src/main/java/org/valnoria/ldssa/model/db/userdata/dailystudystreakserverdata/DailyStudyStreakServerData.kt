/*
 * Stores the current and longest study streaks, each as a start date plus a day count.
 */
package org.valnoria.ldssa.model.db.userdata.dailystudystreakserverdata

import java.time.LocalDate

data class DailyStudyStreakServerData(
    val id: String,
    val currentStreakStartDate: LocalDate,
    val currentStreakDays: Int,
    val longestStreakStartDate: LocalDate,
    val longestStreakDays: Int
)
