package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.size.Dimension


import kotlin.coroutines.EmptyCoroutineContext
import kotlin.ranges.stateInDefault

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

import org.valdaza.mobile.commons.data.ImageAssetId
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.helptips.`HelpViewModel$locale$1`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.home.homeedit.`HomeEditScreenKt$$ExternalSyntheticLambda16`
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

/**
 * Builds the whole UI state once, in init, and never rebuilds it afterwards.
 */
class ImageOfTheWeekDetailsViewModel(
    imageOfTheWeekDetailsUiStateUseCase: Safelist,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    val uiState: ImageOfTheWeekDetailsUiState

    init {
        // Throws IllegalArgumentException when the "imageAssetId" argument is missing from the
        // saved state, because no details can be loaded without it.
        val imageAssetId = requireNotNull(savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }) {
            createSaveStateErrorMessage("imageAssetId")
        }

        // The same navigate instance goes to both detail actions below, so their navigation runs
        // through this view model.
        val navigate = `HomeScreenKt$$ExternalSyntheticLambda12`(this, 21)

        // the locale is resolved once, synchronously, before the details flow is built
        @Suppress("UNCHECKED_CAST")
        val locale = runBlocking(
            EmptyCoroutineContext,
            `HelpViewModel$locale$1`(imageOfTheWeekDetailsUiStateUseCase, null, 15) as suspend CoroutineScope.() -> LocaleIso3,
        )

        // Only one app bar item is offered, and its handler runs in viewModelScope.
        val appBarMenuItems = buildList {
            add(
                AppBarMenuItem.Icon(
                    Dimension.getShare(),
                    `HomeScreenKt$$ExternalSyntheticLambda8`(imageOfTheWeekDetailsUiStateUseCase, viewModelScope),
                    `HomeEditScreenKt$$ExternalSyntheticLambda16`(2),
                ),
            )
        }

        // The image data is looked up by both locale and asset id, so both must be resolved before
        // this point. The flows are bound to viewModelScope and end when the view model is
        // cleared.
        uiState = ImageOfTheWeekDetailsUiState(
            appBarMenuItems,
            imageOfTheWeekDetailsUiStateUseCase.protocols as MutableStateFlow<*>,
            (imageOfTheWeekDetailsUiStateUseCase.tagNames as ImageOfTheWeekRepository)
                .getImageOfTheWeekUiDataByImageAssetIdFlow(locale, imageAssetId)
                .stateInDefault(viewModelScope, null),
            `GetImageOfTheWeekDetailsUiStateUseCase$$ExternalSyntheticLambda2`(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, imageAssetId, navigate, 0),
            `GetImageOfTheWeekDetailsUiStateUseCase$$ExternalSyntheticLambda2`(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, imageAssetId, navigate, 1),
            `GetImageOfTheWeekDetailsUiStateUseCase$$ExternalSyntheticLambda4`(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, 0),
            `GetImageOfTheWeekDetailsUiStateUseCase$$ExternalSyntheticLambda4`(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, 1),
        )
    }
}
