/*
 * Renders one of three composable bodies chosen by classId: the date range sheet bound to the
 * shared state, AdvancedSearchFilters, or AdvancedSearchSubfilters. AdvancedSearchFiltersLambda4
 * wraps the classId 0 case in the composable it hands to setBottomSheetData.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.ldssa.ux.search.advancedsearchfilters.AdvancedSearchFilters
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateFilter
import org.valnoria.ldssa.ux.search.advancedsearchfilters.date.DateRangeBottomSheetContent
import org.valnoria.seescore.AdvancedSearchSubfilters

// classId 0: date bottom sheet content, 1: advanced filters, otherwise: advanced subfilters
class AdvancedSearchFiltersLambda0(val state: SearchFiltersUiState, val classId: Int) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // remember keyed on state keeps one date-option callback across recompositions and
                // builds a new one only when a different state object arrives.
                val onDateOptionClicked = remember(state) { AdvancedSearchFiltersLambda2(state, 0) }
                @Suppress("UNCHECKED_CAST")
                DateRangeBottomSheetContent(state.selectedDateFilterFlow as StateFlow<DateFilter>, onDateOptionClicked)
            }

            1 -> {
                AdvancedSearchFilters(state)
            }

            else -> {
                AdvancedSearchSubfilters(state)
            }
        }
    }
}
