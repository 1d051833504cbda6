/*
 * Shows the user's custom collections so one can be picked, or a new one started from the floating
 * action button. SelectCustomCollectionScreen takes its view model (from Hilt by default) and
 * places SelectCustomCollectionContent inside the app scaffold. The content collects the
 * collection list and list-mode flows and picks what to draw: a blank background while the list is
 * null, an empty state when it has no items, otherwise a list or a grid. Taps go back to the view
 * model's callbacks. Dialogs and navigation are driven from the view model through
 * HandleDialogUiState and HandleNavigation.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.LocalLibrary
import org.valnoria.ldssa.ux.catalog.directory.CatalogGridItemCard
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.ldssa.R as Res

@Composable
fun SelectCustomCollectionScreen(
    controller: NavController,
    model: SelectCustomCollectionViewModel = hiltViewModel(),
) {
    // The state object is read as is; its flows are collected further down in
    // SelectCustomCollectionContent, not here.
    val uiState = model.uiState

    MainAppScaffoldWithNavBar(
        title = {
            Text(stringResource(Res.string.select_a_custom_collection))
        },
        onNavigationClick = { controller.navigateUp() },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { uiState.onNewCustomCollectionClick.invoke() },
                modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                )
            }
        }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Box applies the scaffold's padding, so the list or grid starts below the bars
            // instead of under them.
            SelectCustomCollectionContent(
                state = uiState,
            )
        }
    }

    // Generic types are erased, so at runtime this cast checks only that the object is a
    // StateFlow, not the type of its values.
    @Suppress("UNCHECKED_CAST")
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
    HandleNavigation(model, controller)
}

@Composable
fun SelectCustomCollectionContent(
    state: SelectCustomCollectionUiState,
) {
    // The list is read as nullable so that null (nothing emitted yet) stays separate from an empty
    // list (no collections).
    @Suppress("UNCHECKED_CAST")
    val customCollections by (state.customCollectionListFlow as StateFlow<List<CatalogDirectoryItem>?>).collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val listMode by (state.listModeFlow as StateFlow<Boolean?>).collectAsStateWithLifecycle()

    // While the list is null, a plain box in the theme's background colour fills the space in
    // place of content.
    if (customCollections == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        )
    } else if (customCollections?.isEmpty() == true) {
        // An empty state is shown only when a list has arrived and holds no items.
        EmptyState(
            title = stringResource(Res.string.no_custom_collections),
            icon = Icons.Outlined.LocalLibrary,
            description = stringResource(Res.string.no_custom_collections_description),
        )
    } else {
        // The list only has values here, but list mode can still be null; then nothing is drawn
        // until it arrives.
        when (listMode) {
            true -> {
                // true shows rows; the tap callback is passed on unchanged with the title and id.
                SelectCustomCollectionListItems(
                    list = customCollections,
                    onCustomCollectionClick = { title, id -> state.onCustomCollectionClick.invoke(title, id) },
                )
            }

            // false shows the same items as a grid of cards.
            false -> {
                SelectCustomCollectionGridItems(
                    list = customCollections,
                    onCustomCollectionClick = { title, id -> state.onCustomCollectionClick.invoke(title, id) },
                )
            }

            // list mode not known yet
            null -> {}
        }
    }
}

@Composable
fun SelectCustomCollectionGridItems(
    list: List<CatalogDirectoryItem>?,
    onCustomCollectionClick: (title: String, customCollectionId: CustomCollectionId) -> Unit,
) {
    // Returns without emitting anything when the list is null; SelectCustomCollectionContent only
    // calls this after checking for null.
    val innerList = list ?: return

    // The grid state is remembered, so scroll position survives recomposition.
    val lazyGridState = rememberLazyGridState()

    // Adaptive columns fit as many as possible at a minimum width of 104dp; for example, 360dp
    // wide minus 32dp of side padding leaves 328dp, which gives 3 columns of about 109dp.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier
            .fillMaxSize(),
        state = lazyGridState,
        contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // Items are created by index with no key, so any per-item state is tied to position rather
        // than to the collection.
        items(
            count = innerList.size
        ) { index ->
            val item = innerList[index]

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // An item with no uniqueId ignores taps. The title is passed as raw HTML,
                        // not as converted text.
                        item.uniqueId?.let { customCollectionId ->
                            onCustomCollectionClick(item.titleHtml, CustomCollectionId(customCollectionId))
                        }
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                // The card gets the item's badgeCount as its count.
                CatalogGridItemCard(
                    type = item.type,
                    titleHtml = item.titleHtml,
                    imageAssetId = item.imageAssetId,
                    imageRenditions = item.imageRenditions,
                    count = item.badgeCount,
                )
            }
        }
    }
}

@Composable
fun SelectCustomCollectionListItems(
    list: List<CatalogDirectoryItem>?,
    onCustomCollectionClick: (title: String, customCollectionId: CustomCollectionId) -> Unit,
) {
    // Same null guard as the grid: a null list draws nothing.
    val innerList = list ?: return

    val lazyListState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        items(
            count = innerList.size
        ) { index ->
            val item = innerList[index]

            // The headline turns the HTML title into styled text, while the click callback still
            // gets the raw HTML string.
            ListItem(
                headlineContent = {
                    Text(item.titleHtml.htmlToAnnotatedString())
                },
                modifier = Modifier.clickable {
                    // As in the grid, a tap only fires when uniqueId is not null, and the id is
                    // wrapped in CustomCollectionId.
                    item.uniqueId?.let { customCollectionId ->
                        onCustomCollectionClick(item.titleHtml, CustomCollectionId(customCollectionId))
                    }
                },
                leadingContent = {
                    CoverArtImage(
                        imageAssetId = item.imageAssetId,
                        imageRenditions = item.imageRenditions,
                        contentDescription = null,
                        imageWidth = 40.dp,
                        imagePainter = painterResource(Res.drawable.covert_art_placeholder)
                    )
                }
            )
        }
    }
}
