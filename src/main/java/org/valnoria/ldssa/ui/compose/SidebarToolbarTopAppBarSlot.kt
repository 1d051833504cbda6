/*
 * Adapts an optional row-scoped content lambda into a composable slot that either runs that
 * content or emits an empty group. The classId fixed at construction only selects which pair of
 * group keys is used. Otherwise the three branches of invoke are identical: each resolves the
 * changed bits, asks the composer whether to run, then opens and closes exactly one group.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl

// Optional TopAppBar slot; classId selects the group keys of the calling site.
class SidebarToolbarTopAppBarSlot(
    val content: ((RowScope, ComposerImpl, Int) -> Unit)?,
    val classId: Int,
) : (RowScope, ComposerImpl, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: ComposerImpl, changed: Int) {
        // Any classId other than 0 or 1 falls through to the else branch.
        when (classId) {
            0 -> {
                var changed = changed
                // If bits 1 and 2 are both clear, the composer is asked whether rowScope changed,
                // and 0b100 is set when it did and 0b010 when it did not. For example, changed = 0
                // with an unchanged scope becomes 0b010.
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composer.changed(rowScope)) {
                        0b0100
                    } else {
                        0b0010
                    }
                }

                // The body is skipped only when the masked value is exactly 0b10010. For changed =
                // 0b010 the mask yields 0b10, so the body runs.
                if (composer.shouldExecute((changed and 0b10011) != 0b10010, changed and 1)) {
                    val function = content
                    if (function != null) {
                        // Both branches open a group with a distinct key before the shared
                        // end(false), so present and absent content sit in different groups and
                        // the start and end calls stay balanced.
                        composer.startReplaceGroup(-347476371)
                        // Only bits 1 to 3 of the resolved flags are passed on to the content.
                        function(rowScope, composer, changed and 0b1110)
                    } else {
                        composer.startReplaceGroup(-349224554)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                var changed = changed
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composer.changed(rowScope)) {
                        0b0100
                    } else {
                        0b0010
                    }
                }

                if (composer.shouldExecute((changed and 0b10011) != 0b10010, changed and 1)) {
                    val function = content
                    if (function != null) {
                        composer.startReplaceGroup(824255168)
                        function(rowScope, composer, changed and 0b1110)
                    } else {
                        composer.startReplaceGroup(-217893567)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var changed = changed
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composer.changed(rowScope)) {
                        0b0100
                    } else {
                        0b0010
                    }
                }

                if (composer.shouldExecute((changed and 0b10011) != 0b10010, changed and 1)) {
                    val function = content
                    if (function != null) {
                        composer.startReplaceGroup(-473404811)
                        function(rowScope, composer, changed and 0b1110)
                    } else {
                        composer.startReplaceGroup(-474787938)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
