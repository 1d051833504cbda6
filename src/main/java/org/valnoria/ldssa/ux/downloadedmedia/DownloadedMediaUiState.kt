/*
 * Holds everything the downloaded-media screen needs: fixed nav bar and menu data, observable
 * flows for the dialog and the collection list, and the click callbacks that the view model wires
 * up.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection

data class DownloadedMediaUiState(
    val navBarInfo: NavBarInfo,
    val appBarMenuItems: List<AppBarMenuItem>,
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val downloadedCollectionsListFlow: StateFlow<List<DownloadedMediaCollection>?>,
    val onCollectionClick: (collection: DownloadedMediaCollection) -> Unit,
    val onDeleteCollectionClick: (collection: DownloadedMediaCollection) -> Unit
)
