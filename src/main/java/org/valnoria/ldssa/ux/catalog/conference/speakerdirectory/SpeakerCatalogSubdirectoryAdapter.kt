/*
 * Shows a speaker directory in a RecyclerView that mixes header rows and speaker rows, both taken
 * from ListItemWithHeader entries. Each entry's type sets the view type, which picks the holder
 * that gets created. onBindViewHolder then fills in either the header text or the speaker binding.
 * A click on a speaker row reports that speaker's id through itemClickListener, which callers
 * assign after construction. List updates go through ListAdapter, so DIFF_CALLBACK decides which
 * rows are matched and which are rebound.
 */
package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory

import android.graphics.Point
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemSpeakerDirectoryBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.catalog.conferencedirectory.speaker.SpeakerDirectoryItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class SpeakerCatalogSubdirectoryAdapter(
    private val lifecycleContext: AppCompatActivity
) : ListAdapter<ListItemWithHeader<out SpeakerDirectoryItem, out Any>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Receives the clicked speaker's id value. It defaults to a no-op, so clicks before assignment
     * do nothing.
     */
    var itemClickListener: (location: Long) -> Unit = {}
    private val coverArtImageSize: Point = Point(0, 0)

    init {
        Injector.get().inject(this)
    }

    /**
     * Returns the entry's own type value unchanged, so it must be 1 or 2 or onCreateViewHolder
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type
    }

    // view type 2 is a header row, view type 1 is a speaker row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        2 -> HeaderViewHolder(parent)
        1 -> ItemViewHolder(parent).apply {
            // Looks up the entry at the clicked index. If the row has no speaker, or the speaker
            // has no id, the listener receives 0L instead.
            setOnClickListener { index ->
                itemClickListener((getItem(index).item as SpeakerDirectoryItem?)?.id?.value ?: 0L)
            }
        }
        else -> throw IllegalStateException("Invalid ViewType [$viewType]")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatches on the holder's class rather than the view type, so each holder gets the
        // binding that matches its layout.
        when (holder) {
            is HeaderViewHolder -> {
                // Any header value that is not an Int is shown through toString().
                val header = item.header
                // an Int header is a string resource id
                holder.binding.header = if (header is Int) lifecycleContext.getString(header) else header.toString()
            }
            is ItemViewHolder -> {
                // The nullable cast passes a missing speaker to the binding as null rather than
                // throwing.
                holder.binding.listItem = item.item as SpeakerDirectoryItem?
                holder.binding.coverArtImageSize = coverArtImageSize
            }
            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<out SpeakerDirectoryItem, out Any>> =
            object : DiffUtil.ItemCallback<ListItemWithHeader<out SpeakerDirectoryItem, out Any>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<out SpeakerDirectoryItem, out Any>,
                    newItem: ListItemWithHeader<out SpeakerDirectoryItem, out Any>
                ): Boolean {
                    // Rows match by speaker full name only. Two speakers with the same full name
                    // count as the same row, and so do any two entries whose item is null.
                    return oldItem.item?.fullName == newItem.item?.fullName
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<out SpeakerDirectoryItem, out Any>,
                    newItem: ListItemWithHeader<out SpeakerDirectoryItem, out Any>
                ): Boolean {
                    // Matched rows count as unchanged only when their speaker and header text are
                    // equal, so a change to any field rebinds the row.
                    return oldItem == newItem
                }
            }
    }

    /**
     * Inflates the standard header layout for view type 2.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    /**
     * Inflates the speaker row layout for view type 1.
     */
    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSpeakerDirectoryBinding>(R.layout.list_item_speaker_directory, parent)
}
