/*
 * Composable wrapper that chooses which page body to draw from classId. It passes the same pager
 * state, modifier, dismiss and page-selection callbacks, UI state and highlight flag to whichever
 * body it picks.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MusicAccompanistPageContent(
    private val state: MusicAccompanistUiState,
    private val pagerState: PagerState,
    private val highlighted: Boolean,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val onPageSelected: (Int) -> Unit,
    private val classId: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 0 selects SheetMusic. 1 and every other value select MusicPdfAccompanistPage, so any
        // classId other than 0 renders the PDF page. Both bodies take the same arguments in the
        // same order: pagerState, modifier, onDismiss, onPageSelected, state, highlighted.
        when (classId) {
            0 -> {
                SheetMusic(
                    this.pagerState,
                    this.modifier,
                    this.onDismiss,
                    this.onPageSelected,
                    this.state,
                    this.highlighted
                )
            }

            1 -> {
                MusicPdfAccompanistPage(
                    this.pagerState,
                    this.modifier,
                    this.onDismiss,
                    this.onPageSelected,
                    this.state,
                    this.highlighted
                )
            }

            else -> {
                MusicPdfAccompanistPage(
                    this.pagerState,
                    this.modifier,
                    this.onDismiss,
                    this.onPageSelected,
                    this.state,
                    this.highlighted
                )
            }
        }
    }

}
