package org.valnoria.ldssa.ux.image

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.grpc.okhttp.OkHttpFrameLogger
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

class ImageViewerViewModel(
    savedStateHandle: SavedStateHandle,
    imageViewerUiStateUseCase: OkHttpFrameLogger,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Without imageAssetId construction fails with IllegalArgumentException, so the screen never
     * opens with no image.
     */
    private val imageAssetId = savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }
        ?: throw IllegalArgumentException(createSaveStateErrorMessage("imageAssetId"))
    /**
     * A missing title becomes an empty string.
     */
    private val title = savedStateHandle.get<String>("title") ?: ""

    /**
     * Both handlers get the same title and id. handleShare = true means share, and false means set
     * as wallpaper.
     */
    val uiState = ImageViewerUiState(
        title = title,
        imageAssetId = imageAssetId,
        onShareClick = GetImageViewerUiStateUseCase(imageViewerUiStateUseCase, title, imageAssetId, handleShare = true)::invoke,
        onSetAsWallpaperClick = GetImageViewerUiStateUseCase(imageViewerUiStateUseCase, title, imageAssetId, handleShare = false)::invoke,
    )
}
