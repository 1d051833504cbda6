/*
 * Draws the help tip search screen: a search field as the top bar title, a clear button, and a
 * list of results below. All data and callbacks come from the view model's uiState. Its flows and
 * lambdas are loosely typed, so each composable casts them to the types it needs before collecting
 * them. Navigation requested by the view model is carried out through the NavController.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.util.ext.htmlToInlineIcons
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.helptips.helptipspager.generateTipsInlineIconMap
import org.valnoria.mobile.ext.HandleNavigation

@Composable
fun HelpTipSearchScreen(
    navController: NavController,
    viewModel: HelpSearchViewModel = hiltViewModel(),
) {
    // Read once here. The child composables collect the flows themselves, so this function does
    // not subscribe to them.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { HelpTipSearchTextField(uiState) },
        onNavigationClick = { uiState.onBackClick.invoke() },
        actions = {
            IconButton(onClick = { uiState.onClearClick.invoke() }) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        },
    ) { innerPadding ->
        HelpTipSearchContent(uiState, Modifier.padding(innerPadding))
    }

    // Runs alongside the scaffold and forwards the view model's navigation requests to
    // navController.
    HandleNavigation(viewModel, navController)
}

/**
 * These casts are unchecked: at runtime only StateFlow itself is checked. A flow of another
 * element type fails later, at the point where its value is used.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HelpTipSearchTextField(uiState: HelpSearchUiState) {
    val searchText by (uiState.searchTextFlow as StateFlow<String>).collectAsStateWithLifecycle()

    // Transparent containers let the field blend into the top bar, and singleLine keeps Enter from
    // adding lines.
    TextField(
        value = searchText,
        onValueChange = { (uiState.onValueChange as (String) -> Unit).invoke(it) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.search)) },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        ),
    )
}

@Suppress("UNCHECKED_CAST")
@Composable
fun HelpTipSearchContent(
    uiState: HelpSearchUiState,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected only while the lifecycle is at least STARTED.
    val results by (uiState.tipSearchResultsFlow as StateFlow<List<HelpTipSearchResult>>).collectAsStateWithLifecycle()
    val onHelpTipClick = uiState.onHelpTipClick as (HelpTipSearchResult) -> Unit
    val searchText by (uiState.searchTextFlow as StateFlow<String>).collectAsStateWithLifecycle()

    // A search that finds nothing says so, with the search image, instead of a blank page.
    if (searchText.isNotBlank() && results.isEmpty()) {
        EmptyState(title = stringResource(R.string.no_results), modifier = modifier, icon = Icons.Outlined.Search)
        return
    }
    // Also reached when the search text is blank, so an empty query with no results shows an empty
    // list.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // A result without a description gets no supporting line. When there is one, its HTML is
        // turned into text with inline icons from the tips icon map.
        items(results) { result ->
            ListItem(
                headlineContent = { Text(result.title) },
                supportingContent = result.description?.let { { Text(it.htmlToInlineIcons(), inlineContent = generateTipsInlineIconMap()) } },
                modifier = Modifier.clickable { onHelpTipClick(result) },
            )
        }
    }
}
