/*
 * Lets a developer edit the maximum character counts for titles and documents through an input
 * dialog. Each click handler reads the current value once from the repository and then publishes
 * an InputDialogUiState in dialogUiStateFlow for the UI to show. Confirming writes the input to
 * the matching preference and calls dismissDialog, while dismissing only calls dismissDialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

@HiltViewModel
class DevNoteEditorSettingsViewModel @Inject constructor(
    private val devSettingsRepository: DevSettingsRepository,
) : ViewModel() {

    /**
     * Holds the dialog offered to the UI and starts as null; each click handler overwrites it, so
     * the latest click's dialog replaces any earlier one.
     */
    val dialogUiStateFlow = MutableStateFlow<InputDialogUiState?>(null)

    fun onTitleCountClick() {
        viewModelScope.launch {
            // first() takes a single snapshot, so the dialog's initial value does not follow later
            // changes to the preference.
            val titleMaxCharacters = devSettingsRepository.titleMaxCharactersFlow.first()
            // onConfirm launches the preference write in its own coroutine, so dismissDialog runs
            // without waiting for the write to finish.
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Title Max Characters" },
                initialValue = { titleMaxCharacters },
                singleLine = false,
                maxLength = 20,
                onConfirm = { input ->
                    viewModelScope.launch { devSettingsRepository.devPreferenceDataSource.titleMaxCharactersPref.setValue(input) }
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }

    /**
     * Works like onTitleCountClick but reads and writes the document limit.
     */
    fun onDocumentCountClick() {
        viewModelScope.launch {
            val documentMaxCharacters = devSettingsRepository.documentMaxCharactersFlow.first()
            dialogUiStateFlow.value = InputDialogUiState(
                title = { "Document Max Characters" },
                initialValue = { documentMaxCharacters },
                singleLine = false,
                maxLength = 20,
                onConfirm = { input ->
                    viewModelScope.launch { devSettingsRepository.devPreferenceDataSource.documentMaxCharactersPref.setValue(input) }
                    dismissDialog(dialogUiStateFlow)
                },
                onDismiss = { dismissDialog(dialogUiStateFlow) },
                onDismissRequest = { dismissDialog(dialogUiStateFlow) },
            )
        }
    }
}
