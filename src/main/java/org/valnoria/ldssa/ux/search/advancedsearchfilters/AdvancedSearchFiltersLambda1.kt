/*
 * Composable wrapper that draws CategoryFilterBottomSheetContent for a fixed category list and the
 * shared state. AdvancedSearchFiltersLambda2 builds it with classId 0 as the body of the
 * collections bottom sheet.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.search.SearchCategory
import org.valnoria.ldssa.ux.search.advancedsearchfilters.category.CategoryFilterBottomSheetContent

class AdvancedSearchFiltersLambda1(
    val searchCategories: List<SearchCategory>,
    val state: SearchFiltersUiState,
    val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                CategoryFilterBottomSheetContent(searchCategories, state)
            }

            else -> {
                CategoryFilterBottomSheetContent(searchCategories, state)
            }
        }
    }
}
