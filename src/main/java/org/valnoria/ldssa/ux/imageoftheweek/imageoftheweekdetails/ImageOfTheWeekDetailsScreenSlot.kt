/*
 * Supplies two composable slot bodies for the details screen from one function object. When
 * classId is 0, it draws the app bar menu from the state's items. Any other value draws the
 * details content. Both paths either emit their content or skip to the group end, depending on the
 * change flags.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu

class ImageOfTheWeekDetailsScreenSlot(
    private val state: ImageOfTheWeekDetailsUiState,
    private val classId: Int,
) : (Any?, ComposerImpl, Int) -> Unit {
    override fun invoke(p1: Any?, composer: ComposerImpl, changed: Int) {
        when(classId) {
            // The cast throws ClassCastException if the slot gets anything but a RowScope; the
            // scope is not used after that.
            0 -> {
                (p1 as RowScope)
                // Skip the content when recomposition is not required
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    AppBarMenu(state.appBarMenuItems)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                (p1 as PaddingValues)
                // The first argument is false when the masked bits equal 16: for changed = 0x10
                // the masked value is 16, while for 0x11 it is 17, which gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ImageOfTheWeekDetailsContent(state)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
