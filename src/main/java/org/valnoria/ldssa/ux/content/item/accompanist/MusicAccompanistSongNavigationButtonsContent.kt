/*
 * Composable wrapper that forwards its UI state, page index, modifier, page count and previous and
 * next page callbacks, unchanged and in order, to SongNavigationButtons.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MusicAccompanistSongNavigationButtonsContent(
    private val state: MusicAccompanistUiState,
    private val pageIndex: Int,
    private val modifier: Modifier,
    private val pageCount: Int,
    private val onPreviousPage: () -> Unit,
    private val onNextPage: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SongNavigationButtons(state, pageIndex, modifier, pageCount, onPreviousPage, onNextPage)
    }
}
