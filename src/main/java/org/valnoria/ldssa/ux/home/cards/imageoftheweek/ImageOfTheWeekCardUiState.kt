package org.valnoria.ldssa.ux.home.cards.imageoftheweek

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.imageoftheweek.ImageOfTheWeekCardUiData

/**
 * The image of the week card's data and its click callbacks. The card stays empty while the data
 * is null or has no image asset id.
 */
data class ImageOfTheWeekCardUiState(
    val imageOfTheWeekCardUiDataFlow: StateFlow<ImageOfTheWeekCardUiData?>,
    val onClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onViewRecentClick: () -> Unit,
    val onSetWallpaperClick: () -> Unit,
    val onHideClick: () -> Unit,
    val onDevSettingsClick: () -> Unit,
)
