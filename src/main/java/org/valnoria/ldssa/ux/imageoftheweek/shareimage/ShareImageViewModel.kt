package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel


import javax.inject.Inject

import kotlin.coroutines.EmptyCoroutineContext
import org.valnoria.ldssa.util.stateInDefault

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.valdaza.mobile.commons.data.ImageAssetId
import android.app.Activity
import androidx.compose.ui.graphics.ImageBitmap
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
    shareImageUiStateUseCase: GetShareImageUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: ShareImageUiState

    init {

        // The image asset id is a required navigation argument. Building this view model without
        // it throws, so the screen never starts without an image.
        val imageAssetId = savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }
            ?: throw IllegalArgumentException(createSaveStateErrorMessage("imageAssetId"))

        // Holds the colour sheet being shown, with null meaning none. The colour clicks set it, and
        // the last callback in the UI state clears it.
        val bottomSheetUiDataFlow = MutableStateFlow<ShareImageBottomSheetUiData?>(null)

        // Blocks the constructing thread until the locale is read, because the image data flow
        // below needs it up front.
        val locale: LocaleIso3 = runBlocking(EmptyCoroutineContext) { shareImageUiStateUseCase.getCurrentLocale() }

        val imageOfTheWeekUiDataFlow = shareImageUiStateUseCase.imageOfTheWeekRepository.getImageOfTheWeekUiDataByImageAssetIdFlow(locale, imageAssetId)

        // Each option is written only by its setter lambda in the UI state. The UI sees these
        // flows read-only through asStateFlow.
        val layoutTypeStateFlow = MutableStateFlow(ImageOfTheWeekLayoutType.PORTRAIT)
        val quoteTypeStateFlow = MutableStateFlow(ImageOfTheWeekQuoteType.OVERLAY)
        val positionTypeStateFlow = MutableStateFlow(ImageOfTheWeekQuotePositionType.BOTTOM)
        // This flow is not exposed in the UI state and has no setter. The colour sheets re-derive
        // it from the colour being chosen.
        val colorGroupType = MutableStateFlow<ImageOfTheWeekColorGroupType?>(ImageOfTheWeekColorGroupType.BLUE)
        val colorGroup40TypeStateFlow = MutableStateFlow(ChurchColorsType.BLUE_40)
        val colorGroup50TypeStateFlow = MutableStateFlow(ChurchColorsType.WHITE)
        val fontSizeTypeStateFlow = MutableStateFlow(ImageOfTheWeekFontSizeType.SIZE_FOURTEEN)
        val exportSizeTypeStateFlow = MutableStateFlow(ImageOfTheWeekExportSizeType.MEDIUM)

        // Arguments are positional, so their order must match ShareImageUiState: state flows
        // first, then setters in the same order. The image data starts as null until its first
        // emission. The background sheet edits the 40 colour flow, and the font sheet the 50 one.
        val imageOfTheWeekUiDataStateFlow = imageOfTheWeekUiDataFlow.stateInDefault(viewModelScope, null)
        uiState = ShareImageUiState(
            imageOfTheWeekUiDataStateFlow,

            layoutTypeStateFlow.asStateFlow(),
            quoteTypeStateFlow.asStateFlow(),
            positionTypeStateFlow.asStateFlow(),
            colorGroup40TypeStateFlow.asStateFlow(),
            colorGroup50TypeStateFlow.asStateFlow(),
            fontSizeTypeStateFlow.asStateFlow(),
            exportSizeTypeStateFlow.asStateFlow(),
            bottomSheetUiDataFlow.asStateFlow(),

            { value: ImageOfTheWeekLayoutType -> layoutTypeStateFlow.value = value },
            { value: ImageOfTheWeekQuoteType -> quoteTypeStateFlow.value = value },
            { value: ImageOfTheWeekQuotePositionType -> positionTypeStateFlow.value = value },
            { value: ChurchColorsType -> colorGroup40TypeStateFlow.value = value },
            { value: ChurchColorsType -> colorGroup50TypeStateFlow.value = value },
            { value: ImageOfTheWeekFontSizeType -> fontSizeTypeStateFlow.value = value },
            { value: ImageOfTheWeekExportSizeType -> exportSizeTypeStateFlow.value = value },
            { shareImageUiStateUseCase.showColorBottomSheet(colorGroupType, colorGroup40TypeStateFlow, bottomSheetUiDataFlow, false) },
            { shareImageUiStateUseCase.showColorBottomSheet(colorGroupType, colorGroup50TypeStateFlow, bottomSheetUiDataFlow, true) },
            { activity: Activity, image: ImageBitmap -> shareImageUiStateUseCase.onShareImage(activity, image, imageOfTheWeekUiDataStateFlow.value?.title) },
            // the sheet has been dismissed, so it is cleared
            { bottomSheetUiDataFlow.value = null },
        )
    }
}
