/*
 * Compose building blocks for several screens: a draggable card row for a catalog directory item,
 * a date-range filter chip, a dialog for choosing one option from a dropdown, and a column of
 * selected lessons for one week. Each composable receives its data and callbacks from the caller
 * and turns taps, long presses and menu choices into calls on those callbacks. The callbacks carry
 * back either a payload built from the item or the dialog's chosen option. The dialog comes in two
 * forms: one unpacks a DropDownMenuDialogUiState into arguments for the other, generic one. Only
 * the generic dialog keeps its own state, namely the chosen option and whether the menu is open,
 * and it reports the choice only when confirm is pressed.
 */
package org.valnoria.mobile.network

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.ui.compose.draggable.DraggableListItem
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ux.search.SearchFilterDateType
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem
import org.valnoria.mobile.ui.compose.material3.dialog.DropDownMenuDialogUiState

/**
 * Renders one catalog directory entry as a card inside a DraggableListItem at the given index. A
 * tap calls navigateCatalog. A long press, or either menu action, passes a CatalogDirectoryColor
 * built from the item's title, modelGuid, converted directory type, shape and keys to
 * navigateContextual. The shape string also serves as the row's test tag.
 */
@Composable
fun CustomCollectionsCatalogDirectoryListItem(item: CatalogDirectoryItem, index: Int, shape: String, dragDropState: ListDragDropState, keys: List<String>, navigateCatalog: () -> Unit, navigateContextual: (CatalogDirectoryColor) -> Unit, updateMoveInProgress: () -> Unit, elevation: Float = 1f) {
    DraggableListItem(
        dragDropState = dragDropState,
        index = index,
        contentType = null
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            elevation = CardDefaults.cardElevation(elevation.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag(shape)
                    .padding(
                        horizontal = JellyBeanSpacer.extraSmall,
                        vertical = JellyBeanSpacer.extraSmall,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Start slot has three outcomes: a drag handle when dragging is enabled; a fixed
                // 48dp gap when dragging is off and no scrolling is needed; otherwise nothing, so
                // the text column starts at the card's padded edge.
                if (dragDropState.enableItemDrag) {
                    ItemMenuDragHandle(
                        modifier = Modifier.createNonScrollableItemDragModifier(item.guid.toString(), dragDropState, updateMoveInProgress),
                    )
                }
                else if (!dragDropState.needsScrolling) {
                    Spacer(Modifier.width(48.dp))
                }

                // weight(1f) gives the text column whatever width is left after the thumbnail and
                // menu are measured, so long titles wrap instead of pushing those out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .combinedClickable(
                            onClick = {
                                navigateCatalog()
                            },
                            onLongClick = {
                                navigateContextual(
                                    CatalogDirectoryColor(
                                        title = item.title,
                                        modelGuid = item.modelGuid,
                                        type = item.directoryType.toCatalogItemType(),
                                        shape = shape,
                                        keys = keys
                                    )
                                )
                            },
                            role = Role.Button
                        )
                        .padding(
                            start = JellyBeanSpacer.medium,
                            top = JellyBeanSpacer.medium,
                            bottom = JellyBeanSpacer.medium,
                        ),
                ) {
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    // With showDescription on but a null description, orEmpty renders an empty
                    // line that still takes the 8dp spacer plus one text line of height.
                    if (item.showDescription) {
                        Spacer(Modifier.height(height = 8.dp))

                        Text(
                            text = item.description.orEmpty(),
                            style = MaterialTheme.typography.labelMedium,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }

                // The thumbnail is capped at 80dp high, and ContentScale.Inside only scales an
                // image down to fit, never up.
                if (item.showThumbnail) {
                    AsyncImage(
                        modifier = Modifier
                            .padding(JellyBeanSpacer.small)
                            .testTag(TEST_TAG_IMAGE)
                            .heightIn(max = 80.dp),
                        imageRenditions = item.imageRenditions,
                        contentDescription = null,
                        crossfade = true,
                        contentScale = ContentScale.Inside,
                    )
                }

                // Only EDIT and DELETED are offered, and each builds the same payload as the long
                // press before calling navigateContextual; any other type reaching the handler is
                // ignored.
                MoreActionsMenu(
                    modifier = Modifier
                        .padding(end = JellyBeanSpacer.extraSmall),
                    moreActionTypes = listOf(MoreActionType.EDIT, MoreActionType.DELETED),
                    onMoreActionClick = { moreActionType: MoreActionType ->
                        when (moreActionType) {
                            MoreActionType.EDIT -> {
                                navigateContextual(
                                    CatalogDirectoryColor(
                                        title = item.title,
                                        modelGuid = item.modelGuid,
                                        type = item.directoryType.toCatalogItemType(),
                                        shape = shape,
                                        keys = keys
                                    )
                                )
                            }
                            MoreActionType.DELETED -> {
                                navigateContextual(
                                    CatalogDirectoryColor(
                                        title = item.title,
                                        modelGuid = item.modelGuid,
                                        type = item.directoryType.toCatalogItemType(),
                                        shape = shape,
                                        keys = keys
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}

/**
 * Chip whose label and selected look come from the latest DateFilter in the flow; clicking it only
 * calls onDateRangeFilterChipClick, so any picker and the resulting filter update are the caller's
 * job.
 */
@Composable
fun DateRangeFilterChip(
    dateFilterStateFlow: StateFlow<DateFilter>,
    onDateRangeFilterChipClick: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new DateFilter recomposes the chip.
    val dateFilter by dateFilterStateFlow.collectAsStateWithLifecycle()

    // Any date type other than ANY marks the chip selected: for example ANY gives an unselected
    // chip with onSurface text, while any other type switches the text to onSecondaryContainer.
    val selected = dateFilter.dateType != SearchFilterDateType.ANY
    FilterChip(
        selected = selected,
        onClick = onDateRangeFilterChipClick,
        label = {
                Text(
                    text = dateFilter.getChipText(),
                    color = if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurface,
                )
        },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
        shape = MaterialTheme.shapes.small
    )
}

/**
 * Adapts a DropDownMenuDialogUiState to the generic dialog. The title and supporting text
 * providers are invoked during composition, and a null provider stays null so that section is
 * dropped. onDismiss serves both the cancel button and dismiss requests such as back or an outside
 * tap.
 */
@Composable
fun DropDownMenuDialog(
    dialogUiState: DropDownMenuDialogUiState,
) {
    DropDownMenuDialog(
        title = dialogUiState.title?.invoke(),
        message = dialogUiState.supportingText?.invoke(),
        selectedOption = dialogUiState.initialSelectedOption,
        dropDownOptions = dialogUiState.options,
        optionToText = dialogUiState.optionToText,
        onConfirm = { option -> dialogUiState.onOptionSelected(option) },
        onDismiss = { dialogUiState.onDismiss() },
        onDismissRequest = { dialogUiState.onDismiss() }
    )
}

/**
 * Generic single-choice dialog: optionToText turns each option into its shown text. The confirm
 * and cancel labels default to the platform's OK and Cancel strings, and passing null for either
 * label removes that button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <OptionType> DropDownMenuDialog(
    onDismissRequest: () -> Unit = {},
    title: String? = null,
    message: String? = null,
    selectedOption: OptionType? = null,
    dropDownOptions: List<OptionType> = emptyList(),
    optionToText: @Composable (OptionType) -> String,
    textFieldLabel: @Composable () -> Unit = {},
    confirmButtonLabel: String? = stringResource(android.R.string.ok),
    onConfirm: (OptionType?) -> Unit,
    dismissButtonLabel: String? = stringResource(android.R.string.cancel),
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
) {
    // remember has no keys, so option is seeded from selectedOption on first composition only;
    // later changes to selectedOption do not reset the user's pick while the dialog stays
    // composed.
    var isMenuExpanded by remember { mutableStateOf(false) }
    var option: OptionType? by remember { mutableStateOf(selectedOption) }

    // properties decides whether back presses and outside taps trigger onDismissRequest; onDismiss
    // is only tied to the cancel button.
    Dialog(
        properties = properties,
        onDismissRequest = onDismissRequest
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = backgroundColor,
            tonalElevation = tonalElevation,
        ) {
            Column {
                // Top spacing depends on the title: with one it is 16dp above and 8dp below;
                // without one a single 24dp gap keeps the content off the top edge.
                if (title != null) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge,
                        modifier = Modifier.padding(horizontal = 24.dp)
                    )
                    Spacer(Modifier.height(8.dp))
                } else {
                    Spacer(Modifier.height(24.dp))
                }

                if (message != null) {
                    Text(
                        text = message,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(horizontal = 24.dp)
                    )
                    Spacer(Modifier.height(24.dp))
                }

                // onExpandedChange ignores the value it is given and flips the current flag
                // instead, so every anchor interaction toggles the menu.
                ExposedDropdownMenuBox(
                    expanded = isMenuExpanded,
                    onExpandedChange = { isMenuExpanded = !isMenuExpanded },
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    val borderRadius = 6.dp

                    // The read-only field is the menu's anchor and shows the chosen option's text,
                    // or an empty string while option is null. Only its top corners are rounded
                    // (6dp), so the open menu can sit flush below it.
                    TextField(
                        modifier = Modifier
                            .menuAnchor(MenuAnchorType.PrimaryNotEditable, false),
                        value = option?.let { opt -> optionToText(opt) }.orEmpty(),
                        onValueChange = {},
                        readOnly = true,
                        label = textFieldLabel,
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMenuExpanded)
                        },
                        shape = RoundedCornerShape(
                            topStart = borderRadius,
                            topEnd = borderRadius,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        ),
                    )

                    ExposedDropdownMenu(
                        expanded = isMenuExpanded,
                        onDismissRequest = { isMenuExpanded = false },
                    ) {
                        // Picking an entry only updates the local option and closes the menu;
                        // nothing reaches the caller until confirm is pressed, and cancelling
                        // discards the pick.
                        dropDownOptions.forEach { opt ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = optionToText(opt),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                },
                                onClick = {
                                    option = opt
                                    isMenuExpanded = false
                                }
                            )
                        }
                    }
                }

                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // With Arrangement.End the buttons sit at the right, cancel before confirm,
                    // and each is followed by an 8dp spacer, so an 8dp gap also remains after the
                    // last one.
                    if (dismissButtonLabel != null) {
                        TextButton(
                            onClick = onDismiss,
                        ) {
                            Text(
                                text = dismissButtonLabel,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }

                        Spacer(Modifier.width(8.dp))
                    }

                    if (confirmButtonLabel != null) {
                        TextButton(
                            onClick = { onConfirm(option) },
                        ) {
                            Text(
                                text = confirmButtonLabel,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }

                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }
    }

}

/**
 * Lists the selected lessons of one week from top to bottom; tapping a row calls navigateToRoot on
 * the given uiState with that lesson.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonViewSingleWeekRow(
    item: EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem,
    uiState: EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The loop variable shadows the parameter, so inside the loop item is each selected
        // lesson, and that lesson is what navigateToRoot receives.
        for (item in item.selectedLessonItems) {
            SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
                imageAssetId = item.imageAssetId,
                imageRenditions = item.imageRenditions,
                titleText = item.title,
                subtitleText = item.description,
                onClickListener = {
                    uiState.navigateToRoot(item)
                }
            )
        }
    }
}
