/*
 * Draws the app bar menu into the scaffold's row from a list held in snapshot state, and every
 * classId runs the same code. Reading state.value during composition ties this content to that
 * state, so a new list causes it to be drawn again.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt

// Shows the app bar menu items held in the given state.
class TagsScreenLambda12(
    state: MutableState<*>,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stored as a read-only State view, and nothing in this class writes to it.
     */
    private val state: State<*> = state

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (classId) {
            0, 1, 2, 3, 4, 5 -> {
                val `$this$MainAppScaffoldWithNavBar` = p0 as RowScope
                val `$composer` = p1 as ComposerImpl
                val `$changed` = p2 as Int
                // Mask 0x11 keeps bits 0 and 4. Flags of 16 give 16, which allows the menu to be
                // skipped, while 17 gives 17 and draws it.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    AppBarMenuKt.AppBarMenu(state.value as List<Any?>, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                val `$this$MainAppScaffoldWithNavBar` = p0 as RowScope
                val `$composer` = p1 as ComposerImpl
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    AppBarMenuKt.AppBarMenu(state.value as List<Any?>, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
