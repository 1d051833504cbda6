/*
 * Zero-argument click handler that maps classId to one SearchFiltersUiState action:
 * setExactPhraseSearchEnabled, the speaker or topic chip click, or, for any other id, opening the
 * date bottom sheet.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.R

class AdvancedSearchFiltersLambda4(val state: SearchFiltersUiState, val classId: Int) : Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.setExactPhraseSearchEnabled()
            }

            1 -> {
                state.onSpeakerFilterChipClick()
            }

            2 -> {
                state.setExactPhraseSearchEnabled()
            }

            3 -> {
                state.onTopicFilterChipClick()
            }

            else -> {
                // The sheet body is AdvancedSearchFiltersLambda0 with classId 0, which draws
                // DateRangeBottomSheetContent.
                val content: @Composable () -> Unit = { AdvancedSearchFiltersLambda0(state, 0)() }
                state.setBottomSheetData(R.string.search_date, content)
            }
        }
    }
}
