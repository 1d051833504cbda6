package org.valnoria.ldssa.ux.main

import kotlinx.coroutines.flow.StateFlow

/**
 * Each StateFlow always holds a current value, so collectors get one immediately.
 */
data class MainUiState(
    val bottomSheetUiDataFlow: StateFlow<BottomSheetUiData?>,
    val mediaPlayerInfoFlow: StateFlow<MediaControlBannerInfo?>,
    val isFullScreenFlow: StateFlow<Boolean>,
    val resetBottomSheetUiData: () -> Unit,
)
