/*
 * Shows content item search suggestions in a RecyclerView list, using DIFF_CALLBACK to diff each
 * submitted list. Each row shows an HTML title, an optional collection subtitle, a tinted type
 * icon and a link icon. Taps on the row and on the link icon go to two separate, replaceable
 * callbacks. Listeners are attached once per holder and look up the item by position when clicked,
 * so they follow rebinding.
 */
package org.valnoria.ldssa.ux.search.suggestions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import io.ktor.util.preIconRes
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemSearchSuggestionBinding
import org.valnoria.ldssa.model.db.catalog.searchsuggestion.ContentItemSearchSuggestion
import org.valnoria.ldssa.shared.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder

class ContentItemSearchSuggestionAdapter : ListAdapter<ContentItemSearchSuggestion, ContentItemSearchSuggestionAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This is a constant true, so link icon visibility depends only on the suggestion type.
     */
    val linkMode = true
    /**
     * Both callbacks default to no-ops and can be replaced at any time, because clicks read them
     * when they happen.
     */
    var itemClickListener: (ContentItemSearchSuggestion) -> Unit = {}
    var itemLinkClickListener: (ContentItemSearchSuggestion) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ListItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.setOnClickListener { position ->
            itemClickListener(getItem(position))
        }
        // The link icon gets its own listener, so a tap on it reports to the link callback instead
        // of the row callback.
        holder.setOnClickListener((holder.binding as ListItemSearchSuggestionBinding).linkImageView) { position ->
            itemLinkClickListener(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        (holder.binding as ListItemSearchSuggestionBinding).apply {
            // The title is parsed as HTML in legacy mode, so markup in it shows as styled text.
            titleTextView.text = HtmlCompat.fromHtml(item.itemTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val collectionTitle = item.collectionTitle
            // Both branches set visibility because recycled rows keep the previous item's state. A
            // blank or whitespace-only title uses GONE, so the subtitle takes no space.
            if (collectionTitle.isNotBlank()) {
                subtitleTextView.run {
                    visibility = View.VISIBLE
                    text = collectionTitle
                }
            } else {
                subtitleTextView.visibility = View.GONE
            }

            // The type is fixed for every row, so all rows get the same icon and the same link
            // visibility.
            val type = SearchSuggestionType.CONTENT_ITEM

            preImageView.setImageDrawable(
                holder.itemView.context.tintDrawableForTheme(
                    type.preIconRes(),
                    R.attr.themeStyleColorToolbarActionModeIcon,
                )
            )

            linkImageView.isVisible = linkMode && type.isDirectLinkable
        }
    }

    class ViewHolder(binding: ViewBinding) : ViewBindingViewHolder<ViewBinding>(binding)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ContentItemSearchSuggestion> = object : DiffUtil.ItemCallback<ContentItemSearchSuggestion>() {
            // Identity is full equality, so an edited item counts as a removal plus an insertion
            // rather than an in-place change. As a result, areContentsTheSame is only reached for
            // items that are already equal.
            override fun areItemsTheSame(oldItem: ContentItemSearchSuggestion, newItem: ContentItemSearchSuggestion): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ContentItemSearchSuggestion, newItem: ContentItemSearchSuggestion): Boolean {
                return oldItem == newItem
            }
        }
    }
}
