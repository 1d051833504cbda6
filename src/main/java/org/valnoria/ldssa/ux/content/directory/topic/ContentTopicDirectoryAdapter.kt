/*
 * Shows a topic directory as a RecyclerView list mixing header rows and topic rows, diffing
 * submitted lists with DiffUtil. The type of each ListItemWithHeader picks the row kind, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder then sets either
 * the topic or the header string on that layout. Taps on topic rows reach itemClickListener as the
 * topic's id and name.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemContentTopicDirectoryBinding
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class ContentTopicDirectoryAdapter : ListAdapter<ListItemWithHeader<ContentTopicDirectoryItem, String>, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * The default is a no-op. The property is read at click time, so assigning a new listener
     * later also applies to rows already created.
     */
    var itemClickListener: (Long, String) -> Unit = { _, _ -> }

    /**
     * The type must be 1 for a topic row or 2 for a header; onCreateViewHolder throws for any
     * other value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder =
        when (viewType) {
            // item row
            1 -> ItemViewHolder(parent).apply {
                // The item is looked up when the row is tapped, not when the holder is made;
                // header entries have no item and are ignored.
                setOnClickListener { pos ->
                    getItem(pos).item?.let { item ->
                        itemClickListener(item.id, item.name)
                    }
                }
            }

            // header row
            2 -> HeaderViewHolder(parent)

            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        // Dispatch is by holder class, so the holder created for the row's view type decides which
        // binding variable is set.
        when (holder) {
            is ItemViewHolder -> {
                holder.binding.topic = item.item
            }

            is HeaderViewHolder -> {
                holder.binding.header = item.header
            }

            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; listItemTopic becomes
     * the holder's itemView.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ListItemContentTopicDirectoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_content_topic_directory,
            parent,
            false,
        ),
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.listItemTopic)

    class HeaderViewHolder(
        parent: ViewGroup,
        val binding: ListHeaderStandardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_header_standard,
            parent,
            false,
        ),
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.listItemLayout)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<ContentTopicDirectoryItem, String>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<ContentTopicDirectoryItem, String>>() {
                // Header rows have a null item, so any two headers count as the same item, and
                // topic rows match by name, not id. For example, headers A and B match here, then
                // fail areContentsTheSame and are rebound in place.
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<ContentTopicDirectoryItem, String>,
                    newItem: ListItemWithHeader<ContentTopicDirectoryItem, String>,
                ): Boolean =
                    oldItem.item?.name == newItem.item?.name

                // Only the name and header are compared, so a row whose other fields change under
                // the same name is not rebound.
                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<ContentTopicDirectoryItem, String>,
                    newItem: ListItemWithHeader<ContentTopicDirectoryItem, String>,
                ): Boolean =
                    oldItem.item?.name == newItem.item?.name && oldItem.header == newItem.header
            }
    }
}
