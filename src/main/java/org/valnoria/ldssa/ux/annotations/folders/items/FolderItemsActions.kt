package org.valnoria.ldssa.ux.annotations.folders.items

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.ScrollPosition
import org.valnoria.ldssa.ux.annotations.AnnotationCard
import org.valnoria.ldssa.ux.annotations.AnnotationCardPlaceholder
import org.valnoria.ldssa.ux.annotations.AnnotationCardUiState
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute

/**
 * This only stores the position on the view model; nothing is emitted or saved here.
 */
fun FolderItemsViewModel.getOnScrollPositionChanged() = { scrollPosition: ScrollPosition ->
    this.scrollPosition = scrollPosition
}

/**
 * Keys are card uuids so each card keeps its state as pages load or rows shift. Compose rejects
 * duplicate keys, so uuids must be unique within the list. The single content type lets any card's
 * composition be reused for another card.
 */
fun folderItemsListContent(
    items: LazyPagingItems<AnnotationCardUiState>,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    state: FolderItemsUiState,
    isCollapsed: Boolean,
): LazyListScope.() -> Unit =
    {
        val clickHandler = FolderItemsClickHandler(state)
        itemsIndexed(
            items = items,
            key = { _, annotationCard -> annotationCard.uuid },
            contentType = { _, _ -> "FolderNote" },
        ) { _, annotationCard ->
            annotationCard?.let {
                AnnotationCard(
                    annotationCardUiState = it,
                    collapsed = isCollapsed,
                    contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                    onLinkContentClick = clickHandler.getOnLinkContentClick(),
                    onLinkButtonClick = clickHandler.getOnLinkButtonClick(),
                )
            } ?: run {
                // A null entry is a position whose page has not loaded yet; a placeholder holds
                // its place until it does.
                AnnotationCardPlaceholder()
            }
        }
    }

/**
 * Locale, item id and doc id must all be present, or the click does nothing. The first paragraph
 * aid is passed as the target, which is null when the list is empty.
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

fun FolderItemsViewModel.getOnToggleCollapsed() = { annotationId: AnnotationId ->
    viewModelScope.launch {
        toggleCollapsed(annotationId)
    }
}

fun FolderItemsViewModel.getOnNavTrailBack() = { id: FolderId ->
    navigate(FolderItemsRoute.createRoute(id), false)
}

/**
 * The link button removes the annotation's link. The work runs in viewModelScope, so it is
 * cancelled if the view model is cleared.
 */
fun FolderItemsViewModel.getOnLinkButtonClick() = { annotationId: AnnotationId ->
    viewModelScope.launch {
        safeFolderAnnotationRepository.removeLink(annotationId)
    }
}

/**
 * All three callbacks only clear the dialog, so any outcome closes it.
 */
fun FolderItemsViewModel.getOnChooseTag() = { annotationId: AnnotationId ->
    dialogUiStateFlow.value = TagSelectionDialogUiState(
        annotationId,
        { dialogUiStateFlow.value = null },
        { _ -> dialogUiStateFlow.value = null },
        { _ -> dialogUiStateFlow.value = null },
    )
}

fun FolderItemsViewModel.getOnViewTag() = { id: TagId ->
    navigate(TagItemsRoute.createRoute(id), false)
}

fun FolderItemsViewModel.getOnEditNote() = { annotationId: AnnotationId ->
    dialogUiStateFlow.value = NoteEditorDialogUiState(
        annotationId,
        null,
        { dialogUiStateFlow.value = null },
        { _ -> dialogUiStateFlow.value = null },
        { _ -> dialogUiStateFlow.value = null },
    )
}

fun FolderItemsViewModel.getAidAnnotationCardMenuIconItems() = { annotation: Annotation ->
    commonMenu.getAidAnnotationCardMenuIconItems(
        application = application,
        scope = viewModelScope,
        dialogUiState = dialogUiStateFlow,
        item = annotation
    )
}

/**
 * The logging runs on appScope with the IO dispatcher, so it outlives this view model and stays
 * off the main thread.
 */
fun FolderItemsViewModel.getSendAnalytics(): (ScreenId) -> Unit = { appScope.launch(ioDispatcher) { logTipViewed(it) } }
