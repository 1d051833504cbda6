/*
 * Builds the image-of-the-week details screen state from an image asset id read from saved state.
 * All wiring happens once in init: the use case supplies the locale, dialog flow and handlers, and
 * its repository supplies the image data flow. That flow is turned into a StateFlow held in
 * viewModelScope, and every action gets the same navigation callback, which routes to this view
 * model's delegated navigate.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

import org.valnoria.ldssa.util.stateInDefault

import kotlinx.coroutines.runBlocking

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.navigation.createSaveStateErrorMessage

class ImageOfTheWeekDetailsViewModel(
    imageOfTheWeekDetailsUiStateUseCase: GetImageOfTheWeekDetailsUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    val uiState: ImageOfTheWeekDetailsUiState

    init {
        // If the "imageAssetId" entry is absent, requireNotNull throws IllegalArgumentException,
        // so the view model cannot be built without it.
        val imageAssetId = requireNotNull(savedStateHandle.get<String>("imageAssetId")?.let { ImageAssetId(it) }) {
            createSaveStateErrorMessage("imageAssetId")
        }

        // One shared lambda, so navigation from the share item and all four actions goes through
        // the delegated ViewModelNav.
        val onNavigate: (NavAction) -> Unit = { navigate(it) }

        // the locale is resolved once, synchronously, before the details flow is built
        val locale: LocaleIso3 = runBlocking { imageOfTheWeekDetailsUiStateUseCase.getCurrentLocale() }

        // The StateFlow starts at null and stays null until the repository emits.
        val imageOfTheWeekUiDataFlow = imageOfTheWeekDetailsUiStateUseCase.imageOfTheWeekRepository
            .getImageOfTheWeekUiDataByImageAssetIdFlow(locale, imageAssetId)
            .stateInDefault(viewModelScope, null)
        val appBarMenuItems = buildList {
            add(
                AppBarMenuItem.Icon(Icons.Default.Share, R.string.share) {
                    // Sharing does nothing while no image data has arrived.
                    imageOfTheWeekUiDataFlow.value?.let { imageOfTheWeekDetailsUiStateUseCase.onShareClick(it, onNavigate) }
                },
            )
        }

        // The two click actions and two data actions differ only in the final 0 or 1 argument.
        uiState = ImageOfTheWeekDetailsUiState(
            appBarMenuItems,
            imageOfTheWeekDetailsUiStateUseCase.dialogUiStateFlow,
            imageOfTheWeekUiDataFlow,
            ImageOfTheWeekDetailsClickAction(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, imageAssetId, onNavigate, 0),
            ImageOfTheWeekDetailsClickAction(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, imageAssetId, onNavigate, 1),
            ImageOfTheWeekDetailsDataAction(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, onNavigate, 0),
            ImageOfTheWeekDetailsDataAction(imageOfTheWeekDetailsUiStateUseCase, viewModelScope, onNavigate, 1),
        )
    }
}
