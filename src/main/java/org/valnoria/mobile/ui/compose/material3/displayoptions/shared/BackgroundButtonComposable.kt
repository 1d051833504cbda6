/*
 * Invokes BackgroundButton with the selected state, color and click handler captured at
 * construction, and passes on the composer it receives.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.shared

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt

internal class BackgroundButtonComposable(
    private val selected: Boolean,
    private val color: Long,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (ComposerImpl?, Int) -> Unit {
    override fun invoke(
        composer: ComposerImpl?,
        changed: Int
    ) {
        // The flags come from the changed value captured at construction, with its lowest bit set;
        // the changed argument of invoke is not used.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        DraggableListItemKt.BackgroundButton_iJQMabo(
            selected,
            color,
            onClick,
            composer,
            updateChangedFlags,
        )
    }
}
