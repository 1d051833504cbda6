/*
 * Shows the items of a topic subdirectory either as numbered list rows or as grid cells with an
 * HTML-formatted title, depending on the displayList flag. ListAdapter diffs submitted lists with
 * DIFF_CALLBACK. onCreateViewHolder picks the holder class from the flag, and onBindViewHolder
 * dispatches on the holder's class. setDisplayList changes the flag and forces every row to be
 * rebuilt. A click looks up the item at the clicked position and passes its subitemId to
 * itemClickListener.
 */
package org.valnoria.ldssa.ux.content.directory.topicsubdirectory

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.GridItemContentBinding
import org.valnoria.ldssa.databinding.ListItemNumberedTitleBinding
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener

class ContentTopicSubdirectoryAdapter : ListAdapter<ContentTopicSubdirectoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Defaults to a no-op, so clicks before a listener is assigned do nothing.
     */
    var itemClickListener: (subItemId: String) -> Unit = { _ -> }

    /**
     * Read when holders are created and in getItemViewType; assigning it directly does not refresh
     * existing rows, while setDisplayList does.
     */
    internal var displayList: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (displayList) {
            ContentTopicSubdirectoryListViewHolder(parent)
        } else {
            ContentTopicSubdirectoryGridViewHolder(parent)
        }

        // The item is fetched with getItem when the click happens, so the id comes from the list
        // that is current at that position, not the one that was bound.
        viewHolder.setOnClickListener {
            getItem(it)
                .also { item ->
                    itemClickListener.invoke(item.subitemId)
                }
        }

        return viewHolder
    }

    // List and grid rows get their own view types, so a toggle does not reuse the other mode's holders.
    override fun getItemViewType(position: Int): Int = if (displayList) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentItem = getItem(position)

        // Only these two holder classes are ever created, so there is no else branch and any other
        // holder is left unbound.
        when(holder) {
            is ContentTopicSubdirectoryListViewHolder -> {
                onBindListViewHolder(holder, contentItem)
            }
            is ContentTopicSubdirectoryGridViewHolder -> {
                onBindGridViewHolder(holder, contentItem)
            }
        }
    }

    private fun onBindListViewHolder(holder: ContentTopicSubdirectoryListViewHolder, contentItem: ContentTopicSubdirectoryItem) {
        holder.binding.listTitleTextView.text = contentItem.title
        // The number is formatted through a string resource rather than shown raw.
        holder.binding.listNumberTitleTextView.text = holder.itemView.context.getString(
            R.string.content_directory_numbered_title_list_item, contentItem.number)
    }

    private fun onBindGridViewHolder(holder: ContentTopicSubdirectoryGridViewHolder, contentItem: ContentTopicSubdirectoryItem) {
        // Grid cells use primaryTitle and render its markup as styled text; with no image getter
        // or tag handler, images and unknown tags get no special handling.
        holder.binding.gridTitleTextView.text =
            HtmlCompat.fromHtml(contentItem.primaryTitle, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    fun setDisplayList(displayList: Boolean) {
        // Returning early when nothing changes avoids a needless full rebind.
        if (this.displayList == displayList) return
        this.displayList = displayList
        // A full refresh is needed because every row changes its view type and holder class.
        notifyDataSetChanged()
    }

    class ContentTopicSubdirectoryListViewHolder(parent: ViewGroup, val binding: ListItemNumberedTitleBinding = ListItemNumberedTitleBinding.inflate(parent.inflater(), parent, false)) : RecyclerView.ViewHolder(binding.root)
    class ContentTopicSubdirectoryGridViewHolder(parent: ViewGroup, val binding: GridItemContentBinding = GridItemContentBinding.inflate(parent.inflater(), parent, false)) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContentTopicSubdirectoryItem>() {
            // Items are identified by subitemId alone.
            override fun areItemsTheSame(oldItem: ContentTopicSubdirectoryItem, newItem: ContentTopicSubdirectoryItem): Boolean =
                oldItem.subitemId == newItem.subitemId

            // Only title is compared, so an item whose number or primaryTitle changed but whose
            // title did not is treated as unchanged and is not rebound.
            override fun areContentsTheSame(oldItem: ContentTopicSubdirectoryItem, newItem: ContentTopicSubdirectoryItem): Boolean =
                oldItem.title == newItem.title
        }
    }
}
