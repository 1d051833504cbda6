package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * A single shared instance per injection component. The injector supplies all collaborators,
 * including the verse-quote repository and appScope.
 */
@Singleton
class VerseQuoteOfTheDayNotification @Inject constructor(
    private val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val languageRepository: LanguageRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    val appScope: CoroutineScope,
) {

    fun showNotification(context: Context, resultType: NotificationType) {
        // The work runs on the injected appScope, so the call returns immediately. The work is not
        // cancelled when the caller's lifecycle ends.
        appScope.launch {
        }
    }
}
