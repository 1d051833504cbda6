/*
 * Lists downloaded media by collection in the main scaffold, one row per collection with its size,
 * its item count and a delete button. Row taps and deletes go straight to uiState callbacks, while
 * dialogs and navigation events are handled next to the scaffold.
 */
package org.valnoria.ldssa.ux.downloadedmedia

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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valdaza.mobile.commons.ext.LdsFileUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * The title falls back to an empty string when navBarInfo has none. Back finishes the activity
 * only when nothing is popped and the context is an Activity.
 */
@Composable
fun DownloadedMediaScreen(
    navController: NavController,
    viewModel: DownloadedMediaViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = uiState.navBarInfo.title ?: "",
        onNavigationClick = { if (!navController.popBackStack()) (context as? Activity)?.finish() },
        actions = { AppBarMenu(uiState.appBarMenuItems) },
    ) {
        DownloadedMediaContent(uiState)
    }

    // Dialogs published to the uiState's dialog flow are shown over this screen.
    HandleDialogUiState(uiState.dialogUiStateFlow)
    // Navigation events from the view model are applied to navController.
    HandleNavigation(viewModel, navController)
}

@Composable
fun DownloadedMediaContent(uiState: DownloadedMediaUiState) {
    // Null until the first query result; nothing is listed until then.
    val collections by uiState.downloadedCollectionsListFlow.collectAsStateWithLifecycle()
    DownloadedCollectionsList(collections.orEmpty(), uiState)
}

/**
 * One row per collection: its title, its size with the item count, and a delete button. A tap on
 * the row opens the collection's items.
 */
@Composable
fun DownloadedCollectionsList(collections: List<DownloadedMediaCollection>, uiState: DownloadedMediaUiState) {
    LazyColumn {
        // Rows are keyed by position. The plural form is chosen by itemCount converted to Int,
        // while itemCount itself fills the format.
        items(collections) { collection ->
            ListItem(
                headlineContent = { Text(collectionTitle(collection)) },
                modifier = Modifier.clickable { uiState.onCollectionClick(collection) },
                supportingContent = {
                    val itemCountText = pluralStringResource(R.plurals.num_items, collection.itemCount.toInt(), collection.itemCount)
                    Text("${LdsFileUtil.byteCountToDisplaySize(collection.totalSize)} ($itemCountText)")
                },
                trailingContent = {
                    IconButton(onClick = { uiState.onDeleteCollectionClick(collection) }) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete))
                    }
                },
            )
        }
    }
}

/**
 * The first audio type shows the bare title; every other type appends its name in parentheses.
 */
@Composable
private fun collectionTitle(collection: DownloadedMediaCollection): String =
    if (collection.audioType.ordinal == 0) {
        collection.title
    } else {
        // The audio type's name is itself a string resource, looked up through toStringResId and
        // passed as the second format argument after the title.
        stringResource(R.string.title_space_parentheses_text, collection.title, stringResource(collection.audioType.toStringResId()))
    }
