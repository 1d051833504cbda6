/*
 * Click handler for the search bar: classId 0 calls state.onBackClick, and any other value calls
 * state.onClearClick.
 */
package org.valnoria.ldssa.ui.compose

import org.valnoria.ldssa.ux.search.SearchBarUiState

class SearchBarTextFieldLambda3(
    val state: SearchBarUiState,
    val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> state.onBackClick.invoke()
            else -> state.onClearClick.invoke()
        }
    }
}
