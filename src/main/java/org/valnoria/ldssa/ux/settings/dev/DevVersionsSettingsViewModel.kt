/*
 * Backs a developer settings screen for overriding four version values: styles, fonts, language
 * list and local leader catalog. Each override is read from devSettingsRepository as a StateFlow
 * that starts at "0". Styles, fonts and language list also get a summary flow that pairs the
 * override with the installed version from device preferences. Each click handler takes a snapshot
 * of the current override and publishes an input dialog into the single shared dialogUiStateFlow.
 * Confirming saves the typed value through the matching async setter, and every dialog callback
 * passes that shared flow to dismissDialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevVersionsSettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val contentDatabaseRepository: ContentDatabaseRepository,
    private val glDatabase: GlDatabase,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
) : ViewModel() {
    private val appScope: CoroutineScope = externalScope

    /**
     * A null value means no dialog. Every click handler overwrites this one flow, so a later click
     * replaces whatever dialog state was published earlier.
     */
    val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    /**
     * The 1 in %1s and the 2 in %2d are minimum widths, not argument positions. For example,
     * override "12" with installed 7 formats as "12 - Setting to 0 will ignore (Installed:  7)".
     */
    private val versionSummaryState = "%1s - Setting to 0 will ignore (Installed: %2d)"

    /**
     * The "0" default is what the summary calls ignored, so an unset override reads as disabled
     * until the repository emits.
     */
    val overrideStylesVersionFlow = devSettingsRepository.stylesVersionFlow
        .stateInDefault(viewModelScope, "0")

    val overrideFontsVersionFlow = devSettingsRepository.fontsVersionFlow
        .stateInDefault(viewModelScope, "0")

    val overrideLanguageListVersionFlow = devSettingsRepository.languageListVersionFlow
        .stateInDefault(viewModelScope, "0")

    /**
     * Unlike the other three overrides, this one has no summary flow; only its dialog reads it.
     */
    val overrideLocalLeaderVersionFlow = devSettingsRepository.forceLocalLeaderCatalogVersionFlow
        .stateInDefault(viewModelScope, "0")

    // Summary shows the override value together with the currently installed version
    val stylesSummaryFlow = overrideStylesVersionFlow.map {
        // first() reads the installed version once for each override emission. A change to the
        // installed version alone does not refresh this summary until the override emits again.
        val installedVersion = settingsRepository.devicePreferenceDataSource.stylesVersionPref.flow.first()
        String.format(versionSummaryState, it, installedVersion)
    }.stateInDefault(viewModelScope, "")

    val fontsSummaryFlow = overrideFontsVersionFlow.map {
        // Same pattern as the styles summary, using the installed fonts version.
        val installedVersion = settingsRepository.devicePreferenceDataSource.fontsVersionPref.flow.first()
        String.format(versionSummaryState, it, installedVersion)
    }.stateInDefault(viewModelScope, "")

    val languageListSummaryFlow = overrideLanguageListVersionFlow.map {
        // Same pattern, using the installed language list version.
        val installedVersion = settingsRepository.devicePreferenceDataSource.languageListVersionPref.flow.first()
        String.format(versionSummaryState, it, installedVersion)
    }.stateInDefault(viewModelScope, "")

    /**
     * first() on a StateFlow returns its current value at once, so the dialog opens with the
     * override as it was at click time.
     */
    fun onFontsVersionClick() {
        viewModelScope.launch {
            val currentValue = overrideFontsVersionFlow.first()
            // onConfirm starts the async write and then calls dismissDialog without waiting for
            // the write to finish.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Fonts Version" },
                initialValue = { currentValue },
                maxLength = 20,
                onConfirm = { value ->
                    devSettingsRepository.setFontsVersionAsync(value)
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }

    /**
     * Same flow as the fonts handler, but reads and writes the language list override.
     */
    fun onLanguageListVersionClick() {
        viewModelScope.launch {
            val currentValue = overrideLanguageListVersionFlow.first()
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Language List Version" },
                initialValue = { currentValue },
                maxLength = 20,
                onConfirm = { value ->
                    devSettingsRepository.setLanguageListVersionAsync(value)
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }

    /**
     * Writes through setForceLocalLeaderCatalogVersionAsync, the setter paired with
     * forceLocalLeaderCatalogVersionFlow.
     */
    fun onLocalLeaderVersionClick() {
        viewModelScope.launch {
            val currentValue = overrideLocalLeaderVersionFlow.first()
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Local Leader Catalog Version" },
                initialValue = { currentValue },
                maxLength = 20,
                onConfirm = { value ->
                    devSettingsRepository.setForceLocalLeaderCatalogVersionAsync(value)
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }

    /**
     * Same flow as the fonts handler, but for the styles override; the confirmed value also feeds
     * stylesSummaryFlow.
     */
    fun onStylesVersionClick() {
        viewModelScope.launch {
            val currentValue = overrideStylesVersionFlow.first()
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Styles Version" },
                initialValue = { currentValue },
                maxLength = 20,
                onConfirm = { value ->
                    devSettingsRepository.setStylesVersionAsync(value)
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }
}
