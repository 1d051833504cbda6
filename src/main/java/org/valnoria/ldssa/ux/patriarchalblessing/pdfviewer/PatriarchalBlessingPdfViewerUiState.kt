package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Screen state for the PDF viewer. The screen can set dialog state directly, and both the current
 * file and the blessing id may be null.
 */
data class PatriarchalBlessingPdfViewerUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val pbPageCount: Int,
    val pdfFileFlow: StateFlow<File?>,
    val printPdfFlow: MutableEventStateFlow<Unit>,
    val fullScreenModeFlow: StateFlow<Boolean>,
    val updatePdfFile: (PdfCatalogAsset, PatriarchalBlessingId?) -> Unit,
    val toggleFullScreen: () -> Unit,
    val saveScreenState: () -> Unit,
)
