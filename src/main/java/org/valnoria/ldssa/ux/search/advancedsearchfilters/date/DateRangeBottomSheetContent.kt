/*
 * Renders every date option as a radio row and checks the one that matches the current filter's
 * date type. The filter arrives as a StateFlow collected with lifecycle awareness, so the checked
 * row moves whenever the flow emits. Selection is not stored here. A tap on the row or on its
 * radio button goes to the caller's callback, and the caller must update the flow for the check to
 * change.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.SearchFilterDateType

@Composable
internal fun DateRangeBottomSheetContent(
    dateFilter: StateFlow<DateFilter>,
    onDateOptionSelected: (SearchFilterDateType) -> Unit,
) {
    val dateFilterValue by dateFilter.collectAsStateWithLifecycle()

    LazyColumn {
        // one selectable row per date option
        items(SearchFilterDateType.entries.toTypedArray()) { selectionOption ->
            ListItem(
                headlineContent = {
                    Text(
                        text = stringResource(selectionOption.stringResId),
                    )
                },
                leadingContent = {
                    RadioButton(
                        selected = dateFilterValue.dateType == selectionOption,
                        onClick = { onDateOptionSelected(selectionOption) },
                    )
                },
                modifier = Modifier.clickable { onDateOptionSelected(selectionOption) },
            )
        }
        // Adds 16 dp of blank space after the last option row.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
