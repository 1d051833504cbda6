/*
 * Shows saved search history entries in a RecyclerView, one row per SearchHistory with a title, an
 * optional subtitle and a themed history icon. ListAdapter diffs each submitted list by id and
 * title. Click handlers are attached once when a holder is created and look up the current item by
 * position when clicked. The item then goes to one of two replaceable callbacks, one for the whole
 * row and one for the populate icon.
 */
package org.valnoria.ldssa.ux.search.fragments.suggestions

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemSearchHistoryBinding
import org.valnoria.ldssa.model.db.search.searchhistory.SearchHistory
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class SearchHistoryAdapter : ListAdapter<SearchHistory, SearchHistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Both callbacks start as no-ops and are read at click time, so they can be assigned after
     * holders exist.
     */
    var itemClickListener: (searchHistory: SearchHistory) -> Unit = { }
    var itemPopulateSearchClickListener: (searchHistory: SearchHistory) -> Unit = { }

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemSearchHistoryBinding>(R.layout.list_item_search_history, parent)

    /**
     * Listeners are set here rather than in onBindViewHolder, so rebinding a recycled holder does
     * not add them again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).also { holder ->
            holder.setOnClickListener { position -> itemClickListener(getItem(position)) }
            holder.setOnClickListener(holder.binding.searchPopulateImageView) { position -> itemPopulateSearchClickListener(getItem(position)) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.titleTextView.text = data.title
        // A recycled holder keeps its last visibility, so each bind must set the subtitle view
        // either visible or gone.
        data.subtitle.let {
            if (it.isNotBlank()) {
                holder.binding.subTitleTextView.isVisible = true
                holder.binding.subTitleTextView.text = it
            } else {
                holder.binding.subTitleTextView.isGone = true
            }
        }
        holder.binding.preImageView.setImageDrawable(LdsDrawableUtil.tintDrawableForTheme(holder.itemView.context, R.drawable.ic_lds_history_24dp, R.attr.themeStyleColorToolbarActionModeIcon))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchHistory>() {
            override fun areItemsTheSame(
                oldItem: SearchHistory,
                newItem: SearchHistory
            ): Boolean {
                // The id decides whether two entries are the same row, so items can move without
                // being rebuilt.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SearchHistory,
                newItem: SearchHistory
            ): Boolean {
                // Only the title counts as content, so a change in subtitle alone does not trigger
                // a rebind.
                return oldItem.title == newItem.title
            }
        }
    }
}
