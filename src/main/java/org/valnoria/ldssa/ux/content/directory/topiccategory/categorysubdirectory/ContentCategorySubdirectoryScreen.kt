/*
 * Shows the items of one category inside the main scaffold. The category name is the title, the
 * navigation icon navigates up, and the app bar menu comes from the ui state. The body draws the
 * loaded items as a list or as a grid according to the list mode flow, and the view model's
 * navigation requests reach the controller through HandleNavigation.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryGrid
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryList
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun ContentCategorySubdirectoryScreen(
    navController: NavController,
    viewModel: ContentCategorySubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    MainAppScaffoldWithNavBar(
        title = uiState.title ?: "",
        onNavigationClick = { navController.navigateUp() },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            ContentCategorySubdirectoryContent(uiState)
        }
    }
    HandleNavigation(viewModel, navController)
}

/**
 * The category's items as one section, as a list in list mode and as a grid otherwise. Nothing is
 * drawn until the items are loaded.
 */
@Composable
fun ContentCategorySubdirectoryContent(uiState: ContentCategorySubdirectoryUiState) {
    // The flow is typed Any?, so only a value equal to true selects the list.
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()
    // While the items are null the body stays empty, even after the list mode is known.
    val items = uiState.subdirectoryItemListFlow.collectAsStateWithLifecycle().value ?: return
    // The list and grid take a map of sections, and this single key "" holds every item.
    val directoryItemsMap = mapOf("" to items)
    // Null (not yet loaded), false or any other value selects the grid.
    if (listMode == true) {
        // Each state is remembered inside its own branch, so switching modes starts the other view
        // from the top.
        ContentDirectoryList(
            listState = rememberLazyListState(),
            directoryItemsMap = directoryItemsMap,
            onItemClick = uiState.onItemClick,
        )
    } else {
        ContentDirectoryGrid(
            gridState = rememberLazyGridState(),
            directoryItemsMap = directoryItemsMap,
            onItemClick = uiState.onItemClick,
        )
    }
}
