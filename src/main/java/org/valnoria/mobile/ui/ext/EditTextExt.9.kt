/*
 * Renders a screen for choosing one custom collection, plus a clickable card for associated text
 * used in a sidebar. SelectCustomCollectionScreen reads the view model's uiState, places
 * SelectCustomCollectionContent inside the scaffold, and passes the same state to the dialog and
 * navigation handlers. The content collects two flows, the collection list and the list mode, and
 * uses them to choose between a blank background, an empty state, a list and a grid. Both the list
 * and the grid forward a tapped item's id and title to state.onCustomCollectionClick.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionUiState
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel

@Composable
fun SelectCustomCollectionContent(state: SelectCustomCollectionUiState) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // flows only drive recomposition while the screen is visible.
    val customCollections by state.customCollectionListFlow.collectAsStateWithLifecycle()
    val listMode by state.listModeFlow.collectAsStateWithLifecycle()

    Box(contentAlignment = Alignment.TopStart) {
        // Branch order matters: null is checked before empty, so a null list shows the plain
        // background rather than the empty state. If listMode is null, no branch matches and only
        // the outer Box is shown.
        when {
            // collections not loaded yet
            customCollections == null -> {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape),
                )
            }

            customCollections.isNullOrEmpty() -> {
                EmptyState(
                    imageVector = Icons.Outlined.Library,
                    title = stringResource(R.string.no_custom_collections),
                    description = stringResource(R.string.no_custom_collections_description),
                )
            }

            // customCollections cannot be null here because the two branches above already handled
            // null and empty. remember(state) keeps the same click lambda across recompositions
            // until state changes.
            listMode == true -> {
                SelectCustomCollectionListItems(
                    customCollections!!,
                    remember(state) { { id: String, title: String -> state.onCustomCollectionClick(id, title) } }
                )
            }

            listMode == false -> {
                SelectCustomCollectionGridItems(
                    customCollections!!,
                    remember(state) { { id: String, title: String -> state.onCustomCollectionClick(id, title) } }
                )
            }
        }
    }
}

@Composable
fun SelectCustomCollectionGridItems(dataList: List<CustomCollection>?, onCollectionClick: (String, String) -> Unit) {
    // Returns without emitting anything for null. The content composable only calls this after its
    // own null checks.
    if (dataList == null) return

    LazyVerticalGrid(
        columns = GridCells.Adaptive(104.dp),
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        items(dataList) { customCollection ->
            CustomCollectionGridItem(customCollection, onCollectionClick)
        }
    }
}

@Composable
fun SelectCustomCollectionListItems(dataList: List<CustomCollection>?, onCollectionClick: (String, String) -> Unit) {
    // This has the same null guard as the grid, but the list has no content padding.
    if (dataList == null) return

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        items(dataList) { customCollection ->
            CustomCollectionListItem(customCollection, onCollectionClick)
        }
    }
}

@Composable
fun SelectCustomCollectionScreen(controller: NavHostController, model: SelectCustomCollectionViewModel = hiltViewModel()) {
    val uiState = model.uiState

    // onBack pops the controller's back stack. Remembering it by controller avoids building a new
    // lambda on every recomposition.
    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.select_custom_collection)) },
        onBack = remember(controller) { { controller.popBackStack() } },
        actions = { SelectCustomCollectionActions(uiState) },
    ) {
        SelectCustomCollectionContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(model, controller)
}

@Composable
fun SidebarAssociatedText(text: AssociatedText, onClick: (AssociatedText) -> Unit) {
    // padding(16.dp, 8.dp) puts 16dp on the left and right and 8dp on the top and bottom around
    // the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = remember(onClick, text) { { onClick(text) } })
        ) {
            AssociatedTextContent(text)
        }
    }
}
