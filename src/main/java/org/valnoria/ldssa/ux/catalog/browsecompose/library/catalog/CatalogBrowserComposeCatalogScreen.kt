/*
 * Shows one catalog collection for picking content. When the view model's result flow holds a
 * value, the picked item goes to the activity-scoped NavResultViewModel first, and only then is
 * the view model asked to pop with it. The content switches between a list and a grid by list
 * mode. A tapped directory item is mapped back to its full data row before the click handler sees
 * it.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogGrid
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogList
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Picks content from one catalog collection. The chosen item goes to the activity-scoped
 * NavResultViewModel before the browser pops back to the screen that opened it.
 */
@Composable
fun CatalogBrowserComposeCatalogScreen(
    navController: NavController,
    navResultViewModel: NavResultViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: CatalogBrowserComposeCatalogViewModel = hiltViewModel(),
) {
    // Only the ui state is used from the view model here, apart from passing the view model on to
    // navigation handling.
    val uiState = viewModel.uiState
    val collectionTitle by uiState.collectionTitleFlow.collectAsStateWithLifecycle()
    val popResult by uiState.resultFlow.collectAsStateWithLifecycle()

    // Keyed on the result, so each new result restarts the effect. The send comes before
    // onPopWithResult, so the opener's flow holds the item before the pop is requested.
    LaunchedEffect(popResult) {
        // A null result is the resting state and does nothing.
        popResult?.let { result ->
            navResultViewModel._resultFlow.send(result.localeAndItemId)
            uiState.onPopWithResult(result)
        }
    }

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_content),
        subtitle = collectionTitle,
        onNavigationClick = { navController.popBackStack() },
    ) {
        CatalogBrowserComposeCatalogContent(uiState)
    }

    // Dialogs and navigation events from the view model are handled outside the scaffold's
    // content.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(viewModel, navController)
}

/**
 * The collection as a list or a grid; nothing but an empty box until the list mode is known.
 */
@Composable
fun CatalogBrowserComposeCatalogContent(uiState: CatalogBrowserComposeCatalogUiState) {
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()
    val catalogItemDataList by uiState.catalogItemDataListFlow.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition. It lines up index for index with catalogItemDataList, which
    // the click mapping below relies on.
    val directoryItems = catalogItemDataList.map { it.catalogDirectoryItem }
    // The same click lambda serves both the list and the grid branch.
    val onItemClick = CatalogItemClickLambda(uiState, 0)

    when (listMode) {
        null -> Box(Modifier.fillMaxSize())
        // indexOf finds the first equal entry in directoryItems, and the data row at that position
        // is passed on.
        true -> CatalogBrowserComposeCatalogList(directoryItems) { item -> onItemClick(catalogItemDataList[directoryItems.indexOf(item)]) }
        false -> CatalogBrowserComposeCatalogGrid(directoryItems) { item -> onItemClick(catalogItemDataList[directoryItems.indexOf(item)]) }
    }
}
