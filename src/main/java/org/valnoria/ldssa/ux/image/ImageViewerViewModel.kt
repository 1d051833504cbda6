/*
 * Reads the image viewer's navigation arguments from saved state and exposes them as one fixed UI
 * state, together with share and print callbacks that pass the same title and id to the use case.
 */
package org.valnoria.ldssa.ux.image

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.activity.ComponentActivity
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

class ImageViewerViewModel(
    savedStateHandle: SavedStateHandle,
    imageViewerUiStateUseCase: GetImageViewerUiStateUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * A missing id stops construction with IllegalArgumentException, even though the route
     * declares the argument nullable with a null default.
     */
    private val imageAssetId = savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }
        ?: throw IllegalArgumentException(createSaveStateErrorMessage("imageAssetId"))
    /**
     * A missing title becomes an empty string instead of failing.
     */
    private val title = savedStateHandle.get<String>("title") ?: ""

    /**
     * Both handlers get the same title and id. handleShare = true means share, and false means
     * print.
     */
    val uiState = ImageViewerUiState(
        title,
        imageAssetId,
        { activity: ComponentActivity -> imageViewerUiStateUseCase.invoke(activity, title, imageAssetId, true) },
        { activity: ComponentActivity -> imageViewerUiStateUseCase.invoke(activity, title, imageAssetId, false) },
    )
}
