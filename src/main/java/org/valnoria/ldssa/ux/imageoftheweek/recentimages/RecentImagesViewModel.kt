/*
 * Builds the recent-images UI state once at construction, exposing the use case's dialog flow and
 * its recent-images flow converted to a StateFlow in viewModelScope.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import org.valnoria.ldssa.util.stateInDefault

import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

class RecentImagesViewModel(
    recentImagesUiStateUseCase: GetRecentImagesUiStateUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    val uiState: RecentImagesUiState

    init {
        uiState = RecentImagesUiState(
            recentImagesUiStateUseCase.dialogUiStateFlow,
            recentImagesUiStateUseCase.getRecentImagesFlow().stateInDefault(viewModelScope, null),
            { imageAssetId -> recentImagesUiStateUseCase.onImageClick(imageAssetId) { navigate(it) } },
        )
    }
}
