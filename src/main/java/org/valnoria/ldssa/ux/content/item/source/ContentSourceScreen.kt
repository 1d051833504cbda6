/*
 * Shows the raw source text of a subitem, with the subitem and item ids as its title and subtitle
 * and a copy action in the bar. The view model supplies the state. The content collects the text
 * flow and shows the text unwrapped, scrollable both ways.
 */
package org.valnoria.ldssa.ux.content.item.source

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

/**
 * The up button calls navigateUp; remember keeps the same lambda until the controller changes.
 */
@Composable
fun ContentSourceScreen(
    controller: NavController,
    model: ContentSourceViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // The copy icon calls the state's onCopyClick, which decides what gets copied.
    val menuItems = listOf(
        AppBarMenuItem.Icon(Icons.Default.ContentCopy, onClick = uiState.onCopyClick::invoke, contentDescription = { "Copy" }),
    )
    MainAppScaffoldWithNavBar(
        title = "SubitemId: ${uiState.subitemId}",
        subtitle = "ItemId: ${uiState.itemId}",
        onNavigationClick = remember(controller) { { controller.navigateUp() } },
        actions = { AppBarMenu(menuItems) },
        content = {
            ContentSourceScreenContent(uiState)
        }
    )
}

@Composable
fun ContentSourceScreenContent(
    state: ContentSourceUiState,
) {
    // The flow is read as nullable text and collected only while the lifecycle is at least
    // started.
    val content = (state.contentFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    // Two scroll states let long lines scroll sideways as well as down, and TopStart keeps short
    // text at the top-left corner.
    Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState()), contentAlignment = Alignment.TopStart) {
        // Null, before any text arrives, shows as an empty string; with softWrap off, each source
        // line stays on one row.
        Text(text = content.value ?: "", softWrap = false)
    }
}
