/*
 * Redraw callback that re-invokes MediumGridItem_FHprtrg with its captured modifier, images,
 * count, title, color and click handler.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

class PlaylistsCardKtExternalSyntheticLambda37(val modifier: Modifier, val images: List<*>, val itemCount: Int, val title: String, val color: Long, val onClick: Function0<Unit>, val changed: Int, val defaults: Int) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // Sets bit 1 on the captured changed value, so 6 becomes 7. changedFlags is ignored.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        PlaylistsCardKt.MediumGridItem_FHprtrg(modifier, images, itemCount, title, color, onClick, composer, updateChangedFlags, defaults)
    }
}
