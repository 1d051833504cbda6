package org.valnoria.ldssa.ui.notification.ui

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Holds dependencies only. With no body, constructing it posts nothing and never touches the
 * scope.
 */
class HymnsAdminNotification(
    private val uriUtil: UriUtil,
    private val notificationUtil: NotificationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val settingsRepository: SettingsRepository,
    private val catalogRepository: CatalogRepository,
    private val languageRepository: LanguageRepository,
    private val unitProgramRepository: UnitProgramRepository,
    val appScope: CoroutineScope
)
