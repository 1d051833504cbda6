/*
 * RecyclerView adapter that shows History entries grouped under String headers. Each entry's type
 * chooses a layout, which is inflated through data binding. Item rows get the shared view model
 * once when created, and binding fills in the entry's item or header. DIFF_CALLBACK checks type
 * first, then defers to History's own comparisons.
 */
package org.valnoria.ldssa.ux.locations.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemHistoryBinding
import org.valnoria.ldssa.model.db.gl.history.History
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class HistoryAdapter(
    val viewModel: HistoryViewModel
) : ListAdapter<ListItemWithHeader<History, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(
        parent: ViewGroup,
        val binding: ListItemHistoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_history,
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.listItemLayout)

    class HeaderViewHolder(
        parent: ViewGroup,
        val binding: ListHeaderStandardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_header_standard,
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.listItemLayout)


    /**
     * The entry's type is used as the view type, so it must be 1 or 2; any other value makes
     * onCreateViewHolder throw IllegalStateException through error.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> onCreateHeaderViewHolder(parent)
            VIEW_TYPE_ITEM -> onCreateChildViewHolder(parent)
            else -> error("Invalid ViewType [$viewType]")
        }

    private fun onCreateHeaderViewHolder(parent: ViewGroup) = HeaderViewHolder(parent)

    private fun onCreateChildViewHolder(parent: ViewGroup) = ViewHolder(parent)
        .apply {
            // The view model is set only here because it is the same for every row; rebinding a
            // recycled holder just swaps historyItem.
            binding.viewModel = viewModel
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position)
        // A holder of any other class is left unbound.
        when (holder) {
            is ViewHolder -> {
                holder.binding.historyItem = entry.item
            }
            is HeaderViewHolder -> {
                holder.binding.header = entry.header
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<History, String>>() {

            override fun areItemsTheSame(oldItem: ListItemWithHeader<History, String>, newItem: ListItemWithHeader<History, String>): Boolean =
                oldItem.type == newItem.type && (oldItem.type != VIEW_TYPE_ITEM || oldItem.item?.areItemsTheSame(newItem.item) ?: true)

            override fun areContentsTheSame(oldItem: ListItemWithHeader<History, String>, newItem: ListItemWithHeader<History, String>): Boolean =
                oldItem.type == newItem.type && (if (oldItem.type != VIEW_TYPE_ITEM) oldItem.header == newItem.header else oldItem.item?.areContentsTheSame(newItem.item) ?: true)

        }
    }
}
