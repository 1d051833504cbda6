/*
 * Composable body that renders a part of the search UI from searchUiState, passing the composer
 * through. Variant 0 shows SearchBottomSheet. Any other value shows SortByDropdownMenu. Each
 * branch computes its flags from 1 rather than from the incoming value.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

class SearchMainScreenLambda19(
    val searchUiState: SearchUiState,
    changed: Int,
    val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, i: Int) {
        when (variant) {
            0 -> {
                val changedFlags = updateChangedFlags(1)
                SearchBottomSheet(searchUiState, composer, changedFlags)
            }
            else -> {
                val changedFlags2 = updateChangedFlags(1)
                SortByDropdownMenu(searchUiState, composer, changedFlags2)
            }
        }
    }
}
