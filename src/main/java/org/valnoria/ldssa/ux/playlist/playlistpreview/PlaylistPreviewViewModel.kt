/*
 * Builds the playlist preview state once per view model. It reads the share key from the saved
 * navigation arguments and passes it to GetPlaylistPreviewUiStateUseCase, together with the view
 * model scope and a navigate callback.
 */
package org.valnoria.ldssa.ux.playlist.playlistpreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class PlaylistPreviewViewModel @Inject constructor(
    playlistPreviewUiStateUseCase: GetPlaylistPreviewUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * A missing "shareKey" argument does not throw, because the null is replaced before the
     * ShareKey is built.
     */
    private val shareKey = ShareKey(savedStateHandle.get<String>("shareKey") ?: "")
    val uiState = playlistPreviewUiStateUseCase(
        viewModelScope = viewModelScope,
        shareKey = shareKey,
        navigate = { navigate(it) },
    )
}
