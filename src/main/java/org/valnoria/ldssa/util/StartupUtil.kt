/*
 * Runs the app's startup content setup in a fixed order: languages, then a locale taken from the
 * last visible screen or the device, then the catalog, initial catalog items, styles and fonts.
 * initContent stops at the first step that reports false, so later steps don't run after an
 * earlier failure. The catalog, style and font steps each try a local init check first and fall
 * back to install-or-update only when that check returns false. Stored preference flags guard the
 * first-startup and home-screen work.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valdaza.mobile.commons.network.NetworkUtil

@Suppress("MemberVisibilityCanBePrivate")
class StartupUtil constructor(
    val networkUtil: NetworkUtil,
    val remoteConfig: RemoteConfig,
    val settingsRepository: SettingsRepository,
    val languageRepository: LanguageRepository,
    val catalogRepository: CatalogRepository,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val stylesUpdateUtil: StylesUpdateUtil,
    val fontsUpdateUtil: FontsUpdateUtil,
    val screensRepository: ScreensRepository,
    val homeScreenRepository: HomeScreenRepository,
    val devicePreferenceDataSource: DevicePreferenceDataSource
) {

    /**
     * Emits the stored first-startup flag, which initContent sets to true only after every step
     * succeeds.
     */
    val initialStartupCompleteFlow: Flow<Boolean> = devicePreferenceDataSource.initialStartupCompletedPref.flow

    suspend fun initCatalog(locale: LocaleIso3): Boolean {
        val startupInitialCatalogItemCreated = catalogAssetsUtil.startupCatalogDatabaseCheck(locale)
        // Short-circuit || means the install or update runs only when the startup database check
        // returns false.
        return startupInitialCatalogItemCreated || catalogAssetsUtil.installOrUpdateCatalog(locale)
    }

    suspend fun initContent(): Boolean {
        val startContentTime = System.currentTimeMillis()
        // Read before any step so the value reflects the state on entry, since the flag is only
        // written at the end.
        val initialStartup = devicePreferenceDataSource.initialStartupCompletedPref.flow.first()

        if (!languageRepository.initLanguages()) {
            Logger.e { "Initialize Languages failed..." }
            return false
        }

        // With a last visible screen id, that screen's locale or its fallback is used; with no id,
        // the device locale is used.
        val locale = screensRepository.getLastVisibleScreenId()?.let { screenId ->
            screensRepository.getLocaleOrFallbackByScreenId(screenId)
        } ?: languageRepository.getDeviceLocale()

        Logger.i { "Initializing catalog (locale: ${locale.value})" }
        if (!initCatalog(locale)) {
            Logger.e { "Initialize Catalog failed..." }
            return false
        }

        // Its result is not checked, so this step never stops startup.
        catalogAssetsUtil.startupInstallInitialItems(locale)

        if (!initStyles()) {
            Logger.e { "Initialize Styles failed..." }
            return false
        }

        if (!initFonts()) {
            Logger.e { "Initialize Fonts failed..." }
            return false
        }

        // Only a fully successful run writes the flag, so a failed run leaves it false and the
        // next launch counts as first again.
        if (!initialStartup) {
            Logger.i { "Initial/First startup complete" }
            devicePreferenceDataSource.initialStartupCompletedPref.setValue(true)
        }

        Logger.i { "STARTUP StartupUtil.initContent() finished (${System.currentTimeMillis() - startContentTime}ms)" }
        return true
    }

    suspend fun initFonts(): Boolean {
        return fontsUpdateUtil.initFonts() || fontsUpdateUtil.installOrUpdateFonts()
    }

    suspend fun initHomePage(locale: LocaleIso3) {
        val alreadyCompleted = settingsRepository.devicePreferenceDataSource.initialHomeScreenCreatedPref.flow.first()
        // Once the home-screen-created flag is true, the adjustments below are skipped.
        if (alreadyCompleted) return

        Logger.d { "Initializing Home Screen" }

        // Disable Come Follow Me if its item is not in the catalog
        val comeFollowMeUri = remoteConfig.getString("comeFollowMeUri")
        // If the catalog has no item for the remote-config URI in this locale, the Come Follow Me
        // home-screen item is disabled.
        if (!catalogRepository.itemExistsByItemUri(locale, comeFollowMeUri)) {
            homeScreenRepository.updateHomeScreenItemEnabled(HomeScreenItemType.COME_FOLLOW_ME, false)
        }

        // The flag is set after the check whether or not the item was disabled.
        settingsRepository.setInitialHomeScreenCreatedAsync()
    }

    suspend fun initStyles(): Boolean {
        return stylesUpdateUtil.initStyles() || stylesUpdateUtil.installOrUpdateStyles()
    }
}
