/*
 * Shows goto search suggestions in a RecyclerView list that is diffed on submit. Each row renders
 * an HTML title, an optional subtitle, an icon picked by suggestion type and tinted for the theme,
 * and an optional link icon. A tap on the row or on the link icon maps the holder position to the
 * current item and passes that item to one of two replaceable listener properties.
 */
package org.valnoria.ldssa.ux.search.suggestions

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import io.ktor.util.inflater
import io.ktor.util.preIconRes
import org.valnoria.ldssa.util.tintDrawableForTheme
import org.valnoria.ldssa.ui.adapter.setOnClickListener
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemSearchSuggestionBinding
import org.valnoria.ldssa.shared.model.db.content.navitem.GotoSearchSuggestion
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder

/**
 * When linkMode is false, the link icon stays hidden on every row whatever the suggestion type.
 */
class GotoSearchSuggestionAdapter(val linkMode: Boolean = true) : ListAdapter<GotoSearchSuggestion, GotoSearchSuggestionAdapter.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * These listeners are read at click time, so assigning them after holders exist still takes
     * effect.
     */
    var itemClickListener: (GotoSearchSuggestion) -> Unit = {}

    var itemLinkClickListener: (GotoSearchSuggestion) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ListItemSearchSuggestionBinding.inflate(parent.inflater(), parent)
        ).apply {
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
            titleTextView.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val subTitle = item.subtitle
            // Holders are recycled, so both branches set visibility; a blank subtitle such as "  "
            // hides the view.
            if (subTitle.isNotBlank()) {
                subtitleTextView.isVisible = true
                subtitleTextView.text = subTitle
            } else {
                subtitleTextView.isVisible = false
            }
            val type = item.type
            preImageView.setImageDrawable(
                holder.itemView.context.tintDrawableForTheme(
                    type.preIconRes(),
                    R.attr.themeStyleColorToolbarActionModeIcon
                )
            )
            linkImageView.isVisible = linkMode && type.isDirectLinkable
        }
    }

    class ViewHolder(binding: ViewBinding) : ViewBindingViewHolder<ViewBinding>(binding)

    companion object {
        /**
         * Both checks use equals, so any changed field makes DiffUtil treat the row as a removal
         * plus an insertion rather than an in-place update.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<GotoSearchSuggestion> = object : DiffUtil.ItemCallback<GotoSearchSuggestion>() {
            override fun areItemsTheSame(oldItem: GotoSearchSuggestion, newItem: GotoSearchSuggestion): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: GotoSearchSuggestion, newItem: GotoSearchSuggestion): Boolean {
                return oldItem == newItem
            }
        }
    }
}
