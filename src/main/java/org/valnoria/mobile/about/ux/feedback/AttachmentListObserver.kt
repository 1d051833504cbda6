package org.valnoria.mobile.about.ux.feedback

import android.widget.TextView
import androidx.lifecycle.Observer
import org.valnoria.mobile.about.data.AttachmentItem

/**
 * Shows the feedback form's attachments in its flexbox, one by name each; tapping one opens it in
 * the gallery.
 */
internal class AttachmentListObserver(private val fragment: FeedbackFragment) : Observer<List<AttachmentItem>> {
    override fun onChanged(value: List<AttachmentItem>) {
        val flexboxLayout = fragment.attachmentsFlexboxLayout
        flexboxLayout.removeAllViews()
        value.forEach { attachment ->
            flexboxLayout.addView(TextView(flexboxLayout.context).apply {
                text = attachment.name
                setOnClickListener { fragment.showAttachmentInGallery(attachment.uri) }
            })
        }
    }
}
