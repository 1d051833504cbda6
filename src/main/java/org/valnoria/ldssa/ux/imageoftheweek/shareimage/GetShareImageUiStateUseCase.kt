package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import android.app.Activity
import android.app.Application
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.util.ShareUtil

/**
 * The share image screen: the image's data, the background and font colour sheets, and sharing
 * the composed image.
 */
class GetShareImageUiStateUseCase(
    val application: Application,
    val imageOfTheWeekRepository: ImageOfTheWeekRepository,
    val languageRepository: LanguageRepository,
    val shareUtil: ShareUtil,
) {
    suspend fun getCurrentLocale(): LocaleIso3 = languageRepository.getDeviceLocale()

    /**
     * Publishes the colour sheet for the background (fontColor false) or the font colour.
     */
    fun showColorBottomSheet(
        colorGroupTypeState: MutableStateFlow<ImageOfTheWeekColorGroupType?>,
        churchColorsState: MutableStateFlow<ChurchColorsType>,
        bottomSheetUiDataFlow: MutableStateFlow<ShareImageBottomSheetUiData?>,
        fontColor: Boolean,
    ) {
        GetShareImageUiStateUseCaseLambda10(colorGroupTypeState, churchColorsState, application, bottomSheetUiDataFlow, if (fontColor) 1 else 0).invoke()
    }

    /**
     * Shares the image drawn on the screen, captioned with the image's title.
     */
    fun onShareImage(activity: Activity, image: ImageBitmap, caption: String?) {
        shareUtil.showShareDialogForImage(activity = activity, caption = caption, image = image.asAndroidBitmap())
    }
}
