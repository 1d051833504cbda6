/*
 * One-argument callback whose argument meaning depends on classId: a SearchFilterDateType
 * forwarded to setDateOption, or a category list used to open the collections bottom sheet. The
 * date sheet in AdvancedSearchFiltersLambda0 uses a classId 0 instance as its option click
 * handler.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.ux.search.SearchFilterDateType

// classId 0: a date option was chosen, otherwise: show the collections bottom sheet for the given categories
class AdvancedSearchFiltersLambda2(val state: SearchFiltersUiState, val classId: Int) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (classId) {
            0 -> {
                state.setDateOption(param1 as SearchFilterDateType)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val searchCategories = param1 as List<SearchCategory>
                // The sheet body captures this list rather than a flow, so categories emitted
                // later do not reach this content.
                val content: @Composable () -> Unit = { AdvancedSearchFiltersLambda1(searchCategories, state, 0)() }
                state.setBottomSheetData(R.string.search_advanced_collections, content)
            }
        }
    }
}
