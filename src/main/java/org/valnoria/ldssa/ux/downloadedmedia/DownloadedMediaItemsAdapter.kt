/*
 * Turns a list of downloaded audio and video items into RecyclerView rows bound through data
 * binding to the shared view model. DiffUtil treats two items as the same row when they have the
 * same media type and the same id for that type. Each bind renders the title from HTML and shows
 * the byte size as readable text. It also shows a tinted icon chosen by media type.
 */
package org.valnoria.ldssa.ux.downloadedmedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemDownloadedMediaItemBinding
import org.valnoria.ldssa.model.db.gl.other.DownloadedMediaItem
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class DownloadedMediaItemsAdapter(
    val viewModel: DownloadedMediaViewModel,
) : ListAdapter<DownloadedMediaItem, DownloadedMediaItemsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DownloadedMediaItem>() {
            // Both tests must pass, so an audio item and a video item never count as the same row,
            // even if their id strings are equal.
            override fun areItemsTheSame(oldItem: DownloadedMediaItem, newItem: DownloadedMediaItem): Boolean {
                val sameType = oldItem.mediaType == newItem.mediaType
                val sameUniqueIdentifier = getUniqueIdentifier(oldItem) == getUniqueIdentifier(newItem)
                return sameType && sameUniqueIdentifier
            }

            // The title and size are compared, so a change in either rebinds the row.
            override fun areContentsTheSame(oldItem: DownloadedMediaItem, newItem: DownloadedMediaItem): Boolean =
                oldItem.title == newItem.title && oldItem.size == newItem.size

            // AUDIO items use audioId and VIDEO items use videoId. Every other type maps to one
            // shared constant, so any two items of such a type count as the same row.
            private fun getUniqueIdentifier(downloadedMediaItem: DownloadedMediaItem) : String {
                return when (downloadedMediaItem.mediaType) {
                    ItemMediaType.AUDIO -> downloadedMediaItem.audioId
                    ItemMediaType.VIDEO -> downloadedMediaItem.videoId
                    else -> ""
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        holder.binding.viewModel = viewModel
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.downloadedMediaItem = item
        // Parses the title as HTML in legacy mode, so markup in titles shows as styled text. No
        // image getter or tag handler is given.
        holder.binding.titleTextView.text = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        holder.binding.detailTextView.text = LdsFileUtil.byteCountToDisplaySize(item.size)

        val mediaType = item.mediaType
        val context = holder.itemView.context
        // The icon resource comes from the media type and is tinted with the secondary text color.
        val drawable = LdsDrawableUtil.tintDrawable(context, mediaType.drawableResId, R.color.secondary_text_default_material_light)
        holder.binding.typeIcon.setImageDrawable(drawable)
        // The icon is set to visible on every bind, so a recycled holder always shows it.
        holder.binding.typeIcon.visibility = View.VISIBLE
    }

    /**
     * The default binding argument inflates the item layout with attachToParent false, and the
     * holder's root view is the binding's listItemLayout.
     */
    class ViewHolder(parent: ViewGroup,
                     val binding : ListItemDownloadedMediaItemBinding =
                         DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                             R.layout.list_item_downloaded_media_item,
                             parent,
                             false)
    )
        : RecyclerView.ViewHolder(binding.listItemLayout)
}
