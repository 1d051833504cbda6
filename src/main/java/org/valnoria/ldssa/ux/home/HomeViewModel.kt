/*
 * Backs the home screen with a ViewModel whose UI state follows startup and the device locale. The
 * startup-complete flag becomes a locale, which stays null until startup finishes, and each locale
 * value is handed to the use case to build a new UI state. The use case gets a callback that
 * routes to navigate from the delegated navigation helper. Saving the screen state and logging
 * content installs run on scopes outside the ViewModel.
 */
package org.valnoria.ldssa.ux.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class HomeViewModel(
    private val application: Application,
    private val languageRepository: LanguageRepository,
    private val screensRepository: ScreensRepository,
    settingsRepository: SettingsRepository,
    catalogAssetsUtil: CatalogAssetsUtil,
    startupUtil: StartupUtil,
    getHomeUiStateUseCase: GetHomeUiStateUseCase,
    internal val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    // Device locale, or null until the initial startup has completed
    @OptIn(ExperimentalCoroutinesApi::class)
    private val localeFlow = startupUtil.initialStartupCompleteFlow.mapLatest { isStartupComplete ->
        if (!isStartupComplete) {
            // Skips the locale lookup while startup is still running.
            null
        } else {
            languageRepository.getDeviceLocale()
        }
    }.stateInDefault(viewModelScope, null)

    /**
     * A null locale also reaches the use case, so a state is built before startup completes;
     * mapLatest cancels a build still running when the locale changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiStateFlow = localeFlow.mapLatest { locale -> getHomeUiStateUseCase(viewModelScope, locale) { navigate(it) } }
        .stateInDefault(viewModelScope, null)

    /**
     * Saves the home screen's title and route on the screen, in the app scope so the save still
     * finishes after this ViewModel is cleared.
     */
    fun saveScreenState(screenId: ScreenId) {
        externalScope.launch(ioDispatcher) {
            screensRepository.updateScreen(
                screenId,
                application.getString(R.string.home),
                null,
                HomeRoute.createRoute().value,
            )
        }
    }

    init {
        // Runs once for each ViewModel created, in the utility's own app scope, so clearing this
        // ViewModel does not cancel the logging.
        catalogAssetsUtil.appScope.launch(catalogAssetsUtil.ioDispatcher) {
            catalogAssetsUtil.logContentItemInstalled()
        }
    }
}
