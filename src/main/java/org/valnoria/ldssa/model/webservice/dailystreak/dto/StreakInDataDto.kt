/*
 * Serializable pair of date lists, one to add and one to remove; either list defaults to null when
 * absent.
 */
package org.valnoria.ldssa.model.webservice.dailystreak.dto

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class StreakInDataDto(
    val addDays: List<LocalDate>? = null,
    val removeDays: List<LocalDate>? = null
) {
    /**
     * Add-only constructor that always leaves removeDays null.
     */
    constructor(addDays: ArrayList<LocalDate>) : this(addDays, removeDays = null)
}
