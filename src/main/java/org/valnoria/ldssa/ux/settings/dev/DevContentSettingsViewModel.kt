/*
 * Backs a developer screen that re-downloads content, shows the dates of the last forced catalog
 * and content updates, and exposes the content CSS flag. Preference values are read from the
 * settings repositories and held as state in viewModelScope. Clicking either date opens a text
 * input dialog, prefilled with the stored value, through dialogUiStateFlow. Confirmed edits and
 * the re-download run in the externally supplied appScope rather than in viewModelScope.
 */
package org.valnoria.ldssa.ux.settings.dev

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.ext.toastLong

class DevContentSettingsViewModel(
    val application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val catalogAssetsUtil: CatalogAssetsUtil,
    externalScope: CoroutineScope
) : ViewModel() {
    /**
     * Work launched here is not cancelled with viewModelScope when the ViewModel is cleared, so a
     * confirmed write or a re-download can outlive the screen.
     */
    val appScope: CoroutineScope = externalScope

    /**
     * One slot shared by both date dialogs; opening one replaces whatever is shown, and null means
     * no dialog.
     */
    val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    /**
     * Shows an empty string until the preference flow first emits; the same holds for the content
     * date below.
     */
    val lastForceAllCatalogUpdateDateFlow = settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.flow
        .stateInDefault(viewModelScope, "")

    val lastForceAllContentUpdateDateFlow = settingsRepository.devicePreferenceDataSource.lastForceAllContentUpdateDatePref.flow
        .stateInDefault(viewModelScope, "")

    val disableContentCssFlow = devSettingsRepository.disableContentCssFlow
        .stateInDefault(viewModelScope, false)

    fun redownloadContent() {
        appScope.launch {
            // The download call runs on catalogAssetsUtil's IO dispatcher, and the toast is posted
            // only after reDownloadBooks returns.
            withContext(catalogAssetsUtil.ioDispatcher) {
                catalogAssetsUtil.reDownloadBooks()
            }
            application.toastLong("Re-download books Started")
        }
    }

    fun onLastForceAllCatalogUpdateDateClick() {
        viewModelScope.launch {
            // Reads the stored string once to prefill the dialog; the value is captured, so later
            // changes do not alter it.
            val lastForceDate = settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.flow.first()
            // Input is capped at 20 characters. On confirm, the free text is saved unvalidated in
            // appScope and the dialog closes without waiting.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Set Force Catalog Update Date" },
                initialValue = { lastForceDate },
                maxLength = 20,
                onConfirm = { value ->
                    appScope.launch {
                        settingsRepository.setLastForceAllCatalogUpdateDate(value)
                    }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    fun onLastForceAllContentUpdateDateClick() {
        viewModelScope.launch {
            // Same flow as the catalog date, but it reads and writes the content-update
            // preference.
            val lastForceDate = settingsRepository.devicePreferenceDataSource.lastForceAllContentUpdateDatePref.flow.first()
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Set Force Content Update Date" },
                initialValue = { lastForceDate },
                maxLength = 20,
                onConfirm = { value ->
                    appScope.launch {
                        settingsRepository.setLastForceAllContentUpdateDate(value)
                    }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }
}
