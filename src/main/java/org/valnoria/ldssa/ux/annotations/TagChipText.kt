/*
 * Draws a tag's name as a single Text for a chip and ends it with an ellipsis when it overflows.
 * The body runs only when the change flags require it or the composer is not skipping. Otherwise
 * the group is skipped and the earlier output is kept.
 */
package org.valnoria.ldssa.ux.annotations

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.model.db.userdata.tag.Tag

class TagChipText(
    private val tag: Tag,
    // 0: centered text at least 24dp wide, otherwise text at most 128dp wide
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Only the low two bits of changed are checked. A value of 0b10 together with a
                // skipping composer is the only case that reuses the previous output.
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    Text(
                        tag.name,
                        Modifier.widthIn(min = 24.dp),
                        0L, 0L,
                        null,
                        null,
                        0L, TextAlign.Center,
                        0L, TextOverflow.Ellipsis,
                        false, 1, 0,
                        null,
                        null,
                        composer,
                        48, 3120, 120316
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 0b11) != 0b10 || !composer.skipping) {
                    // Here textAlign is null, so the text keeps its default alignment instead of
                    // being centered, and names longer than the width cap are cut with the
                    // ellipsis.
                    Text(
                        tag.name,
                        Modifier.widthIn(max = 128.dp),
                        0L, 0L,
                        null,
                        null,
                        0L, null,
                        0L, TextOverflow.Ellipsis,
                        false, 1, 0,
                        null,
                        null,
                        composer,
                        48, 3120, 120828
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
