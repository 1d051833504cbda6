/*
 * Groups the search bar's text state and a mutable cursor-to-end flag with the callbacks the bar
 * calls for edits, back, search, clear and cursor moves.
 */
package org.valnoria.ldssa.ux.search

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class SearchBarUiState(
    val searchTextFlow: StateFlow<String>,
    val cursorToEndFlow: MutableStateFlow<Boolean>,
    val onValueChange: (String) -> Unit,
    val onBackClick: () -> Unit,
    val onSearchClick: () -> Unit,
    val onClearClick: () -> Unit,
    val setCursorToEnd: (Boolean) -> Unit,
)
