/*
 * Handles a click on a content-item suggestion by moving the suggestion list back to its top and
 * handing the item to the dialog state.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LinkSelectItemClickAction(
    val scope: CoroutineScope,
    val uiState: LinkDialogInternalUiState,
    val item: LinkDialogSearchSuggestionsUiModel.ContentItem,
    val listState: LazyListState,
) : () -> Unit {

    override fun invoke() {
        // scrollToItem suspends, so it runs in a launched coroutine, and the click callback below
        // fires without waiting for the scroll.
        scope.launch {
            listState.scrollToItem(0)
        }

        uiState.onContentItemSuggestionClick(item)
    }
}
