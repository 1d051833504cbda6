/*
 * Backs the settings screen by turning stored preferences, developer flags, downloaded-media sizes
 * and account state into StateFlows. Each row is paired with a callback that writes a preference,
 * navigates, or posts a dialog or one-shot event. Everything is passed positionally into one
 * SettingsUiState, so the argument order must match that constructor's parameter order exactly.
 * Dialogs share one dialogUiStateFlow slot: showing a dialog replaces whatever was there, and
 * dismissing sets the slot back to null. Toggle writes run on ioDispatcher, while the choice
 * dialogs read the stored value once before offering the options.
 */
package org.valnoria.ldssa.ux.settings

import android.app.Application
import android.text.format.Formatter
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.BuildConfig
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.shared.model.domain.type.AppThemeType
import org.valnoria.ldssa.shared.model.domain.type.SystemThemeType
import org.valnoria.ldssa.shared.model.domain.type.service.ContentServerType
import org.valnoria.ldssa.ux.about.AboutRoute
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsRoute
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoRoute
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaRoute
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsRoute
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsRoute
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.about.util.FeaturedAppsUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * View model of the settings screen, created by the Hilt component with these dependencies.
 * Each setting row reads one preference flow; clicks open a route, an outside screen or a dialog.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val application: Application,
    internal val settingsRepository: SettingsRepository,
    internal val systemThemeManager: SystemThemeManager,
    internal val devSettingsRepository: DevSettingsRepository,
    internal val devModeUtil: DevModeUtil,
    internal val downloadRepository: DownloadRepository,
    internal val downloadManager: GLDownloadManager,
    internal val scheduler: WorkScheduler,
    internal val accountUtil: AccountUtil,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The theme and toggle preferences are read and written through this device preference source.
     * List mode is an exception: it is read from settingsRepository.listModeFlow but written to
     * listModePref here.
     */
    private val devicePrefs = settingsRepository.devicePreferenceDataSource
    /**
     * Holds whichever dialog is open, and null means none. The sign-in, sign-out and choice
     * dialogs all write to this one slot, so opening one replaces any other.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Event asking the screen to start sign-in. It is sent by the second callback passed to
     * signInPrompt.
     */
    private val showSignInEventFlow = MutableEventStateFlow(false)
    /**
     * Event carrying the Username that should sign in again. It is handed through to the UI state
     * unchanged.
     */
    private val showSignInAgainEventFlow = MutableEventStateFlow<Username?>(null)
    /**
     * Restart request. It is sent from a sign-in path, after sign-out, and after an app theme
     * change.
     */
    private val restartAppEventFlow = MutableEventStateFlow(false)

    /**
     * Each derived flow is made hot with stateInDefault on viewModelScope, and its start value
     * ("", false or null) shows until the source emits. For example, the size row sums totalSize
     * over all downloaded collections and formats the total: collections of 1,500,000 and 500,000
     * bytes give 2,000,000 bytes, shown as about 2 MB. The app theme row lowercases the enum name
     * and capitalizes its first letter, so a name like OCEAN shows as Ocean.
     */
    val uiState = SettingsUiState(
        dialogUiStateFlow,
        devSettingsRepository.developerModeFlow.stateInDefault(viewModelScope, false),
        devSettingsRepository.developerModeLiteFlow.stateInDefault(viewModelScope, false),
        devicePrefs.systemThemeTypePref.flow.map { systemThemeTitle(it) }.stateInDefault(viewModelScope, ""),
        // Every accent theme is offered, so the row shows whenever there is more than one.
        MutableStateFlow(AppThemeType.entries.size > 1),
        devicePrefs.appThemeTypePref.flow.map { it.name.lowercase().replaceFirstChar(Char::titlecase) }.stateInDefault(viewModelScope, ""),
        settingsRepository.listModeFlow.stateInDefault(viewModelScope, false),
        prefFlow(HIDE_FOOTNOTES),
        downloadRepository.getAllDownloadedMediaCollectionsFlow()
            .map { collections -> Formatter.formatShortFileSize(application, collections.sumOf { it.totalSize }) }
            .stateInDefault(viewModelScope, ""),
        accountUtil.getAccountSettingsStateFlow(true).stateInDefault(viewModelScope, null),
        prefFlow(SHOW_ARCHIVED_CONTENT),
        prefFlow(LIMIT_MOBILE_NETWORK),
        MutableStateFlow(BuildConfig.VERSION_NAME),
        devSettingsRepository.contentServerTypeFlow.stateInDefault(viewModelScope, null),
        prefFlow(OFFLINE_SEARCH_ENABLED),
        showSignInEventFlow,
        showSignInAgainEventFlow,
        restartAppEventFlow,
        {
            // Launched because signInPrompt suspends. Its five callbacks do the following, in
            // order: show a dialog, send the sign-in event, show another dialog, request a
            // restart, and clear the dialog.
            viewModelScope.launch {
                accountUtil.signInPrompt(
                    { dialogUiStateFlow.value = it },
                    { showSignInEventFlow.send(true) },
                    { dialogUiStateFlow.value = it },
                    { restartAppEventFlow.send(true) },
                    { dialogUiStateFlow.value = null },
                )
            }
        },
        {
            // Unlike sign-in, this prompt is called without a coroutine, and only clearAuthData
            // launches one. Inside it, signOut, removedUserdata and the restart event run in
            // sequence, so the restart is sent only after both earlier calls return.
            accountUtil.signOutPrompt(
                showMenuOptionsDialog = { dialogUiStateFlow.value = it },
                showAlertDialog = { dialogUiStateFlow.value = it },
                resetError = { dialogUiStateFlow.value = null },
                // Signing out clears the account's data, so the app restarts.
                clearAuthData = { viewModelScope.launch { accountUtil.authenticationManager.signOut(); accountUtil.removedUserdata(); restartAppEventFlow.send(true) } },
            )
        },
        { accountUtil.onSuccessfulSignIn() },
        {
            // The chosen value is saved and then applied at once through systemThemeManager.
            // Unlike the app theme, no restart event is sent.
            showChoiceDialog(R.string.settings_system_theme, SystemThemeType.entries, devicePrefs.systemThemeTypePref.flow, { systemThemeTitle(it) }) {
                devicePrefs.systemThemeTypePref.setValue(it)
                systemThemeManager.applyTheme(it)
            }
        },
        {
            // The label lambda must format names the same way as the row subtitle. Saving writes
            // the preference first and then sends the restart event.
            showChoiceDialog(R.string.settings_app_theme, AppThemeType.entries, devicePrefs.appThemeTypePref.flow, { it.name.lowercase().replaceFirstChar(Char::titlecase) }) {
                devicePrefs.appThemeTypePref.setValue(it)
                restartAppEventFlow.send(true)
            }
        },
        { enabled: Boolean -> viewModelScope.launch(ioDispatcher) { devicePrefs.listModePref.setValue(enabled) } },
        { navigate(DownloadedMediaRoute.createRoute()) },
        { navigate(AudioSettingsRoute.createRoute()) },
        { enabled: Boolean -> setPref(SHOW_ARCHIVED_CONTENT, enabled) },
        { enabled: Boolean -> setPref(LIMIT_MOBILE_NETWORK, enabled) },
        { navigate(AppDetailsRoute.createRoute()) },
        { navigate(FeaturedAppsUtil.getFeaturedAppsIntent(application)) },
        { navigate(AboutRoute.createRoute()) },
        { navigate(NotificationsRoute.createRoute()) },
        { enabled: Boolean -> settingsRepository.setOfflineSearchEnabled(enabled) },
        { navigate(AppDevInfoRoute.createRoute()) },
        { navigate(DevOtherSettingsRoute.devAnnotationSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devEnvironmentSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devPreviewsSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devBannerSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devComeFollowMeSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devVersionsSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devContentSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devNoteEditorSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devAuthenticationSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devSearchSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devNotificationSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.createRoute()) },
        { navigate(DevOtherSettingsRoute.devLiteOtherSettings.createRoute()) },
        {
            // A null title makes showChoiceDialog use its fixed "Content Environment" label, and
            // each entry shows its raw enum name. The current value comes from
            // contentServerTypeFlow, but the choice is written to
            // devPreferenceDataSource.contentServerTypePref.
            showChoiceDialog(null, ContentServerType.entries, devSettingsRepository.contentServerTypeFlow, { it.name }) {
                devSettingsRepository.devPreferenceDataSource.contentServerTypePref.setValue(it)
            }
        },
        { navigate(DevOtherSettingsRoute.devUnitProgramSettings.createRoute()) },
        { navigate(DevOtherSettingsRoute.devImagesSettings.createRoute()) },
        devSettingsRepository.contentServerTypeFlow.map { it.name }.stateInDefault(viewModelScope, ""),
    )

    /**
     * Maps each SystemThemeType to its localized label through the application context. The when
     * is exhaustive, so any new enum entry needs its own branch here.
     */
    private fun systemThemeTitle(type: SystemThemeType): String = application.getString(
        when (type) {
            SystemThemeType.SYSTEM_DEFAULT -> R.string.theme_system_system_default
            SystemThemeType.LIGHT -> R.string.theme_system_light
            SystemThemeType.DARK -> R.string.theme_system_dark
        }
    )

    /**
     * Keys 0 to 2 each pick their own preference, and any other key, including
     * OFFLINE_SEARCH_ENABLED, reads offlineSearchEnabledPref. Every call builds a new StateFlow on
     * viewModelScope that starts at false.
     */
    private fun prefFlow(key: Int): StateFlow<Boolean> = when (key) {
        HIDE_FOOTNOTES -> devicePrefs.hideFootnotesPref.flow
        SHOW_ARCHIVED_CONTENT -> devicePrefs.showArchivedContentPref.flow
        LIMIT_MOBILE_NETWORK -> devicePrefs.limitMobileNetworkPref.flow
        else -> devicePrefs.offlineSearchEnabledPref.flow
    }.stateInDefault(viewModelScope, false)

    /**
     * Fire-and-forget write on ioDispatcher. SHOW_ARCHIVED_CONTENT writes its own preference, and
     * every other key writes limitMobileNetworkPref; only these two keys are passed in by the
     * callers.
     */
    private fun setPref(key: Int, value: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            when (key) {
                SHOW_ARCHIVED_CONTENT -> devicePrefs.showArchivedContentPref.setValue(value)
                else -> devicePrefs.limitMobileNetworkPref.setValue(value)
            }
        }
    }

    // A radio dialog preselected with the stored value; the choice is saved and the dialog closed.
    private fun <T : Enum<T>> showChoiceDialog(titleResId: Int?, entries: List<T>, currentFlow: Flow<T>, text: (T) -> String, save: suspend (T) -> Unit) {
        // A coroutine is needed because first() suspends until the flow emits once. The dialog is
        // posted only after that.
        viewModelScope.launch {
            val current = currentFlow.first()
            // Item labels and the title are lambdas that are evaluated when the dialog renders.
            // This is why the title can call stringResource. On confirm, the save is launched and
            // the dialog is dismissed at once, without waiting for the write to finish.
            dialogUiStateFlow.value = RadioDialogUiState(
                items = RadioDialogDataItems(
                    items = entries.map { type -> RadioDialogDataItem(type) { text(type) } },
                    selectedItem = current,
                ),
                title = { titleResId?.let { stringResource(it) } ?: "Content Environment" },
                onConfirm = { type ->
                    viewModelScope.launch { save(type) }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    /**
     * Keys that only select a branch in prefFlow and setPref. They are never stored.
     */
    private companion object {
        const val HIDE_FOOTNOTES = 0
        const val SHOW_ARCHIVED_CONTENT = 1
        const val LIMIT_MOBILE_NETWORK = 2
        const val OFFLINE_SEARCH_ENABLED = 3
    }
}
