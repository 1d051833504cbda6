/*
 * Shows the user's custom collections: a scaffold with a navigation-trail title and an add button,
 * and content that is blank while loading, an empty state when there are none, or a reorderable
 * directory. CustomCollectionsScreen takes its UI state from CustomCollectionsViewModel and media
 * player info from the activity-scoped MainViewModel, and passes both to CustomCollectionsContent.
 * The content turns item clicks, context-menu actions and drag moves into callbacks on the UI
 * state, each taking a CustomCollectionId built from the item's uniqueId. The displayed order
 * lives in a mutable list that is rebuilt whenever the flow emits a new list.
 */
package org.valnoria.ldssa.ux.customcollection.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.NavTrailTitleBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ux.customcollection.CustomCollectionsCatalogDirectory
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun CustomCollectionsContent(
    contentScaffoldUiState: CustomCollectionsUiState,
    mediaPlayerInfoFlow: StateFlow<MediaPlayerInfo?>,
    innerPadding: PaddingValues,
) {
    // The flow is read as a nullable list so that null can stand for "not loaded" apart from an
    // empty list; collection pauses while the lifecycle is below STARTED.
    @Suppress("UNCHECKED_CAST")
    val contentScreenUiStates by (contentScaffoldUiState.customCollectionListFlow as StateFlow<List<CatalogDirectoryItem>?>).collectAsStateWithLifecycle()
    // The scaffold's inner padding keeps every branch clear of the bars.
    Box(Modifier.padding(innerPadding)) {
        when {
            // the list is not loaded yet
            contentScreenUiStates == null -> {
                // Paints only the theme background, so nothing flashes before the first list
                // arrives.
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape))
            }
            // Null is handled above, so only a loaded list with no items reaches the empty state.
            contentScreenUiStates?.isEmpty() == true -> {
                EmptyState(
                    title = stringResource(R.string.no_custom_collections),
                    icon = Icons.Outlined.LocalLibrary,
                    description = stringResource(R.string.no_custom_collections_description),
                )
            }
            else -> {
                // The list is reordered in place while dragging; the order is saved when the drag
                // ends.
                val collections = remember(contentScreenUiStates) { contentScreenUiStates.orEmpty().toMutableStateList() }
                // Keyed on the UI state so the lambda keeps its identity across recompositions.
                // A null id makes the click do nothing.
                val onCollectionClick = remember(contentScaffoldUiState) {
                    { catalogDirectoryItem: CatalogDirectoryItem, _: Int ->
                        catalogDirectoryItem.uniqueId?.let { contentScaffoldUiState.onCustomCollectionClick.invoke(CustomCollectionId(it)) }
                        // The let expression yields a nullable value, so Unit is returned
                        // explicitly to match the callback type.
                        Unit
                    }
                }
                // Maps a context-menu string resource id to a UI-state handler; rename and delete
                // also receive the current title so it can be shown or edited.
                val onCollectionContextMenuItemClick = remember(contentScaffoldUiState) {
                    { catalogDirectoryItem: CatalogDirectoryItem, actionStringResourceId: Int ->
                        val titleHtml = catalogDirectoryItem.titleHtml
                        val uniqueId = catalogDirectoryItem.uniqueId
                        // An item without a uniqueId ignores every menu action, as the click
                        // handler does.
                        if (uniqueId != null) {
                            val collectionId = CustomCollectionId(uniqueId)
                            // Ids other than the four listed fall through with no effect.
                            when (actionStringResourceId) {
                                R.string.download_all -> contentScaffoldUiState.onDownloadAllClick.invoke(collectionId)
                                R.string.remove_all -> contentScaffoldUiState.onRemoveAllClick.invoke(collectionId)
                                R.string.rename -> contentScaffoldUiState.onRenameCollectionClick.invoke(titleHtml, collectionId)
                                R.string.delete -> contentScaffoldUiState.onDeleteCollectionClick.invoke(titleHtml, collectionId)
                            }
                        }
                        Unit
                    }
                }
                // Keyed on the list itself, so a new emission gives a lambda bound to the new
                // list. toIndex applies after removal: moving 0 to 2 in [A, B, C] gives [B, C] and
                // then [B, C, A].
                val onCollectionMove = remember(collections) {
                    { fromIndex: Int, toIndex: Int ->
                        collections.add(toIndex, collections.removeAt(fromIndex))
                        // The order is saved with every move the drag makes.
                        contentScaffoldUiState.updateCustomCollectionPositions.invoke(collections.toList())
                        // Unit keeps the lambda's return type matching the expected callback.
                        Unit
                    }
                }
                // The move lambda is passed as onScrollPositionChange, so each reported position
                // change moves an item and saves the new order.
                @Suppress("UNCHECKED_CAST")
                CustomCollectionsCatalogDirectory(
                    downloadStatesFlow = mediaPlayerInfoFlow,
                    isListModeFlow = contentScaffoldUiState.listModeFlow as StateFlow<Boolean?>,
                    list = collections,
                    onItemClick = onCollectionClick,
                    onMenuItemClick = onCollectionContextMenuItemClick,
                    onScrollPositionChange = onCollectionMove,
                    onCreateCollectionClick = { contentScaffoldUiState.onNewCustomCollectionClick.invoke() },
                )
            }
        }
    }
}

