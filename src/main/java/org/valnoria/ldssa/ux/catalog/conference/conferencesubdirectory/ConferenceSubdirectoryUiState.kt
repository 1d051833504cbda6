/*
 * Holds what the conference subdirectory screen reads: three state flows the screen observes, a
 * fixed list of app bar menu items, and two callbacks, one that draws the content and one for item
 * taps.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem

/**
 * The view model builds one instance of this and pushes changes only through the flows. The menu
 * list and the lambdas stay fixed for the life of the instance.
 */
data class ConferenceSubdirectoryUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val navBarInfoFlow: StateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val subdirectoryItemListFlow: StateFlow<List<ConferenceSubdirectoryItem>>,
    val showContent: @Composable () -> Unit,
    val onItemClick: (ConferenceSubdirectoryItem) -> Unit,
)
