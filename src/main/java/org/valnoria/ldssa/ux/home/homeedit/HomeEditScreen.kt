/*
 * Shows the home screen cards so the user can reorder them and switch each one on or off.
 * HomeEditScreen wraps the list in the app scaffold and handles back navigation. HomeEditContent
 * collects the enabled and disabled lists from the UI state. Enabled rows come first and can be
 * dragged; disabled rows follow and stay fixed. HomeEditScreenListItem draws one row, and each
 * drag or switch change is passed back to the UI state, which saves the order and the on/off
 * state.
 */
package org.valnoria.ldssa.ux.home.homeedit

import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.compose.draggable.listLongPressDragContainer
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar

@Composable
fun HomeEditScreen(
    controller: NavController,
    model: HomeEditViewModel = hiltViewModel(),
) {
    // The context is read here, in composition, so the navigation click can use it later to finish
    // the activity.
    val context = LocalContext.current
    val uiState = model.uiState
    // If popBackStack returns false, there is nothing to go back to, so the hosting Activity is
    // finished instead. The as? cast gives null, and nothing happens, when the context is not an
    // Activity.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.home),
        onNavigationClick = {
            if (!controller.popBackStack()) {
                (context as? Activity)?.finish()
            }
        },
        showNavBar = true,
    ) {
        // The UI state object is passed down unchanged; the content reads its flows and calls its
        // callbacks.
        HomeEditContent(uiState)
    }
}

@Composable
fun HomeEditContent(
    uiState: HomeEditUiState,
) {
    // Each list is held as Compose state, so a new emission from either flow recomposes the
    // column.
    val enabledItems by uiState.homeScreenEnabledItemsFlow.collectAsStateWithLifecycle()
    val disabledItems by uiState.homeScreenDisabledItemsFlow.collectAsStateWithLifecycle()

    // The same list state goes to the drag state and to the LazyColumn, so both work on one scroll
    // position.
    val lazyListState = rememberLazyListState()
    // Each move reorders enabledItems as the drag goes on; items that are not draggable stay in
    // place. The final order is saved when the drag stops.
    val dragDropState = rememberListDragDropState(
        lazyListState,
        { from, to -> if (uiState.isItemDraggable(from) && uiState.isItemDraggable(to)) enabledItems.add(to, enabledItems.removeAt(from)) },
    )

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(1.dp),
    ) {
        // Keys come from homeScreenItemType, so a row keeps its identity as it moves. Each type
        // must appear only once in the enabled list, because LazyColumn rejects duplicate keys.
        // The index is the position in enabledItems, the same index the move callback uses, so a
        // hidden item still takes up a slot.
        itemsIndexed(
            items = enabledItems,
            key = { _, item -> item.homeScreenItemType },
        ) { index, item ->
            if (item.isVisible) {
                // isDragging is true only for the row being dragged. It drives that row's shadow
                // below.
                DraggableListItem(dragDropState, index) { isDragging ->
                    HomeEditScreenListItem(
                        item = item,
                        onToggle = { enabled -> uiState.onSwitchToggled(item, enabled) },
                        isDragging = isDragging,
                        dragDropState = dragDropState,
                        onDragStopped = { uiState.saveHomeScreenItemsOrder(enabledItems) },
                    )
                }
            }
        }

        // Disabled rows get no drag state, so they have no handle and no long-press. With no key
        // given, they are keyed by their position.
        items(disabledItems) { item ->
            if (item.isVisible) {
                HomeEditScreenListItem(
                    item = item,
                    onToggle = { enabled -> uiState.onSwitchToggled(item, enabled) },
                )
            }
        }
    }
}

/**
 * The same row is used for both lists. Leaving dragDropState null gives a static row with no drag
 * handle.
 */
