package org.valnoria.ldssa.ui.notification.ui

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Injected like NewContentNotification but with settingsRepository; the class body declares no
 * members.
 */
class PrayerStudyNotification @Inject internal constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil?,
    private val settingsRepository: SettingsRepository,
    val appScope: CoroutineScope
) {
}
