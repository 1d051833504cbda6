/*
 * Builds the state for the downloaded-media screen in init. It gets the repository, the
 * application and the click actions from GetDownloadedMediaUiStateUseCase. A single dialog flow
 * created in init is passed both to the clear-all menu item and to the per-collection delete
 * handler. Both use viewModelScope, so their work is tied to this view model. Tapping a collection
 * navigates to that collection's items route, keyed by its item id and audio type.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsRoute
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection

@HiltViewModel
class DownloadedMediaViewModel @Inject constructor(
    getDownloadedMediaUiStateUseCase: GetDownloadedMediaUiStateUseCase
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Assigned once in init, so it is ready as soon as construction finishes.
     */
    val uiState: DownloadedMediaUiState

    init {
        val coroutineScope = viewModelScope
        // This wraps the delegated navigate so the lambda can be passed around as a plain function
        // value.
        val navigate: (NavRoute) -> Unit = { route -> this@DownloadedMediaViewModel.navigate(route) }
        // Shared by both the clear-all and delete actions, so at most one of their dialogs shows
        // at a time.
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val downloadRepository = getDownloadedMediaUiStateUseCase.downloadRepository

        uiState = DownloadedMediaUiState(
            navBarInfo = NavBarInfo(getDownloadedMediaUiStateUseCase.application.getString(R.string.downloaded_media), "", emptyList<Any?>()),
            appBarMenuItems = buildList {
                // The single overflow entry. It hands dialog control and scope to the use case
                // rather than clearing anything itself.
                add(AppBarMenuItem.OverflowMenuItem(R.string.clear_downloaded_media, Icons.Default.Delete) {
                    getDownloadedMediaUiStateUseCase.onClearAllClick(dialogUiStateFlow, coroutineScope)
                })
            },
            dialogUiStateFlow = dialogUiStateFlow,
            downloadedCollectionsListFlow = downloadRepository.getAllDownloadedMediaCollectionsFlow()
                .stateInDefault(coroutineScope, null),
            onCollectionClick = { collection ->
                navigate(DownloadedMediaItemsRoute.createRoute(collection.itemId, collection.audioType))
            },
            onDeleteCollectionClick = { collection ->
                getDownloadedMediaUiStateUseCase.onDeleteCollectionClick(collection, dialogUiStateFlow, coroutineScope)
            }
        )
    }
}
