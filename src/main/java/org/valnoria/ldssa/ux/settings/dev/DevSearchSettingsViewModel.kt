/*
 * Backs a developer search-settings screen. It exposes the stored search server type, as its enum
 * name, and the spell-check flag as state flows for the UI, and publishes dialog states through
 * one shared mutable flow. Each click handler reads the stored value once and builds a radio or
 * text-input dialog from it. The dialog's confirm callback saves the chosen value through the
 * repository's preference source and closes the dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.service.SearchServerType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevSearchSettingsViewModel(
    private val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * Holds the dialog the UI should show, or null for none; every confirm, dismiss and
     * dismiss-request callback below clears it through dismissDialog.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    val currentSearchServerTypeTextFlow = devSettingsRepository.searchServerTypeFlow
        .map { type -> type.name }
        .stateInDefault(viewModelScope, "")
    val searchSpellCheckEnabledFlow = devSettingsRepository.searchSpellCheckEnabledFlow.stateInDefault(
        viewModelScope,
        false
    )

    fun onServerTypeClick() {
        viewModelScope.launch {
            // first() takes a one-time snapshot so the radio list pre-selects the stored type; a
            // change made while the dialog is open does not update the selection.
            val currentType = devSettingsRepository.searchServerTypeFlow.first()

            // Confirm launches the write in the repository's appScope, not viewModelScope, so the
            // save is not cancelled when this ViewModel is cleared.
            val uiState = RadioDialogUiState(
                items = RadioDialogDataItems(
                    items = SearchServerType.values().map { type ->
                        RadioDialogDataItem(type) {
                            type.name
                        }
                    },
                    selectedItem = currentType,
                ),
                title = { "Search Server Type" },
                onConfirm = { type ->
                    devSettingsRepository.appScope.launch { devSettingsRepository.devPreferenceDataSource.searchServerTypePref.setValue(type) }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )

            dialogUiStateFlow.value = uiState
        }
    }

    fun onSearchQueryLimitClick() {
        viewModelScope.launch {
            val searchQueryLimit = devSettingsRepository.searchQueryLimitFlow.first()

            // The initial value comes from searchQueryLimitFlow, while confirm writes to
            // forceSearchQueryLimitPref.
            val uiState = InputDialogUiState(
                title = { "Search Query Limit" },
                initialValue = { searchQueryLimit },
                onConfirm = { limit ->
                    devSettingsRepository.appScope.launch { devSettingsRepository.devPreferenceDataSource.forceSearchQueryLimitPref.setValue(limit) }
                    dialogUiStateFlow.dismissDialog()
                },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )

            dialogUiStateFlow.value = uiState
        }
    }

    fun onSearchSpellCheckEnabledChange(enabled: Boolean) {
        // Spell check is saved directly without a dialog, and the new value reaches
        // searchSpellCheckEnabledFlow only when the repository emits it.
        viewModelScope.launch { devSettingsRepository.devPreferenceDataSource.searchSpellCheckEnabledPref.setValue(enabled) }
    }
}
