/*
 * Compose UI for two screens: a dialog that lets the user tick several items from a list, and a
 * row that shows one note search result. The state-based dialog overload forwards to the full
 * overload with a fixed title and no subtitle. The full overload keeps a working selection list
 * that each row click toggles, and it hands a snapshot of that list to the confirm callback. The
 * search-result row formats the note's date and shows the title, the match count, the date and the
 * snippet, with a highlight when the row is the current selection.
 */
package org.valnoria.mobile.ui.compose

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.OffsetDateTime
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.search.searchpreviewnote.NoteSearchResult
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogUiState

@Composable
fun MultiSelectDialog(
    dialogUiState: MultiSelectDialogUiState,
) {
    // The title always comes from the rca_filters resource and no subtitle is shown; each callback
    // only forwards to the matching member of dialogUiState.
    MultiSelectDialog(
        allItems = dialogUiState.allItems,
        selectedItems = dialogUiState.selectedItems,
        title = stringResource(R.string.rca_filters),
        subtitle = null,
        confirmButtonText = dialogUiState.confirmButtonText,
        onConfirmButtonClicked = { dialogUiState.onConfirm(it) },
        dismissButtonText = dialogUiState.dismissButtonText,
        onDismissButtonClicked = { dialogUiState.onDismiss() },
        onDismissRequest = { dialogUiState.onDismissRequest() },
    )
}

/**
 * remember has no keys, so the working list is seeded from selectedItems only once. Passing a
 * different selectedItems later does not reset it while the dialog stays in composition.
 */
@Composable
fun MultiSelectDialog(
    allItems: List<MultiSelectDataItem>,
    selectedItems: List<MultiSelectDataItem>,
    title: String,
    subtitle: String?,
    confirmButtonText: @Composable () -> String,
    onConfirmButtonClicked: (List<MultiSelectDataItem>) -> Unit,
    dismissButtonText: @Composable () -> String,
    onDismissButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    properties: DialogProperties = DialogProperties(),
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation
) {
    // working copy of the selection, handed back only on confirm
    val selectedItemsState = remember { selectedItems.toMutableStateList() }

    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Surface(
            shape = AlertDialogDefaults.shape,
            color = backgroundColor,
            tonalElevation = tonalElevation
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(text = title, style = MaterialTheme.typography.headlineSmall)
                if (subtitle != null) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
                }
                // weight with fill = false lets a short list take only the height it needs, while
                // a long list scrolls inside the space left over and the button row stays on
                // screen.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    // A row counts as selected when an item equal to it is in the working list, so
                    // selection depends on MultiSelectDataItem equality. For example, if two equal
                    // items appear in allItems, both show as checked together.
                    items(allItems) { item ->
                        MultiSelectDialogItem(
                            multiSelectDataItem = item,
                            selected = selectedItemsState.contains(item),
                            onSelect = { selectedItem ->
                                if (selectedItemsState.contains(selectedItem)) {
                                    // Taking an item out removes only its first equal entry.
                                    selectedItemsState.remove(selectedItem)
                                } else {
                                    selectedItemsState.add(selectedItem)
                                }
                            }
                        )
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Dismiss passes nothing back, so any toggles made since the dialog opened are
                    // dropped.
                    TextButton(onClick = onDismissButtonClicked) {
                        Text(text = dismissButtonText())
                    }
                    // toList copies the state list, so the callback gets a plain list rather than
                    // the live state that later toggles would change.
                    TextButton(onClick = { onConfirmButtonClicked(selectedItemsState.toList()) }) {
                        Text(text = confirmButtonText())
                    }
                }
            }
        }
    }
}

@Composable
fun MultiSelectDialogItem(
    multiSelectDataItem: MultiSelectDataItem,
    selected: Boolean,
    onSelect: (multiSelectDataItem: MultiSelectDataItem) -> Unit,
) {
    // The whole row is the click target. With the Checkbox role, accessibility services announce
    // the row as a checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp)
            .selectable(
                selected = selected,
                onClick = { onSelect(multiSelectDataItem) },
                role = Role.Checkbox
            ),
        verticalAlignment = Alignment.Top,
    ) {
        // onCheckedChange is null, so the checkbox takes no clicks of its own. A tap on it goes to
        // the row's selectable and toggles once.
        Checkbox(
            modifier = Modifier,
            checked = selected,
            onCheckedChange = null,
        )

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = multiSelectDataItem.text(),
            maxLines = 3,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun NoteSearchResult(
    noteSearchResult: NoteSearchResult,
    isCurrentSelection: Boolean,
    onNoteClicked: () -> Unit
) {
    val context = LocalContext.current
    // The timestamp is OffsetDateTime.now().i(lastModified) converted to epoch milliseconds and
    // formatted in the device locale. The flags ask for an abbreviated weekday, the date, the year
    // and an abbreviated month.
    val date = DateUtils.formatDateTime(
        context,
        OffsetDateTime.now().i(noteSearchResult.lastModified).toInstant().toEpochMilli(),
        DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH
    )

    Row(verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onNoteClicked)
            .then(if (isCurrentSelection) Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape) else Modifier)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()) {
                // A null title shows as empty text. The 0.9 width leaves the remaining tenth of
                // the row for the match-count badge.
                HtmlText(
                    text = noteSearchResult.title?.fromHtml() ?: "",
                    modifier = Modifier.fillMaxWidth(.9f),
                    style = MaterialTheme.typography.bodyLarge
                )

                // The badge color is the opposite of the row's. An unselected row has no
                // background, so the badge uses surfaceVariant. A selected row is surfaceVariant,
                // so the badge uses surface and still stands out.
                val backgroundColor =
                    if (!isCurrentSelection)
                        MaterialTheme.colorScheme.surfaceVariant
                    else
                        MaterialTheme.colorScheme.surface

                Text(
                    text = noteSearchResult.searchMatchInfoCount.toString(),
                    modifier = Modifier
                        .background(backgroundColor, CircleShape)
                        .padding(horizontal = 3.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon has an empty content description, and the date text next to it carries
                // the meaning.
                Icon(imageVector = Icons.Default.Event, "", modifier = Modifier.size(16.dp))
                Text(text = date, modifier = Modifier.padding(start = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
            // A null snippet shows as empty text, and the bottom padding spaces this result from
            // the next row.
            HtmlText(
                text = noteSearchResult.snippet?.fromHtml() ?: "",
                modifier = Modifier.padding(bottom = 8.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
