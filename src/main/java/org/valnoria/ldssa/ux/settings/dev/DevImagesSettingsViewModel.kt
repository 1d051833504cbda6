package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@HiltViewModel
class DevImagesSettingsViewModel @Inject constructor(
    val imageService: ImageService,
) : ViewModel() {

    /**
     * Starts as null, so no dialog is set when the screen opens.
     */
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)

}
