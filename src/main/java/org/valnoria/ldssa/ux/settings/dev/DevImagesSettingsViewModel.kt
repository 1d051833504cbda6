/*
 * Drives a developer tool that looks up an image by its asset id. showImageInfo places an input
 * dialog in dialogUiStateFlow. On confirm, that dialog is cleared, and the trimmed id is sent to
 * the image service in a coroutine. The response is then turned into text and shown in a message
 * dialog.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

@HiltViewModel
class DevImagesSettingsViewModel @Inject constructor(
    val imageService: ImageService,
) : ViewModel() {

    /**
     * Starts as null, meaning no dialog. Each step of showImageInfo replaces this value with the
     * next dialog or dismisses it.
     */
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)

    /**
     * Asks for an image asset id, then shows the image service's info for it (or the failure).
     */
    fun showImageInfo() {
        dialogUiStateFlow.value = InputDialogUiState(
            title = { "Image Info" },
            textFieldLabel = { "Image Asset Id" },
            onConfirm = { value ->
                dialogUiStateFlow.dismissDialog()
                viewModelScope.launch {
                    // Surrounding whitespace is trimmed, and an empty id is still sent. The when
                    // covers Success and both Failure kinds. Error and Exception produce the same
                    // "Error: " text.
                    val text = when (val response = imageService.getImageInfo(ImageAssetId(value.trim()))) {
                        is ApiResponse.Success -> "Width: ${response.data.width}\nHeight: ${response.data.height}\nSize: ${response.data.size}"
                        is ApiResponse.Failure.Error -> "Error: ${response.message}"
                        is ApiResponse.Failure.Exception -> "Error: ${response.message}"
                    }
                    // A null dismissButtonText leaves the result dialog with only its confirm
                    // action, which clears the dialog.
                    dialogUiStateFlow.showMessageDialog(
                        title = { "Image Info" },
                        text = { text },
                        dismissButtonText = null,
                        onConfirm = { dialogUiStateFlow.dismissDialog() },
                    )
                }
            },
            onDismiss = { dialogUiStateFlow.dismissDialog() },
            onDismissRequest = { dialogUiStateFlow.dismissDialog() },
        )
    }
}
