/*
 * Renders screens by wiring Hilt view models to Compose UI. Each composable reads its view model's
 * state with lifecycle-aware collection, draws content only once the needed values are non-null,
 * and passes the view model and navigation controller to HandleNavigation. The PDF screen runs a
 * reload loop through a boolean refresh flow that ContentViewModel and ContentItemPdfViewModel
 * both read and write. The time picker turns a dialog UI state into plain hour, minute and
 * callback arguments.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.util.DrawableUtils
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsUiState
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryResultData
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel
import org.valnoria.ldssa.ux.home.ContentDirectory
import org.valnoria.ldssa.ux.main.MainViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.TimePickerDialogUiState

/**
 * Shows the directory for the view model's result data and handles its navigation events even
 * while that data is still null.
 */
@Composable
fun ContentDirectoryChildScreen(
    navHostController: NavHostController,
    vm: ContentDirectoryItemsViewModel = hiltViewModel()
) {
    val uiState = vm.uiState
    val data = uiState.resultDataFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Until resultDataFlow emits a non-null value, the Column stays empty.
        data.value?.also {
            ContentDirectoryContent(uiState, it)
        }
    }

    HandleNavigation(vm, navHostController)
}

@Composable
fun ContentDirectoryContent(
    uiState: ContentDirectoryItemsUiState,
    data: ContentDirectoryResultData
) {
    // Keyed on uiState, so the analytic runs once per uiState instance and not on every
    // recomposition.
    LaunchedEffect(uiState) {
        uiState.onPublicationViewedAnalytic.invoke()
    }
    // The collation layout is used only when the data contains a collation and that view is
    // supported; otherwise the standard directory gets the list-mode and filter flows.
    if (data.containsCollation && data.collationViewSupported) {
        CollationContentDirectory(
            contentDirectoryListMap = data.contentDirectoryListMap,
            onToggleListModeClick = uiState::toggleListMode,
        )
    } else {
        ContentDirectory(
            listModeFlow = uiState.listModeFlow,
            contentDirectoryListMap = data.contentDirectoryListMap,
            onToggleListModeClick = uiState::toggleListMode,
            browserModeType = uiState.browserModeType,
            showSearchFilterFlow = uiState.showSearchFilterFlow,
            filterTextFlow = uiState.filterTextFlow,
            onFilterTextChange = uiState::onFilterChanged,
        )
    }
}

@Composable
fun ContentItemPdf(
    navHostController: NavHostController,
    contentViewModel: ContentViewModel,
    mainViewModel: MainViewModel = hiltViewModel(requireActivity(LocalContext.current)),
    vm: ContentItemPdfViewModel = hiltViewModel()
) {
    val pdfPageDataState = vm.pdfPageDataFlow.collectAsStateWithLifecycle()
    val sheetRenderingDataState = vm.sheetRenderingDataFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfoState = mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    val itemDownloadedState = vm.itemDownloadedFlow.collectAsStateWithLifecycle()

    val refreshPdfPositions = contentViewModel.refreshPagerItemsFlow.collectAsStateWithLifecycle()
    // Reload step: when the shared flag is true, the download prompt is hidden, PDF positions are
    // reloaded, and the flag is set back to false so the block does not repeat on the next
    // recomposition.
    if (refreshPdfPositions.value) {
        vm._showMusicDownloadPromptFlow.value = false
        vm.loadPdfPositionForSubitem()
        contentViewModel._refreshPagerItemsFlow.value = false
    }

    // A downloaded item sets the shared refresh flag, which makes the reload block above run on a
    // later recomposition.
    if (itemDownloadedState.value) {
        contentViewModel._refreshPagerItemsFlow.value = true
    }

    // MusicPage is drawn only when both the page data and the rendering settings are non-null.
    pdfPageDataState.value?.also { pdfPageData ->
        sheetRenderingDataState.value?.also { pageDisplaySettings ->
            // In-memory position first, then the saved state, else -1
            val pdfPosition = vm.subitemId.let { subitemId ->
                contentViewModel.pdfScrollPositions[SubitemId(subitemId)]
                    ?: contentViewModel.savedStateHandle.get<Int>("pdfScrollPosition$subitemId")
                    ?: -1
            }
            val mediaPlayerInfo = mediaPlayerInfoState.value
            // The position callback receives contentViewModel so the PDF view model can act on the
            // shared content state.
            MusicPage(
                data = pdfPageData,
                settings = pageDisplaySettings,
                info = mediaPlayerInfo,
                onPageSelect = contentViewModel::onPdfPageChange,
                onPositionReset = contentViewModel::resetPdfPosition,
                onPdfPositionRetrieved = { pageIndex -> vm.onPdfPositionRetrieved(pageIndex, contentViewModel) },
                startingPosition = pdfPosition,
            )
        }
    }

    // The empty-state UI is composed whether or not page data exists; its three flows decide what
    // it shows.
    DrawableUtils.MissingMusicEmptyState(
        showMusicUnavailableFlow = vm.showMusicUnavailableFlow,
        showMusicDownloadingFlow = vm.showMusicDownloadingFlow,
        showMusicDownloadPromptFlow = vm.showMusicDownloadPromptFlow,
        onGetMusicClick = vm::downloadContent,
        onCancelClick = vm::cancelDownloadPrompt,
    )

    HandleNavigation(vm, navHostController)
}

@Composable
fun SelectCustomCollectionScreen(
    controller: NavHostController,
    model: SelectCustomCollectionViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // The navigation button pops the back stack, and the action bar and body share the same
    // uiState.
    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.select_collection)) },
        onNavigationClick = { controller.popBackStack() },
        actions = { SelectCustomCollectionActions(uiState) },
    ) {
        SelectCustomCollectionScreen(
            uiState = uiState,
        )
    }
    // Dialogs come from the uiState's dialog flow, and navigation is handled alongside them.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(model, controller)
}

@Composable
fun TimePickerDialog(
    dialogUiState: TimePickerDialogUiState,
) {
    val uiState = dialogUiState
    val localTime = uiState.localTime
    // A null localTime or null value gives hour 0 and minute 0, so the picker opens at 00:00.
    val hour = localTime?.value?.hour ?: 0
    val minute = localTime?.value?.minute ?: 0

    // This calls the overload that takes hour and minute values. remember(uiState) keeps the same
    // confirm lambda across recompositions until uiState changes. onDismissRequest and onDismiss
    // both receive the same dismiss callback.
    TimePickerDialog(
        title = null,
        onDismissRequest = uiState.onDismissRequest,
        hour = hour,
        minute = minute,
        confirmText = uiState.confirmButtonText(),
        onTimeChange = remember(uiState) { { uiState.onConfirmRequest(it) } },
        dismissText = uiState.dismissButtonText(),
        onDismiss = uiState.onDismissRequest,
    )
}
