package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DaySelectionToggle(
    text: String,
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit,
) {
    // Selected and unselected swap the surface and primary colors; the border uses the text color,
    // so it shows in both states.
    val textColor = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary
    val backgroundColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface

    Box(
        modifier = Modifier
            .size(44.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp) // Size of the toggle
                .background(
                    color = backgroundColor,
                    shape = CircleShape,
                )
                .border(
                    width = 0.5.dp,
                    color = textColor,
                    shape = CircleShape,
                )
                .clip(CircleShape)
                .wrapContentSize(Alignment.Center),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = textColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Declared last so it sits above the visible circle and takes the taps; it receives the
        // current selection, not its inverse.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(48.dp) // Keep the clickable area
                .clickable { onSelect(isSelected) }
        )
    }
}

@Composable
fun DraggableDivider(
    dividerHeight: Dp,
    onDragDelta: (delta: Float) -> Unit,
    onDoubleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One source is shared by hoverable, combinedClickable and draggable, so the dragged, pressed
    // and hovered states below all come from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered = remember { mutableStateOf(false) }

    // Keyed on a remembered source, so the collector starts once and lasts while this composable
    // stays in composition.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Any interaction other than HoverInteraction.Enter, including a press or drag start,
            // clears the hover flag until the next Enter.
            isHovered.value = it is HoverInteraction.Enter
        }
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(dividerHeight)
            .minimumInteractiveComponentSize()
            .hoverable(interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /* Single clicks are ignored */ },
                onDoubleClick = onDoubleClick,
            )
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta -> onDragDelta(delta) },
                interactionSource = interactionSource,
            ),
        shape =
        when {
            isDragged -> RoundedCornerShape(6.dp) // Largest corners when dragged
            isPressed -> RoundedCornerShape(4.dp) // Slightly larger corners when pressed
            else -> RoundedCornerShape(2.dp) // Default corners
        },
        color =
        when {
            // Checked in order: dragged wins over pressed, and pressed over hovered.
            isDragged -> MaterialTheme.colorScheme.primary.copy(alpha = 0.3f) // Strongest tint when dragged
            isPressed -> MaterialTheme.colorScheme.primary.copy(alpha = 0.2f) // Lighter tint when pressed
            isHovered.value -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f) // Hover effect
            else -> MaterialTheme.colorScheme.surfaceVariant
        },
        contentColor =
        if (isDragged || isPressed) {
            MaterialTheme.colorScheme.onPrimary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        },
    ) {
        // Divider content
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

@Composable
fun DropdownMenuPopup(
    showMenu: Boolean,
    itemStringResIds: List<Int>,
    onDismissRequest: () -> Unit,
    onMenuItemClick: (index: Int) -> Unit,
) {
    androidx.compose.material3.DropdownMenu(
        expanded = showMenu,
        onDismissRequest = onDismissRequest,
    ) {
        itemStringResIds.forEachIndexed { index, itemStringResId ->
            DropdownMenuItem(
                enabled = true,
                text = { 
                    androidx.compose.material3.Text(text = stringResource(itemStringResId))
                },
                onClick = {
                    onDismissRequest()
                    onMenuItemClick(index)
                },
            )
        }
    }
}
