/*
 * Shows a fast-scrollable list of topic directory entries mixed with text headers, where each
 * element's type value picks its layout. getItemViewType passes that type to onCreateViewHolder,
 * which builds an item holder for 1 and a header holder for 2 and fails on anything else.
 * onBindViewHolder then fills the matching binding from the same element. Item clicks report a
 * topic id through itemClickListener, and getSectionName supplies the fast-scroll label.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemTopicDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.topic.TopicDirectoryItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class TopicDirectoryAdapter :
    ListAdapter<ListItemWithHeader<TopicDirectoryItem, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * Receives the clicked topic's id, or 0 when the element at that position has no item; the
     * default ignores clicks, so callers assign it before use.
     */
    var itemClickListener: (Long) -> Unit = { }

    init {
        Injector.get().inject(this)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> ItemViewHolder(parent).apply {
                // The element is looked up when the click happens, so the id comes from whatever
                // list is current at that moment rather than when the holder was created.
                setOnClickListener { position -> itemClickListener(getItem(position).item?.id ?: 0L) }
            }
            2 -> HeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType]")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let {
            // Dispatch goes by holder class; it agrees with the element type because
            // onCreateViewHolder chose the class from that same type.
            if (holder is HeaderViewHolder) {
                holder.binding.header = it.header
            } else if (holder is ItemViewHolder) {
                holder.binding.topic = it.item
            } else {
                error("Invalid ViewType [${it.type}]")
            }
        }
    }

    override fun getSectionName(position: Int): String =
        getItem(position).let { item ->
            // Headers show their full text; items show the first letter of their name
            if (item.type == 2) {
                item.header.toString().uppercase()
            } else {
                // Takes the first character of the name and uppercases it, so a topic named
                // "faith" gives "F".
                item.item?.name?.first()?.uppercaseChar().toString()
            }
        }

    /**
     * Inflates its own binding into the parent without attaching it, leaving attachment to
     * RecyclerView, and hands the binding's root view to the holder.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ListItemTopicDirectoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_topic_directory,
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.listItemTopic)

    /**
     * Built the same way as ItemViewHolder, but with the standard header layout.
     */
    class HeaderViewHolder(
        parent: ViewGroup,
        val binding: ListHeaderStandardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_header_standard,
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.listItemLayout)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<TopicDirectoryItem, String>>() {
            // Identity and content both compare the item name and the header text, so two
            // headers match only when their text matches, and a renamed topic is treated as a
            // removal plus an insertion.
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<TopicDirectoryItem, String>,
                newItem: ListItemWithHeader<TopicDirectoryItem, String>
            ): Boolean =
                oldItem.item?.name == newItem.item?.name && oldItem.header == newItem.header

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<TopicDirectoryItem, String>,
                newItem: ListItemWithHeader<TopicDirectoryItem, String>
            ): Boolean =
                oldItem.item?.name == newItem.item?.name && oldItem.header == newItem.header
        }
    }
}
