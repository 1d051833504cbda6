/*
 * Puts the paged thread list inside the app scaffold, whose actions hold a one-entry overflow
 * menu, and handles the ui state's dialogs and the view model's navigation beside it. Each row
 * takes its thread from the paging items and hands the thread's threadId to the ui state's open
 * and delete callbacks.
 */
package org.valnoria.ldssa.ux.aisearchassistant.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

/**
 * The AI search assistant's past threads, newest first: a click reopens a thread, the delete button
 * removes it, and the overflow menu clears the whole history.
 */
@Composable
fun AiSearchAssistantHistoryScreen(
    navController: NavController,
    viewModel: AiSearchAssistantHistoryViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    // The overflow menu has a single entry, clear history, which calls
    // uiState.onClearHistoryClick.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.history),
        onNavigationClick = { navController.popBackStack() },
        actions = {
            AppBarMenu(listOf(AppBarMenuItem.OverflowMenuItem(R.string.clear_history, null, uiState.onClearHistoryClick)))
        },
    ) { innerPadding ->
        AiSearchAssistantHistoryContent(uiState, Modifier.padding(innerPadding))
    }

    // Shows the dialog held by the ui state's dialog flow, if there is one.
    HandleDialogUiState(uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
}

@Composable
fun AiSearchAssistantHistoryContent(
    uiState: AiSearchAssistantHistoryUiState,
    modifier: Modifier = Modifier,
) {
    // New pages redraw the list as they arrive.
    val threads = uiState.allThreadsPagingFlow.collectAsLazyPagingItems()

    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Rows are addressed by position, and reading threads[index] lets the pager load that page
        // when it is needed.
        items(threads.itemCount) { index ->
            // A placeholder (null) row is left empty until its page has loaded.
            val thread = threads[index] ?: return@items
            // The first message is HTML, converted to styled text and cut at two lines with an
            // ellipsis. The delete button handles its own tap, so tapping it does not also open
            // the thread.
            ListItem(
                headlineContent = {
                    Text(
                        text = thread.firstMessageHtml.htmlToAnnotatedString(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                trailingContent = {
                    IconButton(onClick = { uiState.onDeleteThreadClick(thread.threadId) }) {
                        // The delete icon gets its label from string resources, for screen
                        // readers.
                        Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.delete))
                    }
                },
                modifier = Modifier.clickable { uiState.onThreadClick(thread.threadId) },
            )
        }
    }
}
