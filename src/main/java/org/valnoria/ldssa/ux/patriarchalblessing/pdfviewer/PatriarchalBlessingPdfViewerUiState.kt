package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okio.Path
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Screen state for the PDF viewer. The screen can set dialog state directly, and the current
 * file may be null.
 */
data class PatriarchalBlessingPdfViewerUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val pbPageCount: Int,
    val pdfFileFlow: StateFlow<Path?>,
    val printPdfFlow: MutableEventStateFlow<Path?>,
    val fullScreenModeFlow: StateFlow<Boolean>,
    val updatePdfFile: (Path) -> Unit,
    val toggleFullScreen: () -> Unit,
    val saveScreenState: (ScreenId) -> Unit,
)
