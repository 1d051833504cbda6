/*
 * Keeps a help UI state and its changed flags so the composer can rerun HelpItemsCard for id 0 or
 * HelpMainScreen otherwise.
 */
package org.valnoria.ldssa.ux.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the matching composable when its recompose scope is invalidated
class HelpItemsCardContent(
    private val uiState: HelpUiState,
    private val changed: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        when (classId) {
            // The stored flags get their lowest bit set before updateChangedFlags, and the force
            // argument is ignored.
            0 -> HelpItemsCard(uiState, composer, updateChangedFlags(changed or 1))
            else -> HelpMainScreen(uiState, composer, updateChangedFlags(changed or 1))
        }
    }
}
