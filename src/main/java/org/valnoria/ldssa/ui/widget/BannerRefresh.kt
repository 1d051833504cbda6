/*
 * Waits 15 seconds, then increments refresh only if eventStart falls on today's date in the system
 * zone. A null eventStart just waits.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.runtime.MutableIntState
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.delay

suspend fun refreshBannerCountdown(eventStart: OffsetDateTime?, refresh: MutableIntState) {
    delay(15000L)
    eventStart?.let {
        val eventDate = it.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
        val nowDate = LocalDate.now()
        if (eventDate == nowDate) {
            refresh.intValue++
        }
    }
}