@Composable
fun HomeEditScreenListItem(
    item: HomeScreenListItem,
    onToggle: (Boolean) -> Unit,
    isDragging: Boolean = false,
    dragDropState: ListDragDropState? = null,
    onDragStopped: (() -> Unit)? = null,
) {
    // the first item type has no description
    val descriptionResId = when (item.homeScreenItemType) {
        // This when is used as a value, so it must cover every item type; a new type needs a
        // branch here.
        HomeScreenItemType.APP_GUIDE -> null
        HomeScreenItemType.UNKNOWN, HomeScreenItemType.BANNER, HomeScreenItemType.COME_FOLLOW_ME -> null
        // Lesson content and the plain quorum and society types share one description string each
        // (see the ELDERS_QUORUM and RELIEF_SOCIETY branches).
        HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT -> R.string.elders_quorum_description
        HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT -> R.string.relief_society_description
        HomeScreenItemType.ORG_MESSAGES -> R.string.featured_messages_description
        HomeScreenItemType.ACCOUNT -> R.string.account_description
        HomeScreenItemType.SACRAMENT_MEETING -> R.string.sacrament_meeting_description
        HomeScreenItemType.CONTINUE_READING -> R.string.continue_reading_description
        HomeScreenItemType.WEEKLY_OUTLINE -> R.string.weekly_outline_and_scriptures
        HomeScreenItemType.QUICK_LINKS -> R.string.quick_links_description
        HomeScreenItemType.PLAYLISTS -> R.string.playlists_description
        HomeScreenItemType.ELDERS_QUORUM -> R.string.elders_quorum_description
        HomeScreenItemType.RELIEF_SOCIETY -> R.string.relief_society_description
        HomeScreenItemType.CALLINGS -> R.string.callings_description
        HomeScreenItemType.STUDY_PLANS -> R.string.study_plans_description
        HomeScreenItemType.STUDY_TOOLS -> R.string.study_tools_description
        HomeScreenItemType.PATRIARCHAL_BLESSING -> R.string.patriarchal_blessing_subtitle
        HomeScreenItemType.DAILY_STUDY -> R.string.daily_study_subtitle
        HomeScreenItemType.TIP_OF_THE_WEEK -> R.string.tip_of_the_week_description
        HomeScreenItemType.IMAGE_OF_THE_WEEK -> R.string.image_of_the_week_subtitle
        HomeScreenItemType.QUOTE_OF_THE_DAY -> R.string.quote_of_the_day_subtitle
        HomeScreenItemType.VERSE_OF_THE_DAY -> R.string.verse_of_the_day_subtitle
    }

    // An empty string stands for no description, so label still builds, with only the title in
    // front.
    val description = if (descriptionResId != null) stringResource(descriptionResId) else ""

    // Title and description are joined so a screen reader reads the row as one phrase. With no
    // description, the label is the title followed by a space.
    // A type with no title (0) shows none.
    val title = item.homeScreenItemType.titleResId().takeIf { it != 0 }?.let { stringResource(it) }.orEmpty()
    // For example, title T and description D give "T D", read as one phrase.
    val label = "$title $description"

    // A 4 dp shadow lifts the dragged row above the others; every other row stays flat.
    Surface(
        shadowElevation = if (isDragging) 4.dp else 0.dp,
    ) {
        // The semantics label covers the whole row, so the headline, description and handle are
        // not read one by one.
        ListItem(
            // A long press anywhere on a draggable row, its handle too, picks it up; the order is saved when it is let go.
            modifier = (dragDropState?.let { Modifier.listLongPressDragContainer(it, item.homeScreenItemType, null, onDragStopped) } ?: Modifier)
                .semantics { contentDescription = label },
            headlineContent = {
                Text(
                    title,
                    style = MaterialTheme.typography.titleSmall,
                )
            },
            supportingContent = {
                if (descriptionResId != null) {
                    // A long description is cut to one line so every row keeps the same height.
                    Text(stringResource(descriptionResId), maxLines = 1)
                }
            },
            leadingContent = if (dragDropState != null) {
                {
                    // The icon has no description of its own; the row's label already covers it.
                    Icon(
                        imageVector = Icons.Default.DragHandle,
                        contentDescription = null,
                    )
                }
            } else {
                // A null slot means a disabled row has no leading space at all.
                null
            },
            trailingContent = {
                // On for a card shown on home, off for one switched off, so a tap switches it back on.
                Switch(checked = item.enabled, onCheckedChange = onToggle)
            },
        )
    }
}
