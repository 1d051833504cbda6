/*
 * Shows the annotations of one tag as a list of full cards under the tag's name, with an edit
 * action that opens the reorder screen. TagItemsScreen takes TagItemsUiState from
 * TagItemsViewModel and the mini player info from the activity-scoped MainViewModel, and passes
 * both to TagItemsContent. TagItemsContent shows a blank box, an empty state or the list. Each
 * TagItemCard sends its clicks back through the ui state's callbacks, so opening, reordering and
 * removing are handled in the view model rather than in the composables.
 */
package org.valnoria.ldssa.ux.annotations.tags.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.StickyNote2
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCard
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * mainViewModel is taken from the activity's view model store, so it is shared with other screens
 * of that activity, while model belongs to this destination and reads tagId from its saved state.
 */
@Composable
fun TagItemsScreen(
    controller: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    model: TagItemsViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    val toolbarTitle by uiState.toolbarTitleFlow.collectAsStateWithLifecycle()
    // Held here rather than in TagItemsContent so the edit action and the LazyColumn share one
    // scroll state.
    val listState = rememberLazyListState()

    // Keyed on the controller so one lambda is reused across recompositions.
    val goBack = remember(controller) { { controller.popBackStack(); Unit } }
    // The reorder screen opens at the first visible card.
    val appBarMenuItems = remember(uiState, listState) {
        // The index is read when the item is clicked, not when the menu list is built, so it
        // follows the current scroll; with the fourth card at the top it passes 3.
        listOf(AppBarMenuItem.Icon(Icons.Outlined.Edit, R.string.edit) { uiState.onReorderClick(listState.firstVisibleItemIndex) })
    }

    MainAppScaffoldWithNavBar(
        title = toolbarTitle,
        onNavigationClick = goBack,
        actions = { AppBarMenu(appBarMenuItems) },
        content = { innerPadding ->
            Box(Modifier.padding(innerPadding)) {
                // The player flow is passed on uncollected, so it is collected inside
                // TagItemsContent rather than here.
                TagItemsContent(uiState, listState, mainViewModel.mainUiState.mediaPlayerInfoFlow)
            }
        },
    )

    // Card menus get the view model's dialogUiStateFlow through menuIconItemsForAnnotation, and
    // this call is handed that same flow with the controller.
    HandleGLDialogUiState(controller, uiState.dialogUiStateFlow)
    // Pairs the view model's navigate calls, for the single annotation and reorder routes, with
    // this controller.
    HandleNavigation(model, controller)
}

@Composable
fun TagItemsContent(
    state: TagItemsUiState,
    listState: LazyListState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
) {
    val aidAnnotations by state.aidAnnotationsFlow.collectAsStateWithLifecycle()
    val mediaPlayerInfo by mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // keep the last card above the mini player
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) mediaPlayerInfo?.playerMiniHeight ?: 0.dp else 0.dp

    // Copied into a local val because a delegated property cannot be smart cast; null goes to the
    // blank box, an empty list to EmptyState, anything else to the list.
    val items = aidAnnotations
    when {
        // A blank background while the annotations load, so "no notes" does not flash first.
        items == null -> {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
        }
        items.isEmpty() -> {
            EmptyState(
                title = stringResource(R.string.no_notes),
                icon = Icons.AutoMirrored.Outlined.StickyNote2,
                description = stringResource(R.string.no_notes_description),
            )
        }
        else -> {
            // Uses the listState from TagItemsScreen, so the edit action sees this list's scroll
            // position. The bottom padding grows only while the player is visible: a visible 64.dp
            // mini player gives 68.dp, a hidden one 4.dp.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp + playerMiniHeight),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keyed by annotation id so a card keeps its slot and state when items move or one
                // leaves the tag; ids must be unique in the list, as LazyColumn throws on a
                // duplicate key.
                items(items, key = { it.annotation.id.value }) { aidAnnotation ->
                    TagItemCard(aidAnnotation, state, collapsed = false)
                }
            }
        }
    }
}

/**
 * One annotation of the tag. Notes, links and chips open the annotation itself, where they can be
 * edited; removing this tag's chip takes the annotation out of the tag.
 */
@Composable
fun TagItemCard(
    aidAnnotation: AidAnnotation,
    state: TagItemsUiState,
    collapsed: Boolean,
) {
    val annotationId = aidAnnotation.annotation.id
    // Remembered per state and annotation id, so every open callback below shares one lambda for
    // this annotation.
    val openAnnotation = remember(state, annotationId) { { state.onAnnotationClick(annotationId) } }
    // With collapsed false, as the list passes it, maxLines is unbounded and useCollapsedLinks is
    // true. onRemoveTagClick drops its second argument and passes the first to
    // onRemoveFromTagClick.
    AidAnnotationItemCard(
        collapseHtmlContent = collapsed,
        maxLines = if (collapsed) 1 else Int.MAX_VALUE,
        useCollapsedLinks = !collapsed,
        aidAnnotation = aidAnnotation,
        contentDisplayOptionsSettings = ContentDisplayOptionsSettings(),
        menuItems = state.menuIconItemsForAnnotation(aidAnnotation.annotation),
        onNoteClick = { openAnnotation() },
        onAnnotationClick = { openAnnotation() },
        onLinkContentClick = { openAnnotation() },
        onLinkButtonClick = { openAnnotation() },
        onTagChipClick = { openAnnotation() },
        onRemoveTagClick = { id, _ -> state.onRemoveFromTagClick(id) },
        onAddTagClick = { openAnnotation() },
        onFolderChipClick = { openAnnotation() },
    )
}
