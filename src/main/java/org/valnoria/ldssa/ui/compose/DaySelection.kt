/*
 * Provides a weekday picker: a row of seven round letter toggles, Monday first through Sunday,
 * with an optional "daily" checkbox row, a title and a footer. DaySelection keeps its own copy of
 * the selection, seeded from the daysOfWeek argument. Each tap builds a new SelectedDaysOfWeek
 * value, stores it in that copy and then passes the whole value to selectionChanged.
 * DaySelectionToggle keeps no selection of its own. It only draws the selected flag it is given
 * and reports the flipped value upward.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import kotlinx.datetime.DayOfWeek
import org.valnoria.ldssa.R
import org.valdaza.mobile.commons.date.DaysOfWeekUtil
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

/**
 * Title and footer are composable lambdas so they can read string resources. A null result from
 * either one means no Text is emitted for it.
 */
@Composable
fun DaySelection(
    daysOfWeek: SelectedDaysOfWeek,
    selectionChanged: (SelectedDaysOfWeek) -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable () -> String? = { null },
    showDaily: Boolean,
    footer: @Composable () -> String? = { null },
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
) {
    // The remember has no key, so daysOfWeek only sets the starting value. If a caller later
    // passes a different daysOfWeek, it does not replace the state while this composable stays in
    // the composition.
    var state by remember { mutableStateOf(daysOfWeek) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The title gets padding on the start, top and end sides only. The checkbox row or the
        // spacer below supplies the gap under it.
        title()?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // When showDaily is false the whole daily row is left out, so the only way to select every
        // day is one toggle at a time.
        if (showDaily) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 0.dp)
                    .clickable {
                        // Tapping the row flips the whole week: when not isDaily it selects
                        // all seven days, otherwise it resets to SelectedDaysOfWeek(). For example,
                        // with only Monday and Wednesday set, one tap sets all seven.
                        state = if (!state.isDaily()) SelectedDaysOfWeek(true, true, true, true, true, true, true) else SelectedDaysOfWeek()
                        selectionChanged(state)
                    },
            ) {
                // The checkbox's checked mark comes from state.isDaily() rather than from a stored
                // flag, so it follows changes made through the single-day toggles too.
                // onCheckedChange uses the requested value it: true selects all seven days, and
                // false falls back to SelectedDaysOfWeek().
                Checkbox(
                    checked = state.isDaily(),
                    onCheckedChange = {
                        state = if (it) SelectedDaysOfWeek(true, true, true, true, true, true, true) else SelectedDaysOfWeek()
                        selectionChanged(state)
                    },
                )
                Text(
                    text = stringResource(R.string.study_plan_daily),
                    modifier = Modifier.padding(horizontal = 8.dp),
                )
            }
        } else {
            // The spacer keeps the day toggles the same distance below the title when the daily
            // row is hidden.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Every toggle reads its own field of state and writes it back through copy. A toggle's
        // position in this row is therefore tied to the DayOfWeek letter it shows and to the field
        // it changes; these three must stay in step.
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        ) {
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.MONDAY),
                selected = state.monday,
            ) {
                // State is assigned before selectionChanged is called, so the callback receives
                // the new value. For example, starting from only Monday, tapping the Tuesday
                // circle reports Monday and Tuesday.
                state = state.copy(monday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.TUESDAY),
                selected = state.tuesday,
            ) {
                state = state.copy(tuesday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.WEDNESDAY),
                selected = state.wednesday,
            ) {
                state = state.copy(wednesday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.THURSDAY),
                selected = state.thursday,
            ) {
                state = state.copy(thursday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.FRIDAY),
                selected = state.friday,
            ) {
                state = state.copy(friday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SATURDAY),
                selected = state.saturday,
            ) {
                state = state.copy(saturday = it)
                selectionChanged(state)
            }
            DaySelectionToggle(
                text = DaysOfWeekUtil.getDayOfWeekSingleLetter(DayOfWeek.SUNDAY),
                selected = state.sunday,
            ) {
                state = state.copy(sunday = it)
                selectionChanged(state)
            }
        }
        // The footer has a smaller top padding than the title, 8dp against 16dp, because it
        // follows the toggle row directly.
        footer()?.let {
            Text(
                text = it,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            )
        }
    }
}

/**
 * Draws one day as a filled or outlined circle. A tap calls onSelectedChange(!selected), so the
 * new value comes from the caller's flag, not from anything stored here.
 */
@Composable
fun DaySelectionToggle(
    text: String,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    val surface = MaterialTheme.colorScheme.surface
    // The two colours swap with selection. Selected draws a primary fill with surface-coloured
    // text and border; unselected draws a surface fill with primary text and border.
    val backgroundColor = if (selected) primary else surface
    val foregroundColor = if (selected) surface else primary
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.size(44.dp),
    ) {
        // The 40dp circle sits centred in the 44dp outer box. This leaves room around each circle
        // so that neighbouring toggles do not touch.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp)
                .background(backgroundColor, shape = CircleShape)
                .border(width = 0.5.dp, color = foregroundColor, shape = CircleShape)
                .clip(CircleShape)
                .wrapContentSize(),
        ) {
            // maxLines = 1 keeps the day label on one line inside the fixed-size circle.
            Text(
                text = text,
                color = foregroundColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Larger circular touch target laid over the visible toggle
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .clickable { onSelectedChange(!selected) },
        )
    }
}
