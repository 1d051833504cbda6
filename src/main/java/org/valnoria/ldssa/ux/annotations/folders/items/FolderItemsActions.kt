/*
 * Builds the callbacks and list content for a screen that lists a folder's annotations. Extension
 * functions on FolderItemsViewModel return lambdas that set view model state, publish a dialog
 * state, navigate to a route, or launch work in a coroutine scope. folderItemsListContent turns a
 * paged list of AidAnnotation into lazy-list items and wires callbacks read from
 * FolderItemsUiState into each card. Dialog lambdas put a state object into dialogUiStateFlow, and
 * every callback in that state sets the flow back to null.
 */
package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.repository.toList
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute

/**
 * Each call overwrites scrollPosition with the value it is given. Nothing here compares it to the
 * previous value, so a repeated call with the same position just assigns it again.
 */
fun FolderItemsViewModel.getOnScrollPositionChanged() = { scrollPosition: ScrollPosition ->
    this.scrollPosition = scrollPosition
}

/**
 * Keys are annotation ids so each card keeps its state as pages load or rows shift. Compose rejects
 * duplicate keys, so ids must be unique within the list. The single content type lets any card's
 * composition be reused for another card.
 */
fun folderItemsListContent(
    items: LazyPagingItems<AidAnnotation>,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    state: FolderItemsUiState,
    isCollapsed: Boolean,
): LazyListScope.() -> Unit =
    {
        val clickHandler = FolderItemsClickHandler(state)
        items(
            count = items.itemCount,
            key = items.itemKey { annotationCard -> annotationCard.annotation.id.value },
            contentType = items.itemContentType { "FolderNote" },
        ) { index ->
            items[index]?.let {
                // For a loaded card, most callbacks come straight from the UI state. Both link
                // callbacks go through FolderItemsClickHandler, and the link button lambda reduces
                // the Link it receives to its annotationId before calling through.
                AidAnnotationItemCard(
                    collapseHtmlContent = isCollapsed,
                    aidAnnotation = it,
                    contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                    menuItems = state.getOverflowMenuItems(it.annotation),
                    onNoteClick = state.onNoteClick,
                    onAnnotationClick = state.onAnnotationClick,
                    onLinkContentClick = clickHandler.getOnLinkContentClick(),
                    onLinkButtonClick = { link -> clickHandler.getOnLinkButtonClick()(link.annotationId) },
                    onTagChipClick = state.onTagChipClick,
                    onRemoveTagClick = state.onRemoveTagClick,
                    onAddTagClick = state.onAddTagClick,
                    onFolderChipClick = state.onFolderChipClick,
                )
            } ?: run {
                // A null entry is a slot whose page has not loaded yet. Reading items[index] above
                // is what tells Paging that this slot was reached, so it can load that page.
                AnnotationCardPlaceholder()
            }
        }
    }

/**
 * Holds the place of a card whose page has not loaded yet.
 */
@Composable
private fun AnnotationCardPlaceholder() {
    // The fixed 96 dp height keeps unloaded rows from collapsing to zero size while their page
    // loads.
    Box(Modifier.fillMaxWidth().height(96.dp))
}

/**
 * Navigation happens only when locale, itemId and docId are all non-null; if any of them is null,
 * the click does nothing. A null paragraph CSV gives an empty list, so the route gets a null first
 * paragraph. For a list of two ids, the first id is passed as its own argument and the full two-id
 * list is passed as well.
 */
fun FolderItemsViewModel.getOnLinkContentClick() = { link: Link ->
    link.locale
        ?.let { locale ->
            link.itemId
                ?.let { itemId ->
                    link.docId
                        ?.let { docId ->
                            val paragraphAids = link.paragraphAidCsvList?.toList().orEmpty()
                            navigate(ContentRoute.createRoute(locale, itemId, docId, 0, paragraphAids.firstOrNull(), paragraphAids), false)
                        }
                }
        }
}

/**
 * Each tap launches its own coroutine in viewModelScope, so the toggle is cancelled if the view
 * model is cleared before it finishes.
 */
fun FolderItemsViewModel.getOnToggleCollapsed() = { annotationId: AnnotationId ->
    viewModelScope.launch {
        toggleCollapsed(annotationId)
    }
}

/**
 * Going back through the nav trail opens a folder items route for the chosen folder id instead of
 * popping the back stack.
 */
fun FolderItemsViewModel.getOnNavTrailBack() = { id: FolderId ->
    navigate(FolderItemsRoute.createRoute(id), false)
}

/**
 * The link button opens the link dialog of the annotation. The work runs in viewModelScope, so it
 * is cancelled if the view model is cleared.
 */
fun FolderItemsViewModel.getOnLinkButtonClick() = { annotationId: AnnotationId ->
    viewModelScope.launch {
        AnnotationDialogs.showLinkDialog(dialogUiStateFlow, annotationRepository, annotationId)
    }
}

/**
 * Showing the dialog only means publishing its state. All three callbacks put null back into
 * dialogUiStateFlow, so the dialog state is cleared however the dialog ends.
 */
fun FolderItemsViewModel.getOnChooseTag() = { annotationId: AnnotationId ->
    dialogUiStateFlow.value = TagSelectionDialogUiState(
        annotationId,
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
    )
}

fun FolderItemsViewModel.getOnViewTag() = { id: TagId ->
    navigate(TagItemsRoute.createRoute(id), false)
}

/**
 * Follows the same pattern as the tag dialog, with null as the second argument and all three
 * callbacks resetting dialogUiStateFlow to null.
 */
fun FolderItemsViewModel.getOnEditNote() = { annotationId: AnnotationId ->
    dialogUiStateFlow.value = NoteEditorDialogUiState(
        annotationId,
        null,
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
    )
}

/**
 * Passes the application as the context, viewModelScope as the scope, and the same
 * dialogUiStateFlow that the other actions here write to.
 */
fun FolderItemsViewModel.getAidAnnotationCardMenuIconItems() = { annotation: Annotation ->
    commonMenu.getAidAnnotationCardMenuIconItems(
        context = application,
        scope = viewModelScope,
        dialogUiStateFlow = dialogUiStateFlow,
        annotation = annotation
    )
}

/**
 * The screen update runs on appScope with the IO dispatcher, so it outlives this view model and
 * stays off the main thread.
 */
fun FolderItemsViewModel.getSendAnalytics(): (ScreenId) -> Unit = { appScope.launch(ioDispatcher) { captureScreenState(it) } }

/**
 * The folder items app bar: an overflow item that opens the reorder screen.
 */
fun CommonMenu.getFolderItemsMenuItems(editMode: Boolean, onReorderClick: () -> Unit): List<AppBarMenuItem> =
    listOf(
        AppBarMenuItem.OverflowMenuItem(
            text = { stringResource(R.string.edit) },
            onClick = onReorderClick,
        ),
    )
