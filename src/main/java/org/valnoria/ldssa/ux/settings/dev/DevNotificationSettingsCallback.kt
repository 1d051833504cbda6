package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType

/**
 * Click callback that runs one developer notification action chosen by classId.
 */
class DevNotificationSettingsCallback(
    private val model: DevNotificationSettingsViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        // Any classId outside 0 through 11, including negatives, shows the verse of the day
        // notification.
        when (classId) {
            0 -> model.eldersQuorumAdminNotification.showExampleNotification(model.application)
            1 -> model.prayerStudyNotification.showExampleNotification(model.application)
            // The example content annotated category, cleanup and old migration notifications of
            // cases 2, 3, 5 and 6 no longer exist, so those rows do nothing.
            2, 3, 5, 6 -> Unit
            // Case 4 starts a coroutine on model.appScope, so invoke returns before that work
            // finishes.
            4 -> model.appScope.launch { model.onBannerEventNotificationClick() }
            7 -> model.hymnsAdminNotification.showExampleNotification(model.application)
            8 -> model.reliefSocietyAdminNotification.showExampleNotification(model.application)
            9 -> model.eldersQuorumMemberNotification.showExampleNotification(model.application)
            10 -> model.reliefSocietyMemberNotification.showExampleNotification(model.application)
            11 -> model.verseQuoteOfTheDayNotification.showNotification(model.application, NotificationType.QUOTE_OF_THE_DAY)
            else -> model.verseQuoteOfTheDayNotification.showNotification(model.application, NotificationType.VERSE_OF_THE_DAY)
        }
    }
}
