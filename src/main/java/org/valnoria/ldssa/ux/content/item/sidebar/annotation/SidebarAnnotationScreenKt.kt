/*
 * Shows one annotation in the content sidebar: it collects the annotation and display-option
 * flows, builds the app bar actions from what the annotation holds, and renders its content in a
 * scrolling list under that bar. Menu clicks talk to the rest of the screen through two flows on
 * the state object. Print and the notebook and tag pickers write a value into those flows, and the
 * handlers at the end of the screen receive the same flows. Each dismiss callback sets its flow
 * back to null. AnnotationContent is the list part alone, and it passes every click callback
 * through unchanged.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.isInverseLinkAnnotation
import org.valnoria.ldssa.ui.compose.HandlePrintUiState
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarTopAppBar
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialog
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialog
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.LibraryDialogs
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Top-level sidebar page for one annotation; every navigation and content click is forwarded to
 * contentSidebarUiState, while note, share, delete, print and picker actions go to state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SidebarAnnotationScreen(
    state: SidebarAnnotationUiState,
    contentSidebarUiState: ContentSidebarUiState,
    modifier: Modifier = Modifier,
) {
    // Both values are read through collectAsStateWithLifecycle, so collection follows the
    // lifecycle; until an annotation arrives this is null and no content is drawn.
    val aidAnnotation by state.aidAnnotationFlow.collectAsStateWithLifecycle()
    val contentDisplayOptionsSettings by state.contentDisplayOptionsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The activity is captured here because the share menu item hands it to
    // state.onShareMenuSelected.
    val activity = context.requireActivity()

    // Both values may be null, so every menu item below guards with safe calls rather than
    // assuming a loaded annotation.
    val annotation = aidAnnotation?.annotation
    val note = annotation?.note
    // a note counts only when its title or its content has text
    val hasNote = note != null && (!note.title.isNullOrBlank() || !note.content.isNullOrBlank())

    // The order of add calls is the order the actions appear; for example, a note with a title, no
    // notebooks, one tag and a normal id gives: list icon, edit icon, then add to notebook, edit
    // tags, share, print and delete.
    val annotationActionItems = buildList {
        add(
            AppBarMenuItem.Icon(
                icon = Icons.Outlined.FormatListBulleted,
                contentDescription = { stringResource(R.string.annotations) },
                onClick = { contentSidebarUiState.onSidebarBackClick() }
            )
        )

        // A real note gets a visible edit icon; otherwise "add note" goes in the overflow menu,
        // but only once the annotation and its id exist.
        if (hasNote) {
            add(
                AppBarMenuItem.Icon(
                    icon = Icons.Outlined.Edit,
                    contentDescription = { stringResource(R.string.edit) },
                    onClick = { annotation?.id?.run { contentSidebarUiState.onEditNoteClick(this) } }
                )
            )
        } else {
            annotation?.id?.let { annotationId ->
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.add_note,
                        icon = Icons.Outlined.Add,
                        onClick = { state.onAddNoteClick() }
                    )
                )
            }
        }

        // Copying the id into a local lets the null check below smart-cast it for the picker
        // calls.
        val annotationId = annotation?.id
        // Notebook and tag entries are left out for inverse link annotations and whenever the
        // annotation or its id is missing.
        if (annotation != null && annotationId != null && !annotationId.isInverseLinkAnnotation) {
            // Only the menu title depends on whether any notebook is set; both branches open the
            // same folder picker for this annotation id.
            if (annotation.folders.isEmpty()) {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.add_to_notebook,
                        icon = Icons.Outlined.CreateNewFolder,
                        onClick = { showFolderSelection(state, annotation.id) }
                    )
                )
            } else {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.edit_notebook,
                        icon = Icons.Outlined.CreateNewFolder,
                        onClick = { showFolderSelection(state, annotation.id) }
                    )
                )
            }

            // Same rule for tags: an empty tag list reads "add tags", otherwise "edit tags", and
            // both open the tag picker.
            if (annotation.tags.isEmpty()) {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.add_tags,
                        icon = Icons.Outlined.LocalOffer,
                        onClick = { showTagSelection(state, annotation.id) }
                    )
                )
            } else {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        titleId = R.string.edit_tags,
                        icon = Icons.Outlined.LocalOffer,
                        onClick = { showTagSelection(state, annotation.id) }
                    )
                )
            }
        }

        // Share is always offered, even before an annotation has loaded.
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleId = R.string.share,
                icon = Icons.Outlined.Share,
                onClick = {
                    state.onShareMenuSelected(activity)
                }
            )
        )

        // Printing is only offered when the note has a non-blank title or content, the same test
        // as the edit icon.
        if (hasNote) {
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.print,
                    icon = Icons.Outlined.Print,
                    onClick = {
                        annotation?.let {
                            // The click writes into the state's print flow, so that flow must be a
                            // MutableStateFlow at run time or the cast throws.
                            @Suppress("UNCHECKED_CAST")
                            val printUiStateFlow = state.printUiStateFlow as MutableStateFlow<PrintData?>
                            // A missing title or content becomes an empty string, and the final
                            // lambda puts null back so the print request is cleared once it is
                            // finished.
                            printUiStateFlow.value = PrintData(
                                it.note?.title ?: "",
                                it.note?.content ?: ""
                            ) { printUiStateFlow.value = null }
                        }
                    }
                )
            )
        }

        // Delete always appears in the menu, but the click does nothing while no annotation is
        // loaded.
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleId = R.string.delete,
                icon = Icons.Outlined.Delete,
                onClick = {
                    annotation?.let {
                        state.onDeleteAnnotationClick()
                    }
                }
            )
        )
    }

    // The same scroll behavior goes to the scaffold's nestedScroll and to the top bar, so list
    // scrolling reaches the bar; pinned behavior keeps the bar in place.
    val titleBarState = TopAppBarDefaults.pinnedScrollBehavior()
    Scaffold(
        modifier = modifier.nestedScroll(titleBarState.nestedScrollConnection),
        topBar = {
            SidebarTopAppBar(
                contentSidebarUiState = contentSidebarUiState,
                scrollBehavior = titleBarState,
                actions = annotationActionItems,
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
        // Missing display options fall back to a default ContentDisplayOptionsSettings(), and a
        // link without a docId is ignored on click.
        aidAnnotation?.let {
            AnnotationContent(
                annotation = it,
                contentDisplayOptionsSettings = contentDisplayOptionsSettings ?: ContentDisplayOptionsSettings(),
                onLinkContentClick = { link -> link.docId?.let { contentSidebarUiState.onSubitemClick(it, link.name) } },
                onTagChipClick = { tagId -> contentSidebarUiState.onNavigate(NavAction.Navigate(TagItemsRoute.createRoute(tagId))) },
                onFolderChipClick = { folderId -> contentSidebarUiState.onNavigate(NavAction.Navigate(FolderItemsRoute.createRoute(folderId))) },
                onImageClick = { associatedImage -> contentSidebarUiState.onAssociatedImageClick(associatedImage) },
                onReferencedScriptureClick = { uri, title -> contentSidebarUiState.onSidebarUriContentClick(uri, title) },
                onAssociatedImageClick = { associatedImage -> contentSidebarUiState.onAssociatedImageClick(associatedImage) },
                onAssociatedVideoClick = { associatedVideo -> contentSidebarUiState.onAssociatedVideoClick(associatedVideo) },
            )
        }
        }
    }

    // The print handler is given the same flow the print menu item writes into, typed as read-only
    // here.
    @Suppress("UNCHECKED_CAST")
    HandlePrintUiState(state.printUiStateFlow as StateFlow<PrintData?>)
    // The notebook and tag pickers of this page.
    HandleDialogUiState(state.dialogUiStateFlow) { dialog ->
        when (dialog) {
            is FolderSelectionDialogUiState -> FolderSelectionDialog(dialog)
            is TagSelectionDialogUiState -> TagSelectionDialog(dialog)
            else -> LibraryDialogs(dialog)
        }
    }
}

/**
 * Puts a folder picker for this annotation into the dialog flow; all three callbacks set the flow
 * back to null, so the picker closes whichever way it ends.
 */
