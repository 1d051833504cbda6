/*
 * Creates the PlayerView that shows a help tip video, attached to a given ExoPlayer with its
 * on-screen controls turned off.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class HelpTipPlayerViewFactory(
    private val viewContext: Context,
    private val player: ExoPlayer,
) : (Context) -> PlayerView {
    override fun invoke(context: Context) =
        PlayerView(viewContext).apply {
            useController = false
            this.player = this@HelpTipPlayerViewFactory.player
            // With fixed-width resizing, the video fills the view's width and its height follows
            // the video's aspect ratio.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        }
}
