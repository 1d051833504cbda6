package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel


import javax.inject.Inject

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.ranges.stateInDefault

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.valdaza.mobile.commons.data.ImageAssetId
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekFontSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

@HiltViewModel
class ShareImageViewModel @Inject constructor(
    shareImageUiStateUseCase: Safelist,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: ShareImageUiState

    init {

        // The image asset id is a required navigation argument. Building this view model without
        // it throws, so the screen never starts without an image.
        val imageAssetId = savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }
            ?: throw IllegalArgumentException(createSaveStateErrorMessage("imageAssetId"))

        // Holds at most one pending chooser launch, with null meaning nothing is pending. The
        // share and save callbacks set it, and the last callback in the UI state clears it.
        val shareIntentChooserLaunchFlow = MutableStateFlow<Event<ShareIntentChooserLaunch>?>(null)

        // Blocks the constructing thread until the locale is read, because the image data flow
        // below needs it up front.
        val locale: LocaleIso3 = runBlocking(EmptyCoroutineContext) { shareImageUiStateUseCase.getCurrentLocale() }

        val imageOfTheWeekUiDataFlow = (shareImageUiStateUseCase.attributes as ImageOfTheWeekRepository).getImageOfTheWeekUiDataByImageAssetIdFlow(locale, imageAssetId)

        // Each option is written only by its setter lambda in the UI state. The UI sees these
        // flows read-only through asStateFlow.
        val layoutTypeStateFlow = MutableStateFlow(ImageOfTheWeekLayoutType.PORTRAIT)
        val quoteTypeStateFlow = MutableStateFlow(ImageOfTheWeekQuoteType.OVERLAY)
        val positionTypeStateFlow = MutableStateFlow(ImageOfTheWeekQuotePositionType.BOTTOM)
        // This flow is not exposed in the UI state and has no setter. The share and save callbacks
        // receive it with its default.
        val colorGroupType = MutableStateFlow(ImageOfTheWeekColorGroupType.BLUE)
        val colorGroup40TypeStateFlow = MutableStateFlow(ChurchColorsType.BLUE_40)
        val colorGroup50TypeStateFlow = MutableStateFlow(ChurchColorsType.WHITE)
        val fontSizeTypeStateFlow = MutableStateFlow(ImageOfTheWeekFontSizeType.SIZE_FOURTEEN)
        val exportSizeTypeStateFlow = MutableStateFlow(ImageOfTheWeekExportSizeType.MEDIUM)

        // Arguments are positional, so their order must match ShareImageUiState: state flows
        // first, then setters in the same order. The image data starts as null until its first
        // emission. Share reads the 40 colour flow, and save reads the 50 colour flow.
        uiState = ShareImageUiState(
            imageOfTheWeekUiDataFlow.stateInDefault(viewModelScope, null),

            layoutTypeStateFlow.asStateFlow(),
            quoteTypeStateFlow.asStateFlow(),
            positionTypeStateFlow.asStateFlow(),
            colorGroup40TypeStateFlow.asStateFlow(),
            colorGroup50TypeStateFlow.asStateFlow(),
            fontSizeTypeStateFlow.asStateFlow(),
            exportSizeTypeStateFlow.asStateFlow(),
            shareIntentChooserLaunchFlow.asStateFlow(),

            { layoutTypeStateFlow.value = it },
            { quoteTypeStateFlow.value = it },
            { positionTypeStateFlow.value = it },
            { colorGroup40TypeStateFlow.value = it },
            { colorGroup50TypeStateFlow.value = it },
            { fontSizeTypeStateFlow.value = it },
            { exportSizeTypeStateFlow.value = it },
            createOnShareImage(colorGroupType, colorGroup40TypeStateFlow, shareImageUiStateUseCase, shareIntentChooserLaunchFlow),
            createOnSaveImage(colorGroupType, colorGroup50TypeStateFlow, shareImageUiStateUseCase, shareIntentChooserLaunchFlow),
            createImageZoomInCallback(shareImageUiStateUseCase, viewModelScope),
            // the chooser has been shown, so the pending launch is cleared
            { shareIntentChooserLaunchFlow.value = null },
        )
    }
}
