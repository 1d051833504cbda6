/*
 * Shows highlight entries as styled text rows, each with an icon for its annotation kind, and
 * reports taps back to the owner. The ListAdapter diffs submitted lists with DIFF_CALLBACK.
 * onCreateViewHolder inflates each row and wires its click to onAnnotationClickListener, and
 * onBindViewHolder renders the entry at that position through HighlightUtil.
 */
package org.valnoria.ldssa.ux.annotations.highlight.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import io.ktor.util.inflater
import kotlin.text.isInverseLinkAnnotation
import org.valnoria.ldssa.ui.adapter.setOnClickListener
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemHighlightSelectionBinding
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.annotations.HighlightUtil

class HighlightSelectionAdapter(
    val highlightUtil: HighlightUtil
) : ListAdapter<HighlightInfoDto, HighlightSelectionAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Text and icon are set on every bind in both branches, so a recycled row never keeps the
     * previous entry's color or icon.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            val highlightInfoDto = getItem(position)
            // The cast holds because onCreateViewHolder only builds holders from
            // ListItemHighlightSelectionBinding.
            with(holder.binding as ListItemHighlightSelectionBinding) {
                with(listItemTextView) {

                    // Inverse links are shown without a highlight color
                    if (highlightInfoDto.associatedId.isInverseLinkAnnotation()) {
                        text = highlightUtil.createHighlightSpannableString(
                            holder.itemView.context,
                            highlightInfoDto.text,
                            HighlightColorType.CLEAR.htmlName,
                            highlightInfoDto.style,
                        )
                        // The link icon is chosen here regardless of displayType, which is only
                        // consulted in the other branch.
                        marginIndicatorImageView.setImageResource(R.drawable.ic_link_24)
                    } else {
                        text = highlightUtil.createHighlightSpannableString(
                            holder.itemView.context,
                            highlightInfoDto.text,
                            highlightInfoDto.color,
                            highlightInfoDto.style,
                        )

                        marginIndicatorImageView.setImageResource(
                            when (highlightInfoDto.displayType) {
                                // Image, video and text associations share one icon, and any type
                                // not listed falls through to the generic annotation mark.
                                MarginIndicatorDisplayType.ASSOCIATED_IMAGE,
                                MarginIndicatorDisplayType.ASSOCIATED_VIDEO,
                                MarginIndicatorDisplayType.ASSOCIATED_TEXT -> R.drawable.ic_image_24
                                MarginIndicatorDisplayType.TAG -> R.drawable.ic_tag_24
                                MarginIndicatorDisplayType.NOTE -> R.drawable.ic_note_24
                                MarginIndicatorDisplayType.NOTEBOOK -> R.drawable.ic_notebook_24
                                MarginIndicatorDisplayType.LINK -> R.drawable.ic_link_24
                                else -> R.drawable.ic_annotation_mark_24
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val itemView = parent.inflater().inflate(R.layout.list_item_highlight_selection, parent, false)
        val itemViewHolder = ViewHolder(ListItemHighlightSelectionBinding.bind(itemView))
        // The lambda gets the tapped row's position and looks the entry up at tap time, so it
        // follows list updates made after the holder was created.
        itemViewHolder.setOnClickListener { position ->
            onAnnotationClickListener(getItem(position))
        }
        return itemViewHolder
    }

    /**
     * Defaults to a no-op, so taps do nothing until the owner assigns a handler; each tap reads
     * this property when it fires, so it can be set at any time.
     */
    var onAnnotationClickListener: (HighlightInfoDto) -> Unit = {}

    class ViewHolder(binding: ViewBinding) : ViewBindingViewHolder(binding)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HighlightInfoDto>() {
            override fun areItemsTheSame(oldItem: HighlightInfoDto, newItem: HighlightInfoDto): Boolean {
                // Identity combines associatedId and style, so one annotation shown with two
                // styles forms two separate rows, and a style change counts as a removal plus an
                // insertion.
                return oldItem.associatedId == newItem.associatedId &&
                        oldItem.style == newItem.style
            }

            override fun areContentsTheSame(oldItem: HighlightInfoDto, newItem: HighlightInfoDto): Boolean {
                // Relies on the DTO's equals, and when it reports a difference the row is rebound.
                return oldItem == newItem
            }
        }
    }
}
