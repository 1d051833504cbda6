/*
 * Draws a topic's subdirectory inside the main scaffold. The trail title bar, up navigation and
 * app bar menu come from the Hilt view model's ui state. The content composable reads the
 * list-mode and item flows with lifecycle-aware collection. It picks a list or an adaptive grid,
 * with optional play and shuffle buttons as the first entry. Each row reports its subitem id
 * through the ui state's onItemClick. The view model and controller are then handed to
 * HandleNavigation.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun ContentTopicSubdirectoryScreen(
    navController: NavController,
    viewModel: ContentTopicSubdirectoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState
    // Keyed on navController, so the title bar gets the same lambda across recompositions until
    // the controller changes. A tap navigates to the trail entry's route string.
    val onTrailItemClick = remember(navController) { { item: NavigationTrailItem -> navController.navigate(item.route.value) } }
    MainAppScaffoldWithNavBar(
        title = { NavTrailTitleBar(uiState.navBarInfoFlow, onTrailItemClick) },
        onNavigationClick = { navController.navigateUp() },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            ContentTopicSubdirectoryContent(uiState)
        }
    }
    HandleNavigation(viewModel, navController)
}

/**
 * The topic's subitems, as a list in list mode and as a grid otherwise. Music topics get play and
 * shuffle buttons above the items. Nothing is drawn until the items are loaded.
 */
@Composable
fun ContentTopicSubdirectoryContent(uiState: ContentTopicSubdirectoryUiState) {
    val listMode by uiState.listModeFlow.collectAsStateWithLifecycle()
    // A null value means not loaded. An empty list still draws an empty list or grid, but without
    // play buttons.
    val items = uiState.subdirectoryItemListFlow.collectAsStateWithLifecycle().value ?: return
    // Both conditions are needed. A music topic with zero items shows no buttons.
    val showPlayButtons = uiState.isMusicContentType && items.isNotEmpty()
    // listMode is nullable. Only true selects the list, so both false and a not-yet-known null
    // draw the grid.
    if (listMode == true) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            if (showPlayButtons) {
                item { ContentTopicSubdirectoryPlayButtons(uiState) }
            }
            items(items) { item -> ContentTopicSubdirectoryItem(item, uiState.onItemClick) }
        }
    } else {
        // Fits as many columns of at least 240dp as the width allows and shares the rest. For
        // example, 600dp gives 2 columns of 300dp, and anything under 480dp gives 1.
        LazyVerticalGrid(columns = GridCells.Adaptive(minSize = 240.dp), modifier = Modifier.fillMaxSize()) {
            if (showPlayButtons) {
                // Spans maxLineSpan, so the buttons take a whole row above the items instead of
                // one grid cell.
                item(span = { GridItemSpan(maxLineSpan) }) { ContentTopicSubdirectoryPlayButtons(uiState) }
            }
            items(items) { item -> ContentTopicSubdirectoryItem(item, uiState.onItemClick) }
        }
    }
}

@Composable
private fun ContentTopicSubdirectoryItem(
    item: CatalogTopicSubdirectoryItem,
    onItemClick: (SubitemId) -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = item.title) },
        leadingContent = item.number?.let { number -> { Text(text = number) } },
        modifier = Modifier.clickable { onItemClick(item.subitemId) },
    )
}

@Composable
private fun ContentTopicSubdirectoryPlayButtons(uiState: ContentTopicSubdirectoryUiState) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The buttons have icons only, so the contentDescription strings are what accessibility
        // services read as their labels.
        FilledTonalButton(onClick = uiState.onPlayClick) {
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = stringResource(R.string.play))
        }
        FilledTonalButton(onClick = uiState.onShuffleClick) {
            Icon(imageVector = Icons.Filled.Shuffle, contentDescription = stringResource(R.string.shuffle))
        }
    }
}
