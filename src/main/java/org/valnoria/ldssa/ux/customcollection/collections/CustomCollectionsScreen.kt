package org.valnoria.ldssa.ux.customcollection.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import io.ktor.websocket.FrameStatics

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun CustomCollectionsContent(
    contentScaffoldUiState: CustomCollectionsUiState,
    flow: StateFlow<CustomCollectionsVisualItems?>,
) {
    val contentScreenUiStates by contentScaffoldUiState.customCollectionListFlow.collectAsStateWithLifecycle()
    Box {
        when {
            // the list is not loaded yet
            contentScreenUiStates == null -> {
                // A plain background while the list is null, so the empty state does not show
                // before loading finishes.
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape))
            }
            // An empty list is told apart from a null one; only a loaded, empty list shows the
            // empty state.
            contentScreenUiStates?.isEmpty() == true -> {
                EmptyState(
                    title = stringResource(R.string.no_custom_collections),
                    imageVector = FrameStatics.getLibrary(),
                    description = stringResource(R.string.no_custom_collections_description),
                )
            }
            else -> {
                // Keyed on the UI state so the lambda keeps its identity across recompositions.
                // The locale argument is ignored, and a null id makes the click do nothing.
                val onCollectionClick = remember(contentScaffoldUiState) {
                    { _: LocaleIso3, uniqueId: String? ->
                        uniqueId?.let { contentScaffoldUiState.onCustomCollectionClick(CustomCollectionId(uniqueId)) }
                        Unit
                    }
                }
                val onCollectionContextMenuItemClick = remember(contentScaffoldUiState) {
                    { actionStringResourceId: Int, catalogDirectoryItem: CatalogDirectoryItem ->
                        val titleHtml = catalogDirectoryItem.titleHtml
                        val uniqueId = catalogDirectoryItem.uniqueId
                        // Items without a unique id ignore every menu action, as do action ids not
                        // listed below.
                        if (uniqueId != null) {
                            val collectionId = CustomCollectionId(uniqueId)
                            when (actionStringResourceId) {
                                R.string.download_all -> contentScaffoldUiState.onDownloadAllClick(collectionId)
                                R.string.remove_all -> contentScaffoldUiState.onRemoveAllClick(collectionId)
                                R.string.rename -> contentScaffoldUiState.onRenameCollectionClick(titleHtml, collectionId)
                                R.string.delete -> contentScaffoldUiState.onDeleteCollectionClick(titleHtml, collectionId)
                            }
                        }
                        Unit
                    }
                }
                val onCollectionMove = remember(contentScreenUiStates) {
                    { fromIndex: Int, toIndex: Int ->
                        contentScreenUiStates?.let { it.add(toIndex, it.removeAt(fromIndex)) }
                        Unit
                    }
                }
                val onCollectionMoveEnd = remember(contentScreenUiStates, contentScaffoldUiState) {
                    {
                        // The order is saved only once, when the drag ends, not on every
                        // intermediate move.
                        contentScreenUiStates?.let { contentScaffoldUiState.updateCustomCollectionPositions(it) }
                        Unit
                    }
                }
                CustomCollectionsCatalogDirectory(
                    currentRoute = flow,
                    listModeFlow = contentScaffoldUiState.listModeFlow,
                    contentScreenUiStates = contentScreenUiStates,
                    onCollectionClick = onCollectionClick,
                    onCollectionContextMenuItemClick = onCollectionContextMenuItemClick,
                    topAppBarSlot = null,
                    onCollectionMove = onCollectionMove,
                    onCollectionMoveEnd = onCollectionMoveEnd
                )
            }
        }
    }
}

@Composable
fun CustomCollectionsScreen(
    rootNavController: NavController,
    mainViewModel: MainViewModel = hiltViewModel<MainViewModel>(LocalContext.current.requireActivity()),
    customCollectionsViewModel: CustomCollectionsViewModel = hiltViewModel<CustomCollectionsViewModel>()
) {
    val uiState = customCollectionsViewModel.uiState
    val mainUiState = mainViewModel.mainUiState
    val context = LocalContext.current
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Zero when there is no player info or the mini player is hidden; otherwise the button is
    // lifted above the mini player.
    val miniPlayerPadding = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0.dp
    val scaffoldActionSlot =
        remember(rootNavController, context) { { context.requestPurchase(rootNavController, AnalyticsPlacement.SCAFFOLD_ACTION) } }
    MainAppScaffoldWithNavBar(
        scaffoldTitleSlot = {
            val onNavBarItemClick = remember { { _: NavRoute -> } }
            NavTrailTitleBar(uiState.navBarInfoFlow, onNavBarItemClick)
        },
        scaffoldActionSlot = scaffoldActionSlot,
        floatingActionButtonSlot = {
            CustomCollectionsFloatingActionButton(uiState, miniPlayerPadding)
        }
    ) {
        CustomCollectionsContent(uiState, it)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)
    org.valnoria.mobile.ui.compose.navigation.HandleNavigation(rootNavController)
    HandleCaptureScreenState { screenId ->
        customCollectionsViewModel.appScope.launch(customCollectionsViewModel.ioDispatcher) {
            customCollectionsViewModel.captureScreen(screenId)
        }
    }
}
