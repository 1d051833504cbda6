/*
 * Provides reusable Compose UI pieces: a time picker dialog, help tip search result rows and their
 * scrolling list, and a chip that counts selected topic filters. The dialog keeps the picker state
 * itself and hands only the chosen hour and minute to its confirm callback, so callers never
 * handle the state object. Each tip row is drawn from one HelpTipSearchResult, and the list passes
 * one click callback down to every row. The filter chip reads its value from a StateFlow the
 * caller owns and only reports taps back.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

/**
 * Based on [TimePickerDialog] but includes a Cancel button as well as passing on the [TimePickerState]
 *
 * @param title the title to be displayed in the time picker dialog
 * @param onDismissRequest lambda to be invoked when the dialog is dismissed
 * @param onConfirm lambda to be invoked when the confirm button is pressed
 * @param confirmButtonText the text to be displayed in the confirm button
 * @param properties typically platform specific properties to further configure the dialog
 * @param containerColor the container color for the dialog
 * @param tonalElevation the tonal elevation of the dialog
 */
@Composable
@ExperimentalMaterial3Api
fun TimePickerDialog(
    title: String,
    onDismissRequest: () -> Unit,
    initialHour: Int,
    initialMinute: Int,
    confirmButtonText: String,
    onConfirm: (hour: Int, minute: Int) -> Unit,
    cancelButtonText: String,
    onCancel: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation
) {
    // The initial hour and minute are only read when this state is first remembered, so later
    // changes to them do not move the picker. The 12-hour clock is fixed here whatever the device
    // setting.
    val timePickerState = rememberTimePickerState(
        initialHour = initialHour,
        initialMinute = initialMinute,
        is24Hour = false
    )

    // The dialog never hides itself: back presses and outside taps call onDismissRequest, and the
    // Cancel button calls onCancel, so the caller must stop composing this dialog in both.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = tonalElevation,
            color = containerColor,
        ) {
            // The top and bottom padding is applied before fillMaxWidth and the side padding after
            // it, so the content keeps a 24dp inset on each side of the full width.
            Column(
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 20.dp,
                    )
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = title,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Spacer(Modifier.height(20.dp))
                androidx.compose.material3.TimePicker(
                    state = timePickerState, modifier = Modifier.fillMaxWidth(),
                    // the dialog surface provides the background
                    colors = TimePickerDefaults.colors(containerColor = Color.Transparent)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onCancel) { Text(cancelButtonText) }
                    // The hour and minute are read from the state only when the button is pressed,
                    // so the confirm callback gets the time shown on screen at that moment.
                    TextButton(onClick = {
                        onConfirm(timePickerState.hour, timePickerState.minute)
                    }) { Text(confirmButtonText) }
                }
            }
        }
    }
}

@Composable
fun TipSearchResult(
    tip: HelpTipSearchResult,
    onTipClick: (HelpTipSearchResult) -> Unit,
) {
    // STANDARD tips get 8dp of vertical padding inside the card and other types get none. The
    // card's Box has no content, so this padding alone sets the card's height, 16dp for STANDARD.
    val cardPadding = if (tip.type == HelpTipCollectionType.STANDARD) PaddingValues(vertical = 8.dp) else PaddingValues(0.dp)

    // The clickable modifier comes before the padding, so the padded area also responds to taps.
    // The minimum intrinsic height makes the row only as tall as its tallest child needs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTipClick(tip) }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card {
            Box(modifier = Modifier.padding(cardPadding))
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = tip.title.htmlToAnnotatedString(),
                modifier = Modifier,
                style = MaterialTheme.typography.titleLarge,
            )

            // A null description shows no second line. A long one is cut to two lines and ends
            // with an ellipsis.
            tip.description?.let { description ->
                Text(
                    text = description.htmlToAnnotatedString(),
                    modifier = Modifier,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
fun TipSearchResultList(
    tipResults: List<HelpTipSearchResult>,
    onTipClick: (HelpTipSearchResult) -> Unit,
) {
    // Items have no key, so the list tracks rows by position. The single contentType lets any
    // row's composition be reused for any other tip.
    LazyColumn {
        items(
            items = tipResults,
            contentType = { "TipItem" }
        ) { tip ->
            TipSearchResult(
                tip = tip,
                onTipClick = onTipClick,
            )
        }
    }
}

@Composable
fun TopicFilterChip(
    stateFlow: StateFlow<List<*>>,
    onTopicFilterChipClick: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Only the list's size is used, so the
    // element type does not matter.
    val selectedTopicFilters by stateFlow.collectAsStateWithLifecycle()
    val selected = selectedTopicFilters.isNotEmpty()

    // The chip is selected when at least one filter is chosen, and its label shows the count, so
    // an empty list shows an unselected chip labelled 0. The arrow icon has no content
    // description, so accessibility services skip it.
    FilterChip(
        selected = selected,
        onClick = { onTopicFilterChipClick() },
        label = { Text(text = selectedTopicFilters.size.toString()) },
        trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
        shape = MaterialTheme.shapes.small,
    )
}
