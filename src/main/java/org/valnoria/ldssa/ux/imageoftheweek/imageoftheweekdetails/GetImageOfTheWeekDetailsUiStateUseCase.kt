package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import android.app.WallpaperManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.home.cards.imageoftheweek.GetImageOfTheWeekCardUiStateUseCase
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The image of the week details screen: the image's data, its viewer and link, sharing it (in the
 * share image screen) and setting it as the wallpaper.
 */
class GetImageOfTheWeekDetailsUiStateUseCase(
    val imageOfTheWeekRepository: ImageOfTheWeekRepository,
    val languageRepository: LanguageRepository,
    val navigationUtil: NavigationUtil,
) {
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    suspend fun getCurrentLocale(): LocaleIso3 = languageRepository.getDeviceLocale()

    fun onShareClick(data: ImageOfTheWeekUiData, navigate: (NavAction) -> Unit) {
        navigate(NavAction.Navigate(NavRoute("shareImage/${data.imageAssetId.value}")))
    }

    /**
     * Loads the full image (a software bitmap, which the wallpaper manager needs) and sets it as
     * the wallpaper; a failed load changes nothing. The image is asked for at its full size by its
     * URL, as the home card's Set as wallpaper does: a bare id would be sized by the request, which
     * has no size here, so the image interceptor would ask for one pixel.
     */
    fun onSetAsWallpaperClick(data: ImageOfTheWeekUiData) {
        val application = navigationUtil.application
        val request = ImageRequest.Builder(application)
            .data(GetImageOfTheWeekCardUiStateUseCase.fullImageUrl(data.imageAssetId))
            .allowHardware(false)
            .target { image -> WallpaperManager.getInstance(application).setBitmap(image.toBitmap()) }
            .build()
        SingletonImageLoader.get(application).enqueue(request)
    }
}
