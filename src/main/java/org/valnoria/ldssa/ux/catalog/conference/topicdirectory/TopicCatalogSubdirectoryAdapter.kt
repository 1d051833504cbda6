/*
 * Shows a list of conference topics mixed with header rows in a RecyclerView, diffing each new
 * list submitted to the ListAdapter. Each row's type field picks its holder: 1 for a topic row and
 * 2 for a header row, and any other value throws when a holder is created. Topic holders report
 * clicks through itemClickListener with the topic id. Binding writes either the header text or the
 * topic into the holder's data binding.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemTopicDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class TopicCatalogSubdirectoryAdapter : ListAdapter<ListItemWithHeader<TopicDirectoryItem, String?>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Replaced by the owner to receive the id of a clicked topic; the default ignores clicks.
     */
    var itemClickListener: (id: Long) -> Unit = { }

    init {
        Injector.get().inject(this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Returning the row's own type lets onCreateViewHolder pick the holder, so list builders
        // must set type to 1 or 2.
        return item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> {
                ItemViewHolder(parent).apply {
                    setOnClickListener { position ->
                        val item = getItem(position)
                        // The position comes from the click extension; a row without a topic
                        // reports id 0.
                        itemClickListener(item?.item?.id ?: 0L)
                    }
                }
            }
            2 -> HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let { item ->
            when (holder) {
                is HeaderViewHolder -> {
                    // Header rows bind only header text and topic rows only the topic, matching
                    // how the holder was chosen from the row type.
                    holder.binding.header = item.header
                }
                is ItemViewHolder -> {
                    holder.binding.topic = item.item
                }
                else -> {
                    throw IllegalStateException("Invalid ViewType [${item.type}]")
                }
            }
        }
    }

    /**
     * The layout is inflated with attachToParent false, since RecyclerView adds the holder's view
     * itself; the binding's listItemTopic view is the holder's root.
     */
    class ItemViewHolder(parent: ViewGroup, val binding: ListItemTopicDirectoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                                                                                 R.layout.list_item_topic_directory,
                                                                                                                 parent,
                                                                                                                 false)) :
        RecyclerView.ViewHolder(binding.listItemTopic)

    class HeaderViewHolder(parent: ViewGroup, val binding: ListHeaderStandardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                                                                               R.layout.list_header_standard,
                                                                                                               parent,
                                                                                                               false)) :
        RecyclerView.ViewHolder(binding.listItemLayout)

    companion object {
        /**
         * Header rows have no topic, so both of their names are null and any two header rows count
         * as the same item; areContentsTheSame then tells them apart by header text, so a changed
         * header is rebound in place.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<TopicDirectoryItem, String?>> = object : DiffUtil.ItemCallback<ListItemWithHeader<TopicDirectoryItem, String?>>() {

            // Rows are matched by topic name and compared by topic name and header text, so a
            // change in any other topic field does not rebind that row.
            override fun areItemsTheSame(oldItem: ListItemWithHeader<TopicDirectoryItem, String?>, newItem: ListItemWithHeader<TopicDirectoryItem, String?>): Boolean =
                oldItem.item?.name == newItem.item?.name

            override fun areContentsTheSame(oldItem: ListItemWithHeader<TopicDirectoryItem, String?>, newItem: ListItemWithHeader<TopicDirectoryItem, String?>): Boolean =
                oldItem.item?.name == newItem.item?.name && oldItem.header == newItem.header
        }
    }
}
