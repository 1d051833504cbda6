/*
 * Shows a sectioned list of speakers with header rows between groups, taking its rows as
 * ListItemWithHeader values submitted to the ListAdapter and comparing them with DIFF_CALLBACK.
 * Each row's type value decides both the holder it gets and how it binds: headers show text,
 * speaker rows show the item and a cover image size. A tap on a speaker row passes the speaker's
 * id to itemClickListener, and getSectionName supplies the labels the fast-scroll bar shows while
 * dragging.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import android.graphics.Point
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemSpeakerDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class SpeakerDirectoryAdapter(
    private val lifecycleContext: AppCompatActivity,
) : ListAdapter<ListItemWithHeader<SpeakerDirectoryItem, Any>, RecyclerView.ViewHolder>(DIFF_CALLBACK), FastScrollRecyclerView.SectionedAdapter {

    /**
     * Replaced by the owner to react to taps; receives 0 when the tapped row has no item or id.
     */
    var itemClickListener: (Long) -> Unit = {}

    private val coverArtImageSize = Point(0, 0)

    init {
        Injector.get().inject(this)
    }

    /**
     * The row's own type value is returned unchanged, so onCreateViewHolder and getSectionName
     * rely on it being 1 or 2.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    // view type 2 is a header row, view type 1 is a speaker row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> HeaderViewHolder(parent)

            1 -> ItemViewHolder(parent).apply {
                // Looks the row up by the position given to the callback and falls back to id 0
                // when the row has no item.
                setOnClickListener { position -> itemClickListener(getItem(position).item?.id?.value ?: 0L) }
            }

            else -> throw IllegalStateException("Invalid ViewType [${viewType}]")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItemWithHeader = getItem(position)

        // Header text that is an Int is treated as a string resource id and resolved through the
        // activity; any other header value is shown by its toString.
        when (holder) {
            is HeaderViewHolder -> holder.binding.header = if (listItemWithHeader.header is Int) lifecycleContext.getString(listItemWithHeader.header as Int) else listItemWithHeader.header.toString()

            is ItemViewHolder -> {
                holder.binding.listItem = listItemWithHeader.item
                holder.binding.coverArtImageSize = coverArtImageSize
            }

            else -> throw IllegalStateException("Invalid ViewType [${listItemWithHeader.type}]")
        }
    }

    /**
     * Header rows give their uppercased text, or an empty label unless the header is a String;
     * speaker rows with one of the role codes give a single space, grouping them under a blank
     * label; all others give the first letter of familyName, so a familyName of "smith" yields
     * "S".
     */
    override fun getSectionName(position: Int): String {
        val item = getItem(position)
        return if (item.type == 2) {
            if (item.header is String) {
                item.header.uppercase()
            } else {
                ""
            }
        } else if (item.item?.role == ROLE_PROPHET || item.item?.role == ROLE_QUORUM_OF_TWELVE || item.item?.role == ROLE_FIRST_PRESIDENCY) {
            " "
        } else {
            (item.item?.familyName?.first()).toString().capitalize()
        }
    }

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSpeakerDirectoryBinding>(R.layout.list_item_speaker_directory, parent)

    companion object {

        /**
         * Role codes compared against SpeakerDirectoryItem.role in getSectionName.
         */
        private const val ROLE_PROPHET = "01"
        private const val ROLE_QUORUM_OF_TWELVE = "02"
        private const val ROLE_FIRST_PRESIDENCY = "02"

        /**
         * Header rows carry a null item. So any two headers are treated as the same row, unchanged
         * only when their header text matches. Speaker rows are matched by full name and are
         * treated as unchanged when their ids are equal.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<SpeakerDirectoryItem, Any>>() {
            override fun areItemsTheSame(oldItem: ListItemWithHeader<SpeakerDirectoryItem, Any>, newItem: ListItemWithHeader<SpeakerDirectoryItem, Any>): Boolean {
                return oldItem.item?.fullName == newItem.item?.fullName
            }

            override fun areContentsTheSame(oldItem: ListItemWithHeader<SpeakerDirectoryItem, Any>, newItem: ListItemWithHeader<SpeakerDirectoryItem, Any>): Boolean {
                return oldItem.item?.id == newItem.item?.id && oldItem.header == newItem.header
            }

        }

    }

}
