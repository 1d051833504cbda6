/*
 * Groups the recent-images screen state: dialog and image-list flows plus a click callback
 * receiving the chosen image asset id.
 */
package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import kotlinx.coroutines.flow.StateFlow

import org.valdaza.mobile.commons.data.ImageAssetId

data class RecentImagesUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val recentImagesFlow: StateFlow<*>,
    val onImageClick: (ImageAssetId) -> Unit,
)
