/*
 * Builds the Compose UI for a custom catalog collection screen, along with a reusable bottom
 * navigation bar item. The screen reads its items and a pending result from a Hilt view model. It
 * shows the items inside a scaffold titled from the first item's section title. When a result
 * arrives, the screen forwards it to an activity-scoped result view model and then calls the
 * state's selection callback. The content switches between list and grid layouts from a list-mode
 * flow and shows an empty box until that flow holds a value.
 */
package org.valnoria.seescore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.PopWithLocaleAndItemId
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogDirectoryItemData
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogGrid
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogList
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Marks the item selected when the selected enum equals navBarItem, and shows the matching
 * selected or unselected icon. The icon or label is left out when its argument is null. The
 * default colors read MaterialTheme, so they follow the current theme.
 */
@Composable
fun RowScope.AppBottomNavigationItem(
    navBarItem: NavBarItem,
    selectedIcon: ImageVector?,
    unselectedIcon: ImageVector?,
    selected: Enum<*>?,
    titleResId: Int?,
    colors: NavigationBarItemColors = NavigationBarItemDefaults.colors().copy(
        selectedIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
        unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
        selectedIndicatorColor = MaterialTheme.colorScheme.primaryContainer,
    ),
    onNavItemClicked: (NavBarItem) -> Unit,
) {
    val isSelected = selected == navBarItem
    NavigationBarItem(
        selected = isSelected,
        onClick = { onNavItemClicked(navBarItem) },
        icon = {
            (if (isSelected) selectedIcon else unselectedIcon)?.let { imageVector ->
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                )
            }
        },
        label = {
            titleResId?.let { resId ->
                Text(text = stringResource(resId))
            }
        },
        colors = colors,
    )
}

@Composable
fun CatalogBrowserComposeCustomCollectionContent(
    state: CatalogBrowserComposeCustomCollectionUiState,
) {
    // Casting to StateFlow lets collectAsStateWithLifecycle start from the flow's current value; a
    // null list mode means no layout has been chosen yet.
    val isListMode by (state.listModeFlow as StateFlow<Boolean?>).collectAsStateWithLifecycle()
    val customCollectionItems by (state.customCollectionItemsFlow as StateFlow<List<CatalogDirectoryItemData>>).collectAsStateWithLifecycle()
    // The list and grid report clicks with a CatalogDirectoryItem, so this parallel list is kept
    // to map each click back to its wrapping data item by position.
    val directoryItems = customCollectionItems.map { it.catalogDirectoryItem }
    val onItemClick = state.onCollectionItemClick as (CatalogDirectoryItemData) -> Unit

    // While list mode is null, nothing but an empty full-size Box is drawn.
    isListMode?.let { currentIsListMode ->
        when {
            currentIsListMode -> {
                // indexOf returns the first equal entry, so when two equal directory items exist,
                // a click on either reports the first one's data.
                CatalogBrowserComposeCatalogList(directoryItems, { item -> onItemClick(customCollectionItems[directoryItems.indexOf(item)]) })
            }

            else -> {
                CatalogBrowserComposeCatalogGrid(directoryItems, { item -> onItemClick(customCollectionItems[directoryItems.indexOf(item)]) })
            }
        }
    } ?: Box(modifier = Modifier.fillMaxSize())
}

@Composable
fun CatalogBrowserComposeCustomCollectionScreen(
    navController: NavController,
    resultViewModel: NavResultViewModel = hiltViewModel<NavResultViewModel>(viewModelStoreOwner = LocalContext.current.requireActivity()),
    viewModel: CatalogBrowserComposeCustomCollectionViewModel = hiltViewModel<CatalogBrowserComposeCustomCollectionViewModel>(),
) {
    val uiState: CatalogBrowserComposeCustomCollectionUiState = viewModel.uiState
    val customCollectionItems: List<CatalogDirectoryItemData> by (uiState.customCollectionItemsFlow as StateFlow<List<CatalogDirectoryItemData>>).collectAsStateWithLifecycle()
    val result: PopWithLocaleAndItemId? by (uiState.resultFlow as StateFlow<PopWithLocaleAndItemId?>).collectAsStateWithLifecycle()
    // Keyed on result, the effect reruns only when a new result value is collected. A null result
    // does nothing. Otherwise the id is sent first, and only then is onItemSelected invoked with
    // the same result.
    LaunchedEffect(result) {
        result?.let {
            resultViewModel._resultFlow.send(it.localeAndItemId)
            (uiState.onItemSelected as (PopWithLocaleAndItemId) -> Unit)(it)
        }
    }

    MainAppScaffoldWithNavBar(
        title = customCollectionItems.firstOrNull()?.catalogDirectoryItem?.sectionTitle?.removeHtml().orEmpty(),
        onNavigationClick = { navController.popBackStack() },
    ) {
        CatalogBrowserComposeCustomCollectionContent(state = uiState)
    }
    // Hands the view model's navigation requests to the same controller that the back button uses.
    HandleNavigation(viewModel, navController)
}