private fun showFolderSelection(state: SidebarAnnotationUiState, annotationId: AnnotationId) {
    val dialogUiStateFlow = state.dialogUiStateFlow as MutableStateFlow<DialogUiState<*>?>
    dialogUiStateFlow.value = FolderSelectionDialogUiState(
        annotationId,
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
    )
}

/**
 * Same as showFolderSelection but with the tag picker; the dialog flow holds only one dialog at a
 * time, so opening one replaces any other.
 */
private fun showTagSelection(state: SidebarAnnotationUiState, annotationId: AnnotationId) {
    val dialogUiStateFlow = state.dialogUiStateFlow as MutableStateFlow<DialogUiState<*>?>
    dialogUiStateFlow.value = TagSelectionDialogUiState(
        annotationId,
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
        { dialogUiStateFlow.value = null },
    )
}

/**
 * Full-width lazy list of one annotation's sections, with no state of its own; a caller supplies
 * every click action.
 */
@Composable
fun AnnotationContent(
    annotation: AidAnnotation,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    onLinkContentClick: (Link) -> Unit,
    onTagChipClick: (TagId) -> Unit,
    onFolderChipClick: (FolderId) -> Unit,
    onImageClick: (RelatedContent.AssociatedImage) -> Unit,
    onReferencedScriptureClick: (String, String) -> Unit,
    onAssociatedImageClick: (RelatedContent.AssociatedImage) -> Unit,
    onAssociatedVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The actual items come from annotationContentItems, added to this list's scope with the
        // same arguments.
        annotationContentItems(
            annotation = annotation,
            contentDisplayOptionsSettings = contentDisplayOptionsSettings,
            onLinkContentClick = onLinkContentClick,
            onTagChipClick = onTagChipClick,
            onFolderChipClick = onFolderChipClick,
            onImageClick = onImageClick,
            onReferencedScriptureClick = onReferencedScriptureClick,
            onAssociatedImageClick = onAssociatedImageClick,
            onAssociatedVideoClick = onAssociatedVideoClick,
        )
    }
}
