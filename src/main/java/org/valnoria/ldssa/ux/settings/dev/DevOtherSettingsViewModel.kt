/*
 * Backs a developer settings screen by exposing setting values as state flows and turning clicks
 * into suspend work launched on viewModelScope. Several actions are handed to short-lived helper
 * objects built with this view model. Those helpers read its public repositories, its scheduler
 * and dialogUiStateFlow. The screen shows a radio dialog while that flow holds a non-null state,
 * and the prototype picker both sets and clears it.
 */
package org.valnoria.ldssa.ux.settings.dev

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.shared.model.db.userdata.badgecatalogdatecheck.CatalogBadgeLastChecked
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

@HiltViewModel
class DevOtherSettingsViewModel @Inject constructor(
    val application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val screensRepository: ScreensRepository,
    val sharedWithMeRepository: SharedWithMeRepository,
    val badgeRepository: BadgeRepository?,
    val dailyStudyStreakService: DailyStudyStreakService,
    scheduler: WorkScheduler,
    val searchAssistantAccessUtil: SearchAssistantAccessUtil?,
) : ViewModel() {
    /**
     * Public so the helper classes can schedule work through the view model.
     */
    val workScheduler: WorkScheduler = scheduler

    /**
     * Null means no dialog is shown; the prototype picker closes its dialog on confirm and on both
     * dismiss paths by writing null back here.
     */
    val dialogUiStateFlow = MutableStateFlow<RadioDialogUiState<*>?>(null)

    /**
     * Each flow is made into state on viewModelScope with stateInDefault, given false for the
     * toggles and an empty string for the prototype text.
     */
    val enableExtraThemesFlow = devSettingsRepository.enableExtraThemesFlow.stateInDefault(viewModelScope, false)
    val debugAnalyticsInLogcatFlow = devSettingsRepository.debugAnalyticsInLogcatEnabledFlow.stateInDefault(viewModelScope, false)
    val watchEventLivestreamsFlow = devSettingsRepository.watchBannerLiveStreamFlow.stateInDefault(viewModelScope, false)
    val currentPrototypeTextFlow = devSettingsRepository.prototypeTypeFlow.prototypeTextFlow().stateInDefault(viewModelScope, "")
    val enableSimpleReaderModeFlow = settingsRepository.devicePreferenceDataSource.simpleReaderModePref.flow.stateInDefault(viewModelScope, false)
    val forceEnableAiSearchAssistantFlow = devSettingsRepository.forceEnableAiSearchAssistantFlow.stateInDefault(viewModelScope, false)

    /**
     * The picker suspends to read the current prototype type before building the dialog, so it
     * runs in a coroutine.
     */
    fun onPrototypeModeClick() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).showPrototypePicker() }
    }

    fun setEnableExtraThemes(enabled: Boolean) {
        // Each developer toggle write builds a new DevSettingsRepositorySetForce0TokenAsync from
        // the repository and the new value, and the method called on it picks which setting
        // changes.
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setEnableExtraThemes() }
    }

    fun setEnableSimpleReaderMode(enabled: Boolean) {
        viewModelScope.launch { settingsRepository.devicePreferenceDataSource.simpleReaderModePref.setValue(enabled) }
    }

    fun setForceEnableAiSearchAssistant(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setForceEnableAiSearchAssistant() }
    }

    /**
     * Asks the server again whether this user may use the search assistant.
     */
    fun onAccessCheckClick() {
        // With no access util injected, the click does nothing.
        val accessUtil = searchAssistantAccessUtil ?: return
        // Runs on the util's own scope and IO dispatcher instead of viewModelScope.
        accessUtil.appScope.launch(accessUtil.ioDispatcher) { accessUtil.updateSearchAssistantAccess() }
    }

    fun setDebugAnalyticsInLogcat(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setDebugAnalyticsInLogcatEnabled() }
    }

    /**
     * The helper catches IOException from the reset call and shows it in a toast, so this
     * coroutine does not fail on a network error.
     */
    fun resetStreaks() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).resetStreak() }
    }

    /**
     * Not wrapped in a launch here, because the helper starts its own write and shows its toast
     * directly.
     */
    fun resetAllToolTips() = DevOtherSettingsUpdateHelpTips(this).resetAllToolTips()

    /**
     * Moves the last badge check of the current locale back 30 days, then runs the check, so items
     * added to the catalog in that time get badges.
     */
    fun forceBadgeCheck() {
        // Without a badge repository the click does nothing.
        val badgeRepository = badgeRepository ?: return
        viewModelScope.launch {
            // If no locale is found, nothing is written and no check runs.
            val locale = screensRepository.getLastVisibleScreenLocaleOrFallback() ?: return@launch
            // Both dates are set to the same moment, so if now is day 100, previous and last
            // checked both become day 70.
            val checkDate = Clock.System.now().minus(30.days)
            // The insert is awaited before the badge update starts, so the update runs after the
            // moved date is stored.
            screensRepository.userDataDatabase.catalogBadgeLastCheckedDao().insert(
                CatalogBadgeLastChecked(
                    locale = locale,
                    previousLastChecked = checkDate,
                    lastChecked = checkDate,
                )
            )
            badgeRepository.updateBadgesForNewCatalog(locale, true)
        }
    }

    fun setWatchEventLivestreams(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setWatchEventLiveStream() }
    }

    /**
     * Schedules the help-tips sync with no delay.
     */
    fun updateHelpTips() = DevOtherSettingsUpdateHelpTips(this).onUpdateHelpTips()

    /**
     * Shares the fixed PLAYLIST_ID from the companion object.
     */
    fun sharePlaylist() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).sharePlaylist() }
    }

    /**
     * Preview, subscribe and unsubscribe all act on the same fixed TEST_SHARE_KEY, and the preview
     * result is only logged.
     */
    fun previewSharedPlaylist() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).previewSharedPlaylist() }
    }

    fun subscribePlaylist() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).subscribeToPlaylist() }
    }

    fun unsubscribePlaylist() {
        viewModelScope.launch { DevOtherSettingsSharePlaylist(this@DevOtherSettingsViewModel).unsubscribeToPlaylist() }
    }

    /**
     * Builds the suffix shown after the prototype label: a type named FOO becomes " (FOO)", and
     * null becomes an empty string.
     */
    private fun Flow<PrototypeType?>.prototypeTextFlow(): Flow<String> =
        map { prototypeType ->
            prototypeType?.let { " (${it.name})" } ?: ""
        }

    /**
     * Fixed identifiers that the playlist sharing actions pass to the shared-with-me repository.
     */
    companion object {
        val PLAYLIST_ID = PlaylistId("1c13f1e8-13d1-4be5-9da9-32d1401b3504")
        val TEST_SHARE_KEY =
            ShareKey("wV4PxHFE_7RwWqrg1qPb2a77ooBkjR9zkNEQ5xqNtO3BVHJQg05X3Txt6JFxFTL7JbgO32ydwaKU5uni8fOYdRMyz5N_P9SfSQc1yg6X0rM")
    }
}
