/*
 * Acts as one two-argument callback for the search screen, with classId choosing the action. Each
 * case casts the untyped arguments to the types it needs, so arguments of the wrong type throw
 * ClassCastException. Any id other than 0 or 1 opens a bottom sheet.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion

class SearchViewModelLambda1(
    private val model: SearchViewModel,
    private val classId: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0 -> {
                val searchFilter = p1 as SearchSubcategory
                // Works on a copy and then assigns a new list. A filter that is already selected
                // is removed, and any other filter is added, so the flow sees a changed value
                // before the search is rerun.
                val selectedSubcategories = model.selectedSubcategoryFlow.value.toMutableList()
                if (selectedSubcategories.contains(searchFilter)) {
                    selectedSubcategories.remove(searchFilter)
                } else {
                    selectedSubcategories.add(searchFilter)
                }
                model.selectedSubcategoryFlow.value = selectedSubcategories
                model.shouldInitiateFullSearch()
            }
            1 -> {
                val searchSuggestion = p1 as GotoSearchSuggestion
                val navigate = p2 as Boolean

                model.viewModelScope.launch { model.goTo(searchSuggestion, navigate) }
            }
            else -> {
                val mode = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val bottomSheetContent = p2 as @Composable () -> Unit

                model.bottomSheetDataFlow.value = BottomSheetUiData(mode, bottomSheetContent)
            }
        }
    }
}
