/*
 * Holds a list of events, empty by default, and finds those starting on a given day or coming
 * next.
 */
package org.valnoria.ldssa.model.remoteconfig

import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingEventsDto(
    val events: List<UpcomingEventDto> = listOf(),
) {
    fun anyToday(today: LocalDate = LocalDate.now()): Boolean {
        return events.any { it.eventStart?.toLocalDate()?.equals(today) == true }
    }

    fun nextUpcomingEvent(now: OffsetDateTime = OffsetDateTime.now()): UpcomingEventDto? {
        return events
            .filter { it.eventStart?.isAfter(now) == true || it.bannerEnd?.isAfter(now) == true }
            .minByOrNull { it.eventStart ?: it.bannerEnd ?: throw IllegalStateException("eventStart or bannerEnd should never be null here (because of filter)") }
    }
}
