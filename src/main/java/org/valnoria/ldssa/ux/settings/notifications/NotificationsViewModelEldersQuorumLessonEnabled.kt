/*
 * Returns true only when the value is non-empty and a time is given; an empty value gives false
 * whatever the time.
 */
package org.valnoria.ldssa.ux.settings.notifications

import kotlinx.datetime.LocalTime

object NotificationsViewModelEldersQuorumLessonEnabled {
    internal suspend operator fun invoke(value: String, time: LocalTime?): Boolean {
        val eldersQuorumLessonUri = value
        val eldersQuorumLessonTime = time
        if (eldersQuorumLessonUri.isNotEmpty()) {
            return eldersQuorumLessonTime != null
        } else {
            return false
        }
    }
}
