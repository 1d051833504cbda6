/*
 * Turns a list of downloaded media collections into RecyclerView rows, each bound through data
 * binding to the one shared view model. DiffUtil matches rows by item id and rebinds them when a
 * shown field changes. onCreateViewHolder inflates a row and attaches the view model once per
 * holder. onBindViewHolder then fills each row on every bind: the collection, a title with an
 * optional voice label, and a line giving size and item count.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemDownloadedMediaCollectionBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaCollection
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.mobile.ext.LdsFileUtil

class DownloadedMediaCollectionsAdapter(
    val viewModel: DownloadedMediaViewModel,
) : ListAdapter<DownloadedMediaCollection, DownloadedMediaCollectionsAdapter.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Requests injection for this adapter as soon as it is constructed, before any row is
        // created or bound.
        Injector.get().inject(this)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadedMediaCollection>() {
            // A row's identity rests on itemId alone, so a collection whose title or size changes
            // keeps its row and is rebound rather than removed and re-added.
            override fun areItemsTheSame(oldItem: DownloadedMediaCollection, newItem: DownloadedMediaCollection): Boolean =
                oldItem.itemId == newItem.itemId

            // A row's contents match only while title, item count, total size and voice type all match;
            // a change in any of them makes DiffUtil rebind the row.
            override fun areContentsTheSame(oldItem: DownloadedMediaCollection, newItem: DownloadedMediaCollection): Boolean =
                oldItem.title == newItem.title &&
                        oldItem.itemCount == newItem.itemCount &&
                        oldItem.totalSize == newItem.totalSize &&
                        oldItem.voiceType == newItem.voiceType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        // The view model is the same for every row, so it is set once here, and the binding keeps
        // it while the holder is recycled.
        holder.binding.viewModel = viewModel
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val downloadedMediaCollection = getItem(position)
        holder.binding.downloadedMediaCollection = downloadedMediaCollection
        // Collection rows never show the type icon; it is hidden again on every bind.
        holder.binding.typeIcon.visibility = View.GONE

        val context = holder.itemView.context
        // With an UNKNOWN voice type the bare title is shown; any other voice type fills the
        // two-argument title resource with the title and that voice's label string.
        holder.binding.titleTextView.text =
            when (downloadedMediaCollection.voiceType) {
                AudioPlaybackVoiceType.UNKNOWN -> downloadedMediaCollection.title
                else -> context.getString(R.string.title_space_parentheses_text,
                    downloadedMediaCollection.title,
                    context.getString(downloadedMediaCollection.voiceType.stringResId))
            }

        val itemCount = downloadedMediaCollection.itemCount
        // The plural form is picked from itemCount converted to Int, and the original count is
        // also passed as the format argument; in English a count of 1 picks the singular form and
        // 3 picks the plural.
        val numItems = context.resources.getQuantityString(R.plurals.num_items, itemCount.toInt(), itemCount)
        // Builds a readable size, then the item count in parentheses, with a string template; this
        // is why SetTextI18n is suppressed.
        holder.binding.detailTextView.text = "${LdsFileUtil.byteCountToDisplaySize(downloadedMediaCollection.totalSize)} ($numItems)"
    }

    /**
     * The default binding argument inflates the row layout, so callers pass only the parent.
     * attachToParent is false because RecyclerView adds the view itself.
     */
    class ViewHolder(parent: ViewGroup,
                     val binding : ListItemDownloadedMediaCollectionBinding =
                         DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                             R.layout.list_item_downloaded_media_collection,
                             parent,
                             false)
    )
        : RecyclerView.ViewHolder(binding.listItemLayout)
}
