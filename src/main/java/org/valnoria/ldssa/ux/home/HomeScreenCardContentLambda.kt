/*
 * Wraps a ComposableLambda as a function of scope, Composer and changed flags; classId picks
 * whether the scope is dropped or forwarded, and both branches call skipToGroupEnd when
 * shouldExecute declines.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("FunctionName", "unused")
class HomeScreenCardContentLambda(val classId: Int, val content: ComposableLambda): Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (classId) {
            // ElevatedCard content: the ColumnScope receiver is not passed on
            0, 1 -> {
                // With changed 0b10000 the masked value equals 0b10000, so shouldExecute may skip;
                // 0b10001 sets the low bit and forces the body to run.
                if (composer.shouldExecute(changed and 0b10001 != 0b10000, changed and 0b0001)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Content taking PaddingValues, tracked for changes
            else -> {
                var dirty = changed
                // Zero in bits 1-2 means the scope's state is unknown, so the composer compares
                // it: 0b0100 if changed, else 0b0010.
                if (changed and 0b0110 == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 0b0100 else 0b0010)
                }
                // Example: changed 0b10000 with an unchanged scope gives dirty 0b10010, which
                // matches the mask, so the body may be skipped.
                if (composer.shouldExecute(dirty and 0b10011 != 0b10010, dirty and 0b0001)) {
                    content.invoke(scope, composer, dirty and 0b1110)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
