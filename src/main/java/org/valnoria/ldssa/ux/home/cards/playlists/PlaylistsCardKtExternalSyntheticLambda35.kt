/*
 * Redraw callback that draws an image grid. classId 0 uses the PlaylistsCardKt version and any
 * other value uses the StudyPlansCardKt version, passing the same modifier, images, height
 * listener, changed value and defaults mask.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt

class PlaylistsCardKtExternalSyntheticLambda35(val modifier: Modifier, val images: List<*>, val onHeightChanged: Function1<Dp, Unit>?, val changed: Int, val defaults: Int, val classId: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // Bit 1 is added to the stored changed value, so 4 becomes 5 and 5 stays 5. The defaults
        // mask is passed through unchanged.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        when (classId) {
            0 -> PlaylistsCardKt.GridItemImageGrid(modifier, images, onHeightChanged, composer, updateChangedFlags, defaults)
            else -> StudyPlansCardKt.GridItemImageGrid(modifier, images, onHeightChanged, composer, updateChangedFlags, defaults)
        }
    }
}
