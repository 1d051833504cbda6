/*
 * Shows the current date option as a filter chip with a calendar icon, read from a StateFlow
 * collected with lifecycle awareness. The chip counts as selected whenever the date type is
 * anything other than ANY. Its label is that option's string resource. Clicks are only passed on
 * to the caller's callback, and any follow-up is left to the caller.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.date

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.SearchFilterDateType

@Composable
internal fun DateRangeFilterChip(
    dateFilter: StateFlow<DateFilter>,
    onDateRangeFilterChipClick: () -> Unit,
) {
    val dateFilterValue by dateFilter.collectAsStateWithLifecycle()

    // For example, a date type of ANY leaves the chip unselected, while any other entry shows it
    // highlighted.
    FilterChip(
        selected = dateFilterValue.dateType != SearchFilterDateType.ANY,
        onClick = { onDateRangeFilterChipClick() },
        label = {
            Text(
                text = stringResource(dateFilterValue.dateType.stringResId),
            )
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Rounded.CalendarMonth,
                contentDescription = null,
                modifier = Modifier.size(FilterChipDefaults.IconSize),
            )
        },
        shape = MaterialTheme.shapes.small,
    )
}
