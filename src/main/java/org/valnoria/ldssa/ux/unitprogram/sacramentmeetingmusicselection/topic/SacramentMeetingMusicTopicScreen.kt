/*
 * Shows the music subitems of one topic inside the main scaffold, with a "download all" row on top
 * while the download state is not true. The screen reads the view model's single ui state,
 * collects the item list itself, and passes the download state on as a flow that the list
 * collects. Tapping a row calls the view model's callback, and the back button pops the back
 * stack. Navigation events and dialogs are handled after the scaffold.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.catalog.CatalogSourceItem
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun SacramentMeetingMusicTopicScreen(
    controller: NavController,
    viewModel: SacramentMeetingMusicTopicViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    // remember keyed on the controller keeps the same lambda across recompositions and makes a new
    // one only if the controller changes.
    val onNavBack = remember(controller) {
        {
            controller.popBackStack()
            // The lambda's last expression is its result, so this makes it return Unit rather than
            // the Boolean from popBackStack.
            Unit
        }
    }
    MainAppScaffoldWithNavBar(
        title = uiState.title,
        onNavigationClick = onNavBack,
    ) {
        // The list is collected here, so despite the parameter name the list composable receives a
        // plain list, or null before loading finishes.
        SacramentMeetingMusicForTopicList(
            sacramentMeetingMusicCatalogSourceItemsFlow = uiState.sacramentMeetingMusicCatalogSourceItemsFlow.collectAsStateWithLifecycle().value,
            downloadedStateFlow = uiState.allMusicPublicationsForTopicAndLocaleDownloadedFlow,
            onSubitemClick = uiState.onSubitemClick,
            onDownload = uiState.onDownloadAllMusicPublications,
        )
    }

    HandleNavigation(viewModel, controller)

    uiState.dialogUiStateFlow.HandleDialogUiState()
}

@Composable
fun SacramentMeetingMusicForTopicList(
    sacramentMeetingMusicCatalogSourceItemsFlow: List<CatalogSourceItem.PublicationSubitem>?,
    downloadedStateFlow: StateFlow<Boolean?>,
    onSubitemClick: (CatalogSourceItem.PublicationSubitem) -> Unit,
    onDownload: () -> Unit,
) {
    val allForTopicDownloadedState = downloadedStateFlow.collectAsStateWithLifecycle()

    // Cases: items null with state not true draws nothing; empty items with state true draws the
    // empty box; empty items with state false or null shows only the download row; non-empty items
    // always show the list.
    if (!sacramentMeetingMusicCatalogSourceItemsFlow.isNullOrEmpty() || allForTopicDownloadedState.value != true) {
        // Still null while the one-time load runs, so nothing is drawn yet.
        if (sacramentMeetingMusicCatalogSourceItemsFlow != null) {
            LazyColumn {
                // A null state, which means not yet computed, also shows the row, just like false.
                if (allForTopicDownloadedState.value != true) {
                    item {
                        ListItem(
                            headlineContent = {
                                Text(stringResource(R.string.download_all))
                            },
                            modifier = Modifier.clickable(onClick = onDownload)
                        )
                    }
                }

                // Each row shows the item's number as its subtitle, and the number may be null.
                items(sacramentMeetingMusicCatalogSourceItemsFlow) { catalogSourceItem ->
                    MusicSubitemListItem(
                        title = catalogSourceItem.title,
                        subtitle = catalogSourceItem.number,
                        onItemClick = { onSubitemClick(catalogSourceItem) }
                    )
                }
            }
        }
    } else {
        // No music for this topic and everything is already downloaded
        Box(Modifier.fillMaxSize())
    }
}

/**
 * Lays the title and the optional subtitle side by side, centred vertically, and makes the whole
 * item clickable.
 */
@Composable
fun MusicSubitemListItem(
    title: String,
    subtitle: String?,
    onItemClick: () -> Unit,
) {
    ListItem(
        headlineContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    style = MaterialTheme.typography.titleMedium,
                )
                // Items without a number show only the title.
                if (subtitle != null) {
                    Text(subtitle)
                }
            }
        },
        modifier = Modifier.clickable(
            onClick = onItemClick,
        )
    )
}
