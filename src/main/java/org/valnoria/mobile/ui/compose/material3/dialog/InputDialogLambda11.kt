/*
 * Draws a text-button label by rendering the stored text with Text_Nvy7gAk. When enabled is true
 * it uses the stored packed color. When enabled is false it uses the same color at alpha 0.38. The
 * whole call is skipped when the composer declines to run it.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color

internal class InputDialogLambda11(
    private val classId: Int,
    private val color: Long,
    private val text: String,
    private val enabled: Boolean,
) : Function3<RowScope, ComposerImpl, Int, Unit> {
    override fun invoke(
        `$this$TextButton`: RowScope,
        `$composer`: ComposerImpl,
        `$changed`: Int
    ) {
        // The first argument is false only when bits 0x11 of $changed equal exactly 16. When
        // shouldExecute declines, the else branch skips the group and the earlier label stays.
        if (`$composer`.shouldExecute(`$changed` and 0x00000011 != 16, `$changed` and 1)) {
            Text_Nvy7gAk(
                text,
                null,
                if (enabled) {
                    color
                } else {
                    // The packed Long is wrapped as a Color, given alpha 0.38 and unpacked again.
                    // An opaque color therefore comes out as the same hue at 38 percent opacity.
                    Color(color.toULong()).copy(alpha = 0.38f).value.toLong()
                },
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                262138
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
