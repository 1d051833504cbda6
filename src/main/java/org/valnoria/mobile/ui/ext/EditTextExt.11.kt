package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.ui.compose.HandleCaptureScreenState
import org.valnoria.ldssa.ui.compose.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ui.compose.draggable.rememberListDragDropState
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.ExportableReorderItemCard
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderUiState
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel
import org.valnoria.mobile.ext.LdsIOUtil
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * Reorderable list of tagged items. Cards are dragged through listDragDropState, and the saved
 * scroll position is restored once.
 */
@Composable
fun TagItemsReorderList(
    sortedTaggedInfos: SnapshotStateList<*>,
    contentDisplayOptionsSettings: ContentDisplayOptionsSettings,
    uiState: TagItemsReorderUiState,
    fragmentManager: FragmentManager?,
    moveItem: (fromIndex: Int, toIndex: Int) -> Unit,
    finishedDragging: () -> Unit,
) {
    // One list state is shared by the LazyColumn, the drag-drop state and the position restore, so
    // all three see the same scroll position.
    val listState = rememberLazyListState()
    val listDragDropState = rememberListDragDropState(
        listState,
        { fromIndex: Int, toIndex: Int -> moveItem(fromIndex, toIndex) },
        null
    )
    val scrollItemPosition = uiState.scrollItemPositionFlow.collectAsStateWithLifecycle()

    // Survives configuration changes so the saved position is only restored once
    var scrolledToItemPosition by rememberSaveable { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 4.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index is passed so the drag-drop state can turn a dragged card into
        // fromIndex/toIndex for moveItem.
        itemsIndexed(sortedTaggedInfos) { index, taggedInfo ->
            ExportableReorderItemCard(
                taggedInfo = taggedInfo,
                contentDisplayOptionsSettings = contentDisplayOptionsSettings,
                uiState = uiState,
                fragmentManager = fragmentManager,
                listDragDropState = listDragDropState,
                index = index,
                finishedDragging = finishedDragging,
            )
        }
    }

    // Keyed on the list instance, so this runs on first composition and again only if a different
    // list object is passed. The saved position is read once at launch; if it is still null then,
    // nothing is restored until the effect relaunches.
    LaunchedEffect(sortedTaggedInfos) {
        val position = scrollItemPosition.value
        if (!scrolledToItemPosition && position != null) {
            listState.scrollToItem(
                index = position.firstVisibleItemIndex,
                scrollOffset = position.firstVisibleItemScrollOffset
            )
            // Set only after a real scroll, so a later relaunch cannot snap the user back to the
            // saved position.
            scrolledToItemPosition = true
        }
    }
}

@Composable
fun TagItemsReorderScreen(
    navController: NavHostController,
    fragmentManager: FragmentManager?,
    model: TagItemsReorderViewModel = hiltViewModel()
) {
    val uiState = model.uiState

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.edit_x, uiState.toolbarTitleFlow.collectAsStateWithLifecycle().value),
        onBackClick = { navController.popBackStack() },
    ) {
        TagItemsReorderList(
            sortedTaggedInfos = uiState.sortedTaggedInfos,
            contentDisplayOptionsSettings = uiState.contentDisplayOptionsSettingsFlow.collectAsStateWithLifecycle().value,
            uiState = uiState,
            fragmentManager = fragmentManager,
            moveItem = uiState.moveItem,
            finishedDragging = uiState.finishedDragging,
        )
    }

    LdsIOUtil.HandleNavigation(model, navController)

    HandleCaptureScreenState { model.onCaptureScreenStateChanged(it) }
}

@Composable
fun TextSizeButton(
    increase: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val increaseText = stringResource(R.string.uikit_accessibility_font_size_increase)
    val decreaseText = stringResource(R.string.uikit_accessibility_font_size_decrease)

    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // The strings are resolved outside this lambda because stringResource is
                // composable and the semantics block is not.
                contentDescription = if (increase) increaseText else decreaseText
            },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp)
    ) {
        TextSizeButtonContent(increase)
    }
}

@Composable
private fun TextSizeButtonContent(increase: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The small 14sp "A" followed by the large 24sp "A" shows the size range. The plus icon
        // between them marks the increase button.
        Text(
            text = "A",
            style = MaterialTheme.typography.labelLarge,
            fontSize = 14.sp
        )
        // Render a plus icon for right button
        if (increase) {
            // No description here, since the enclosing button's semantics already announce
            // increase or decrease.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
        Text(
            text = "A",
            style = MaterialTheme.typography.labelLarge,
            fontSize = 24.sp
        )
    }
}

@Composable
fun TextSizeContent(
    modifier: Modifier,
    textSizeType: ContentTextSizeType,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit,
) {
    Row(
        modifier = modifier.padding(end = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Equal weights split the row's width evenly between the two buttons.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            TextSizeButton(
                increase = false,
                enabled = textSizeType.fontSize > ContentTextSizeType.XS.fontSize,
                onClick = { onDecreaseClick() },
            )
        }
        Box(
            modifier = Modifier.weight(1f)
        ) {
            TextSizeButton(
                increase = true,
                enabled = textSizeType.fontSize < ContentTextSizeType.XXXL.fontSize,
                onClick = { onIncreaseClick() },
            )
        }
    }
}
