/*
 * Extends the stock video controls so that a top toolbar shows the video's title and subtitle and
 * slides in and out together with the controls. Hiding is posted on the visibility handler after a
 * delay. The toolbar is looked up by id on each call, so a layout without it just skips these
 * steps.
 */
package org.valnoria.ldssa.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import org.valnoria.ldssa.R
import org.valnoria.mobile.media.exomedia.ui.animation.TopViewHideShowAnimation
import org.valnoria.mobile.media.ui.DefaultVideoControls

class GLVideoControls(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultVideoControls(context, attrs, defStyleAttr) {

    var onBackPressedClickListener: () -> Unit = { }

    override fun hideDelayed(delay: Long) {
        hideDelay = delay
        // A negative delay, or controls that are loading, locked or being touched, still stores
        // the delay but schedules nothing.
        if (delay >= 0 && canHide && !isLoading && !userInteracting) {
            visibilityHandler.postDelayed({
                // Checked again when the post runs, because hiding may have been disallowed during
                // the wait.
                if (canHide) {
                    animateVisibility(false)
                }
            }, delay)
        }
    }

    override fun animateVisibility(toVisible: Boolean) {
        super.animateVisibility(toVisible)

        // Add animation to the top toolbar when the visibility of the video controls is changed
        findViewById<Toolbar?>(R.id.videoControlsToolbar)?.let {
            val animation = TopViewHideShowAnimation(it, toVisible, 300)
            it.startAnimation(animation)
        }
    }

    override fun getLayoutResource(): Int = R.layout.video_controls

    override fun setSubTitle(subTitle: CharSequence?) {
        findViewById<Toolbar?>(R.id.videoControlsToolbar)?.subtitle = subTitle
    }

    override fun setTitle(title: CharSequence?) {
        findViewById<Toolbar?>(R.id.videoControlsToolbar)?.title = title
    }
}
