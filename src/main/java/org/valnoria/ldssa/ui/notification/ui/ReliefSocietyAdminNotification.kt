package org.valnoria.ldssa.ui.notification.ui

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * A single shared instance per injection component. The injector supplies every dependency through
 * the constructor, including appScope, a coroutine scope that is not tied to any screen.
 */
@Singleton
class ReliefSocietyAdminNotification @Inject constructor(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val languageRepository: LanguageRepository,
    private val generalConferenceUtil: GeneralConferenceUtil,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope,
) {
}
