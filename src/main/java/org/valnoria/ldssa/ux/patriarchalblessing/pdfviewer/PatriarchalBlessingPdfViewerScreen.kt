/*
 * Shows the blessing's PDF as a scrolling column of pages inside the main scaffold, with the view
 * model's app bar menu. A double click on a page calls the state's full-screen toggle. The
 * dialogs, navigation events, print requests and screen-state capture of the same state object are
 * each handled by a composable placed after the scaffold.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ui.compose.HandlePrintPdf
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.pdf.PdfPageColumn

@Composable
fun PatriarchalBlessingViewerScreen(
    navController: NavController,
    viewModel: PatriarchalBlessingPdfViewerViewModel = hiltViewModel(),
) {
    // The state is read once from the view model, and every handler below takes its flows or
    // callbacks from this same object.
    val uiState = viewModel.uiState

    // In full screen mode the top bar is hidden.
    MainAppScaffoldWithNavBar(
        title = "",
        onNavigationClick = remember(navController) { { navController.navigateUp() } },
        isLoading = uiState.fullScreenModeFlow,
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        PatriarchalBlessingViewerContent(uiState, uiState.toggleFullScreen, Modifier.padding(innerPadding))
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
    HandlePrintPdf(uiState.printPdfFlow)
    // The saving lambda is remembered per state object, so the handler gets the same instance
    // across recompositions and passes it the screen id.
    HandleCaptureScreenState(remember(uiState) { { screenId -> uiState.saveScreenState(screenId) } })
}

@Composable
fun PatriarchalBlessingViewerContent(
    uiState: PatriarchalBlessingPdfViewerUiState,
    onPageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collected with the lifecycle, so collection pauses while the screen is stopped; the value is
    // null until a file is available.
    val pdfFile by uiState.pdfFileFlow.collectAsStateWithLifecycle()

    // Nothing is drawn until the flow holds a file.
    pdfFile?.let { file ->
        PdfPageColumn(
            file = file.toFile(),
            modifier = modifier,
            enabled = false,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            onDoubleClick = onPageClick,
        )
    }
}
