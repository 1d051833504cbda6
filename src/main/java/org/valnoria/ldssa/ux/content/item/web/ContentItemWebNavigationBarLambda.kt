/*
 * Supplies a row-scoped composable body for the web content navigation bar that emits no content.
 * When the composer allows it, it skips its own group.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl

class ContentItemWebNavigationBarLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val navigationBarScope = p1 as RowScope
        val composer = p2 as ComposerImpl
        val changed = (p3 as Number).toInt()
        // The mask 0x11 checks two bits, and a result of 16 means bit 4 is set and bit 0 is clear.
        // Either branch draws nothing.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
