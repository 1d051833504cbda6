/*
 * Positions a view taken from the fragment binding using topic chip group coordinates reported by
 * the web content. Each call scales left, bottom and width and writes them into AbsoluteLayout
 * params. It then assigns the params back so the change is applied, and shows the view.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.view.View
import android.widget.AbsoluteLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.auth.internal.zzbx
import org.valnoria.ldssa.model.webview.content.dto.TopicChipGroupLayoutDataDto

// Places the topic chip layout at the location reported by the web content, scaled to device pixels
class ContentItemWebLayoutCallback(
    private val fragment: ContentItemWebFragment,
    private val scale: Float,
    private val event: ContentItemWebViewModel.Event.DetermineTopicChipGroupPosition,
) : (TopicChipGroupLayoutDataDto) -> Unit {
    override fun invoke(location: TopicChipGroupLayoutDataDto) {
        val bottom = location.bottom
        val layoutParams = ((fragment._binding!!.credentials as zzbx).zzf as ConstraintLayout).layoutParams as AbsoluteLayout.LayoutParams
        layoutParams.x = (location.left * scale).toInt()
        // For the current study plan, the top is moved 70 units below the reported bottom before
        // scaling. For example, bottom 200 at scale 2.5 gives y 675 instead of 500.
        layoutParams.y = ((if (event.isCurrentStudyPlan) bottom + 70 else bottom) * scale).toInt()
        layoutParams.width = (location.width * scale).toInt()
        ((fragment._binding!!.credentials as zzbx).zzf as ConstraintLayout).layoutParams = layoutParams
        ((fragment._binding!!.credentials as zzbx).zzf as ConstraintLayout).visibility = View.VISIBLE
    }
}
