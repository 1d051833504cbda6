/*
 * Backs a settings screen of new-content notifications for the device's locale. The locale is
 * resolved synchronously while the object is built. It then feeds a DAO flow that is regrouped by
 * localized language name into a StateFlow. Five positional callbacks in the UI state each persist
 * a notification state and then clear the badges for one fixed notification URI. Nav bar info
 * loads separately on the injected dispatcher.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotification
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ui.activity.NavBarInfo

@HiltViewModel
class NewContentViewModel @Inject constructor(
    private val application: Application,
    private val languageRepository: LanguageRepository,
    private val languageNotificationRepository: LanguageNotificationRepository,
    private val badgeRepository: BadgeRepository,
    dispatcher: CoroutineDispatcher
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Null until getNavBarInfo in the init block completes, so observers must handle a missing
     * value.
     */
    val navBarInfoFlow = MutableStateFlow<NavBarInfo?>(null)
    val uiState: NewContentUiState

    // resolved up front because the notification query below depends on it
    private val deviceLocale = runBlocking { languageRepository.resolveDeviceLocale() }

    /**
     * Property initializers and init blocks run in declaration order, so deviceLocale above is
     * already resolved here; moving this block above that property would read it before
     * assignment.
     */
    init {
        // mapLatest cancels an unfinished mapping when a newer list arrives, so slow name lookups
        // never publish stale groups; the StateFlow starts as an empty map.
        val notificationsFlow = languageNotificationRepository.userDataDatabase.languageNotificationDao()
            .findAllByLocaleFlow(deviceLocale)
            .mapLatest { notifications -> notifications.mapToNewContent() }
            .stateInDefault(viewModelScope, emptyMap())

        // The five callbacks are positional, and each uses a hard-coded badge URI rather than its
        // uri argument, so their order must match the constructor's parameter order.
        uiState = NewContentUiState(
            navBarInfoFlow,
            notificationsFlow,
            { locale, uri, state ->
                viewModelScope.launch {
                    // Both calls run sequentially in one coroutine, so badges are cleared only
                    // after the state write returns normally.
                    languageNotificationRepository.setLanguageNotificationState(locale, uri, state)
                    badgeRepository.deleteBadgesForUri(locale, LanguageNotificationUri.LIAHONA)
                }
            },
            { locale, uri, state ->
                viewModelScope.launch {
                    languageNotificationRepository.setLanguageNotificationState(locale, uri, state)
                    badgeRepository.deleteBadgesForUri(locale, LanguageNotificationUri.FSY)
                }
            },
            { locale, uri, state ->
                viewModelScope.launch {
                    languageNotificationRepository.setLanguageNotificationState(locale, uri, state)
                    badgeRepository.deleteBadgesForUri(locale, LanguageNotificationUri.FRIEND)
                }
            },
            { locale, uri, state ->
                viewModelScope.launch {
                    languageNotificationRepository.setLanguageNotificationState(locale, uri, state)
                    badgeRepository.deleteBadgesForUri(locale, LanguageNotificationUri.YA_WEEKLY)
                }
            },
            { locale, uri, state ->
                viewModelScope.launch {
                    languageNotificationRepository.setLanguageNotificationState(locale, uri, state)
                    badgeRepository.deleteBadgesForUri(locale, LanguageNotificationUri.OTHER)
                }
            },
        )

        // Runs on the injected dispatcher instead of the main-thread default of viewModelScope.
        viewModelScope.launch(dispatcher) {
            navBarInfoFlow.value = languageRepository.getNavBarInfo(application, deviceLocale)
        }
    }

    /**
     * The notifications under the localized name of their language, in the DAO's title order;
     * empty when there are none.
     */
    private suspend fun List<LanguageNotification>.mapToNewContent(): Map<String, List<LanguageNotification>> =
        groupBy { it.locale }.mapKeys { (locale, _) -> languageRepository.getLocalizedLanguageName(locale) }
}
