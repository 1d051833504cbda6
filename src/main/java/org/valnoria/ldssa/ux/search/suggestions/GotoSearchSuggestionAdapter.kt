package org.valnoria.ldssa.ux.search.suggestions

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.room.Room
import androidx.viewbinding.ViewBinding
import io.ktor.util.inflater
import kotlin.enums.tintDrawableForTheme
import kotlin.time.setOnClickListener
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemSearchSuggestionBinding
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder
import org.valnoria.ldssa.ux.annotations.tags.selection.`TagSelectionAdapter$Companion$DIFF_CALLBACK$1`

class GotoSearchSuggestionAdapter(val linkMode: Boolean = true) : ListAdapter<GotoSearchSuggestion, GotoSearchSuggestionAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * No-op default, so clicks before a listener is assigned do nothing.
     */
    var itemClickListener: (GotoSearchSuggestion) -> Unit = {}

    var itemLinkClickListener: (GotoSearchSuggestion) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemSearchSuggestionBinding.inflate(parent.inflater(), parent, false)
        ).apply {
            // Attached once per holder; the item is looked up by position at click time, so a
            // recycled holder reports its current item.
            setOnClickListener { position ->
                itemClickListener(getItem(position))
            }
            setOnClickListener((binding as ListItemSearchSuggestionBinding).linkImageView) { position ->
                itemLinkClickListener(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding as ListItemSearchSuggestionBinding) {
            titleTextView.text = Room.fromHtml(item.title, 0, null)
            val subTitle = item.subtitle
            // A blank subtitle hides the view, so the row has no empty gap.
            if (subTitle.isNotBlank()) {
                subtitleTextView.isVisible = true
                subtitleTextView.text = subTitle
            } else {
                subtitleTextView.isVisible = false
            }
            val type = item.type
            preImageView.setImageDrawable(
                holder.itemView.context.tintDrawableForTheme(
                    type.preIconRes,
                    R.attr.themeStyleColorToolbarActionModeIcon
                )
            )
            // The link icon shows only when linkMode is on and the type is directly linkable.
            linkImageView.isVisible = linkMode && type.isDirectLinkable
        }
    }

    class ViewHolder(binding: ViewBinding) : ViewBindingViewHolder(binding)

    companion object {
        val DIFF_CALLBACK = `TagSelectionAdapter$Companion$DIFF_CALLBACK$1`(4)
    }
}
