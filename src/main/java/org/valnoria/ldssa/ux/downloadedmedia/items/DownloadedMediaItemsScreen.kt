/*
 * Lists the downloaded files of one collection in the main scaffold, with the title and app bar
 * menu read from uiState flows. Each uiState flow and callback is cast to the type this screen
 * uses where it is read, and the unchecked-cast warnings are suppressed. Rows show the rendered
 * title and the size, and taps and deletes call the cast callbacks.
 */
package org.valnoria.ldssa.ux.downloadedmedia.items

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.ext.LdsFileUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Back pops the stack, and finishes the activity only when nothing is popped and the context is an
 * Activity.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadedMediaItemsScreen(
    navController: NavController,
    viewModel: DownloadedMediaItemsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState
    // Null until the item's title is read; the bar shows an empty title until then.
    val navBarInfo by (uiState.navBarInfoFlow as StateFlow<NavBarInfo?>).collectAsStateWithLifecycle()
    // Null until the menu for the current sort is built.
    val appBarMenuItems by (uiState.appBarMenuItemsFlow as StateFlow<List<AppBarMenuItem>?>).collectAsStateWithLifecycle()

    // orEmpty gives AppBarMenu no items while the menu flow still holds null.
    MainAppScaffoldWithNavBar(
        title = navBarInfo?.title ?: "",
        onNavigationClick = { if (!navController.popBackStack()) (context as? Activity)?.finish() },
        actions = { AppBarMenu(appBarMenuItems.orEmpty()) },
    ) {
        DownloadedMediaItemsContent(uiState)
    }

    HandleDialogUiState(uiState.dialogUiStateFlow as MutableStateFlow<DialogUiState<*>?>)
    HandleNavigation(viewModel, navController)
}

/**
 * The item flow is read as a non-null list, so unlike the title and menu it needs no fallback.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadedMediaItemsContent(uiState: DownloadedMediaItemsUiState) {
    // Empty until the first query result, in the order the view model sorted them.
    val downloadedMediaItems by (uiState.downloadedMediaItemsFlow as StateFlow<List<DownloadedMediaItem>>).collectAsStateWithLifecycle()
    DownloadedMediaItemsList(downloadedMediaItems, uiState)
}

/**
 * One row per downloaded file: its title, its size, and a delete button. A tap on the row plays
 * it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadedMediaItemsList(downloadedMediaItems: List<DownloadedMediaItem>, uiState: DownloadedMediaItemsUiState) {
    // Both callbacks are cast once per composition of the list and captured by every row's click
    // handlers.
    val onItemClick = uiState.onItemClick as (DownloadedMediaItem) -> Unit
    val onDeleteItemClick = uiState.onDeleteItemClick as (DownloadedMediaItem) -> Unit
    LazyColumn {
        // Rows are keyed by position, and each row formats its own size for display.
        items(downloadedMediaItems) { downloadedMediaItem ->
            ListItem(
                headlineContent = { Text(downloadedMediaItem.displayTitle) },
                modifier = Modifier.clickable { onItemClick(downloadedMediaItem) },
                supportingContent = { Text(LdsFileUtil.byteCountToDisplaySize(downloadedMediaItem.size)) },
                trailingContent = {
                    IconButton(onClick = { onDeleteItemClick(downloadedMediaItem) }) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                },
            )
        }
    }
}
