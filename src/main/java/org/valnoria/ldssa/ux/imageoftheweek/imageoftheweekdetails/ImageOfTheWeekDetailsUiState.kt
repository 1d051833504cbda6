/*
 * Gathers everything the details screen reads: the menu items, flows for the dialog and the item
 * data, and four handlers.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.repository.ImageOfTheWeekUiData
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class ImageOfTheWeekDetailsUiState(
    val appBarMenuItems: List<AppBarMenuItem>,
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val imageOfTheWeekUiDataFlow: StateFlow<ImageOfTheWeekUiData?>,
    val onImageClick: ImageOfTheWeekDetailsClickAction,
    val onLinkClick: ImageOfTheWeekDetailsClickAction,
    val onShareClick: ImageOfTheWeekDetailsDataAction,
    val onSetAsWallpaperClick: ImageOfTheWeekDetailsDataAction,
)
