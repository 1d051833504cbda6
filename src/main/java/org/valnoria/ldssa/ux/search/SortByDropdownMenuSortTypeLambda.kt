/*
 * Turns a SearchUiState into a one-argument callback that passes each chosen SearchSortType on to
 * onSortTypeChanged and returns Unit.
 */
package org.valnoria.ldssa.ux.search

import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.valnoria.ldssa.shared.model.domain.type.SearchSortType

// Forwards the chosen sort type; every classId does the same.
internal class SortByDropdownMenuSortTypeLambda(
    private val state: SearchUiState,
    private val classId: Int,
) : Function1<SearchSortType, Unit> {
    /**
     * The state is fixed when the instance is built, and any classId, including values above 7,
     * makes the same single call with p1.
     */
    override fun invoke(p1: SearchSortType): Unit {
        when (classId) {
            0 -> {
                state.onSortTypeChanged(p1)
            }
            1 -> {
                state.onSortTypeChanged(p1)
            }
            2 -> {
                state.onSortTypeChanged(p1)
            }
            3 -> {
                state.onSortTypeChanged(p1)
            }
            4 -> {
                state.onSortTypeChanged(p1)
            }
            5 -> {
                state.onSortTypeChanged(p1)
            }
            6 -> {
                state.onSortTypeChanged(p1)
            }
            7 -> {
                state.onSortTypeChanged(p1)
            }
            else -> {
                state.onSortTypeChanged(p1)
            }
        }
    }
}
