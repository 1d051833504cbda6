/*
 * Serializable result that holds the current streak and the longest streak, each as a start date
 * and a day count; all four fields are required.
 */
package org.valnoria.ldssa.model.webservice.dailystreak.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class StreakOutDataDto(
    val currentStreakStartDate: LocalDate,
    val currentStreakDays: Long,
    val longestStreakStartDate: LocalDate,
    val longestStreakDays: Long
)
