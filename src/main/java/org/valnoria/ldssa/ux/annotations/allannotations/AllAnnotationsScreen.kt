/*
 * The notes screen, which lists every annotation as cards in a paged list inside the main
 * scaffold. The view model's ui state supplies the paging flow, the display settings and every
 * callback; the screen also installs the handlers for dialogs, print requests and navigation
 * events. The content shows one of three states: a blank background while the first page loads, an
 * empty state, or the card list. The list pads its bottom using the shared media player info. Each
 * card action calls back into the ui state, for example to open an annotation, navigate to
 * content, open a folder or edit a tag.
 */
package org.valnoria.ldssa.ux.annotations.allannotations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StickyNote2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.repository.toList
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.HandlePrintUiState
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * mainViewModel is obtained from the activity, so the media player state is shared with other
 * screens rather than scoped to this destination.
 */
@Composable
fun AllAnnotationsScreen(
    navController: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: AllAnnotationsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState

    // The toolbar's navigation icon calls the ui state's onNavigateUp instead of navigating the
    // controller directly.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.notes),
        onNavigationClick = uiState.onNavigateUp,
        content = { AllAnnotationsContent(uiState, mainViewModel.mainUiState.mediaPlayerInfoFlow) },
    )

    // Dialogs, print requests and navigation events raised by card actions are carried out by
    // these handlers, which take the view model's flows and the nav controller.
    HandleGLDialogUiState(navController, uiState.dialogUiStateFlow)
    HandlePrintUiState(uiState.printUiStateFlow)
    HandleNavigation(viewModel, navController)
}

@Composable
private fun AllAnnotationsContent(
    uiState: AllAnnotationsUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    // The flow is declared as PagingData of out Any and is cast so it can be collected as
    // LazyPagingItems of Any. Its entries are not all guaranteed to be annotations, and the list
    // filters them later.
    @Suppress("UNCHECKED_CAST")
    val items = (uiState.combinedFlow as StateFlow<PagingData<Any>>).collectAsLazyPagingItems()
    val contentDisplaySettings by uiState.contentDisplaySettingsFlow.collectAsStateWithLifecycle()

    when {
        // A blank background while the first page loads, so "no notes" does not flash before
        // data arrives.
        items.loadState.source.refresh is LoadState.Loading -> {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        }
        // Reached once the refresh is no longer loading. A finished or failed refresh that leaves
        // no items shows the empty state.
        items.itemCount == 0 -> {
            EmptyState(
                title = stringResource(R.string.no_notes),
                icon = Icons.Outlined.StickyNote2,
                description = stringResource(R.string.no_notes_description),
            )
        }
        else -> {
            // While the settings flow still holds null, nothing is drawn.
            contentDisplaySettings?.let {
                AllAnnotationsList(mediaPlayerInfoFlow, items, it, uiState)
            }
        }
    }
}

@Composable
private fun AllAnnotationsList(
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    items: LazyPagingItems<Any>,
    contentDisplaySettings: ContentDisplayOptionsSettings,
    uiState: AllAnnotationsUiState,
) {
    // A null info or a hidden player gives 0.dp. For example, a visible mini player 64.dp tall
    // gives a bottom padding of 68.dp.
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // keep the last card above the mini player
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo!!.playerMiniHeight else 0.dp

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
        contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp + playerMiniHeight),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Reading items[index] inside each row also lets the paging library know which positions
        // are in view, so pages load as the user scrolls.
        items(count = items.itemCount) { index ->
            val aidAnnotation = items[index] as? AidAnnotation ?: return@items
            // Both the note tap and the link button open the card's own annotation; only the link
            // content tap goes to the linked content.
            AidAnnotationItemCard(
                aidAnnotation = aidAnnotation,
                contentDisplayOptionsSettings = contentDisplaySettings,
                menuItems = uiState.getOverflowMenuAction(aidAnnotation.annotation) {
                    // A null title or HTML is passed as an empty string, so print always receives
                    // two strings.
                    uiState.onPrint(aidAnnotation.title.orEmpty(), aidAnnotation.contentHtml.orEmpty())
                },
                onNoteClick = { uiState.onOpenAnnotation(aidAnnotation.annotation) },
                onAnnotationClick = { uiState.onOpenAnnotation(it.annotation) },
                onLinkContentClick = { link ->
                    // Locale, item id and doc id must all be present, or the click does nothing.
                    val locale = link.locale
                    val itemId = link.itemId
                    val docId = link.docId
                    if (locale != null && itemId != null && docId != null) {
                        // The first paragraph aid is passed on its own alongside the full list; an
                        // empty or null CSV list passes null and an empty list. For example, aids
                        // [p3, p5] pass p3 and [p3, p5].
                        val paragraphAids = link.paragraphAidCsvList?.toList().orEmpty()
                        uiState.onNavigateToView(ContentRoute.createRoute(locale, itemId, docId, 0, paragraphAids.firstOrNull(), paragraphAids))
                    }
                },
                onLinkButtonClick = { uiState.onOpenAnnotation(aidAnnotation.annotation) },
                onTagChipClick = { tag -> uiState.onNavigateToEditTag(tag.id) },
                onRemoveTagClick = { annotationId, tag -> uiState.onRemoveTag(annotationId, tag.id) },
                onAddTagClick = uiState.onCreateNewTag,
                onFolderChipClick = { folderId -> uiState.onNavigateToView(FolderItemsRoute.createRoute(folderId)) },
            )
        }
    }
}