/**
 * Adds a new custom collection; lifted above the mini player while it shows.
 */
@Composable
fun CustomCollectionsFloatingActionButton(uiState: CustomCollectionsUiState, miniPlayerPadding: Dp) {
    // Calls the same handler as the directory's create action, so both entry points behave alike.
    FloatingActionButton(
        onClick = { uiState.onNewCustomCollectionClick.invoke() },
        modifier = Modifier.padding(bottom = miniPlayerPadding),
    ) {
        // The content description is the only label for this icon-only button.
        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.new_collection))
    }
}

/**
 * MainViewModel is scoped to the activity, so player state is shared with other screens, while
 * CustomCollectionsViewModel belongs to this destination.
 */
@Composable
fun CustomCollectionsScreen(
    rootNavController: NavController,
    mainViewModel: MainViewModel = hiltViewModel<MainViewModel>(LocalContext.current.requireActivity()),
    customCollectionsViewModel: CustomCollectionsViewModel = hiltViewModel<CustomCollectionsViewModel>()
) {
    val uiState = customCollectionsViewModel.uiState
    val mainUiState = mainViewModel.mainUiState
    val mediaPlayerInfo by mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // Lifts the button by the mini player's height only while the player is visible. With a
    // visible 64.dp player the padding is 64.dp; when the player is hidden or the info is null it
    // is 0.dp.
    val miniPlayerPadding = mediaPlayerInfo?.takeIf { it.mediaPlayerVisible }?.playerMiniHeight ?: 0.dp
    // Trail items in the title do nothing when clicked; back navigation pops the root back stack.
    @Suppress("UNCHECKED_CAST")
    MainAppScaffoldWithNavBar(
        title = {
            val onNavBarItemClick = remember { { _: NavigationTrailItem -> } }
            NavTrailTitleBar(uiState.navBarInfoFlow as StateFlow<NavBarInfo?>, onNavBarItemClick)
        },
        onNavigationClick = { rootNavController.popBackStack() },
        floatingActionButton = {
            CustomCollectionsFloatingActionButton(uiState, miniPlayerPadding)
        }
    ) {
        // The lambda parameter is the scaffold's inner padding.
        CustomCollectionsContent(uiState, mainUiState.mediaPlayerInfoFlow, it)
    }

    // Any dialog state emitted by the view model is shown over the screen.
    @Suppress("UNCHECKED_CAST")
    HandleDialogUiState(uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)
    // Navigation requests from the view model are carried out on the root controller.
    HandleNavigation(customCollectionsViewModel, rootNavController)
    // The capture runs on the view model's appScope with its ioDispatcher rather than in a
    // composition scope.
    HandleCaptureScreenState { screenId ->
        customCollectionsViewModel.appScope.launch(customCollectionsViewModel.ioDispatcher) {
            customCollectionsViewModel.captureScreen(screenId)
        }
    }
}
