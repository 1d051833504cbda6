/*
 * Shows conference subdirectory entries in a RecyclerView with Coil-loaded cover art, a downloaded
 * overlay and live install progress for each row. setItemsWithLiveDataListeners submits the list
 * and caches one install-progress LiveData per itemId in a map. onBindViewHolder detaches the
 * holder's single observer from every cached LiveData, then attaches it to the LiveData for the
 * bound item. A tapped row passes its itemId and subitemId to itemClickListener.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import javax.inject.Inject
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemConferenceSubdirectoryBinding
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.util.LiveDataListenersRecyclerView
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.ui.ext.getDrawableCompat
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ConferenceSubdirectoryAdapter(
    private val lifecycleContext: AppCompatActivity
) : ListAdapter<ConferenceSubdirectoryItem, ConferenceSubdirectoryAdapter.ViewHolder>(DIFF_CALLBACK), LiveDataListenersRecyclerView {

    /**
     * Filled by the injection in init, so it is ready before the first holder is created.
     */
    @Inject
    lateinit var contentItemUtil: ContentItemUtil

    /**
     * Gets the itemId and subitemId of the tapped row; does nothing until it is replaced.
     */
    var itemClickListener: (String, String) -> Unit = { _, _ -> }

    /**
     * Keyed by itemId; an entry is created once and kept across later list submissions, so an id
     * that returns reuses the same LiveData.
     */
    private val installProgressLiveDataMap: MutableMap<String, LiveData<InstallProgress>> = mutableMapOf()
    /**
     * Stays (0, 0) until onAttachedToRecyclerView reads the artwork dimens into it.
     */
    private val coverArtImageSize: Point = Point(0, 0)

    init {
        Injector.get().inject(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        updateArtworkImageSize()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent, contentItemUtil).apply {
            // The item is looked up when the row is clicked, so the click reflects the list
            // current at that moment.
            setOnClickListener { adapterPosition ->
                getItem(adapterPosition).run {
                    itemClickListener(itemId, subitemId)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.subdirectoryItem = item
        holder.setContentDownloaded(item.installed)
        loadImage(holder, item.imageRenditions)
        // Hides the bar left over from a recycled row before any new progress arrives.
        holder.resetProgress()
        // A recycled holder may still observe the LiveData of the item it showed before, so its
        // observer is removed from all entries first.
        removeInstallProgressObserver(holder.downloadInstallObserver)
        // If setItemsWithLiveDataListeners has not yet cached this itemId, nothing is observed and
        // the bar stays hidden.
        installProgressLiveDataMap[item.itemId]?.observe(lifecycleContext, holder.downloadInstallObserver)
    }

    private fun updateArtworkImageSize() {
        coverArtImageSize.x = lifecycleContext.resources.getDimensionPixelSize(R.dimen.catalog_list_artwork_width)
        coverArtImageSize.y = lifecycleContext.resources.getDimensionPixelSize(R.dimen.catalog_list_artwork_height)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItemsWithLiveDataListeners(newItems: List<Any>?) {
        // Unchecked cast: any element that is not a ConferenceSubdirectoryItem fails only when it
        // is used.
        val newSubdirectoryItems = newItems as List<ConferenceSubdirectoryItem>
        submitList(newSubdirectoryItems)
        val itemIds = newSubdirectoryItems.map { item -> item.itemId }
        // Only ids not yet in the map get a new LiveData, so resubmitting the same list keeps
        // existing observers attached.
        itemIds.forEach { itemId ->
            if (!installProgressLiveDataMap.containsKey(itemId)) {
                installProgressLiveDataMap[itemId] = contentItemUtil.getInstallStatusLiveData(itemId)
            }
        }
    }

    /**
     * Walks every cached entry, so each bind costs time in proportion to the number of ids seen so
     * far.
     */
    private fun removeInstallProgressObserver(observer: Observer<InstallProgress>) {
        installProgressLiveDataMap.forEach { (_, downloadStatusLiveData) ->
            downloadStatusLiveData.removeObserver(observer)
        }
    }

    private fun loadImage(holder: ViewHolder, imageRenditions: ImageRenditions?) = with(holder) {
        // Without renditions the default cover is shown and no request is made.
        if (imageRenditions == null) {
            binding.listItem.imageView.setImageDrawable(lifecycleContext.getDrawableCompat(R.drawable.cover_default_grid))
        } else {
            val imageView = binding.listItem.imageView
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = LoadRequestBuilder(imageView.context)
                .data(imageRenditions)
                .target(imageView)
                .apply {
                    crossfade(true)
                    placeholder(R.drawable.placeholder)
                    error(R.drawable.placeholder)
                    // Decodes at the list artwork size, for example the width and height dimens
                    // resolved to pixels, such as 240 by 135.
                    size(coverArtImageSize.x, coverArtImageSize.y)
                }
                .build()
            imageLoader.execute(request)
        }
    }

    class ViewHolder(parent: ViewGroup, val contentItemUtil: ContentItemUtil) :
        BindingViewHolder<ListItemConferenceSubdirectoryBinding>(R.layout.list_item_conference_subdirectory, parent) {

        /**
         * Starts as true, so a first call with true only runs the final branch that hides the
         * overlay.
         */
        private var isDownloaded = true

        /**
         * Null progress values are ignored, and the bar keeps its last state.
         */
        var downloadInstallObserver = Observer<InstallProgress> { progress ->
            progress?.let {
                contentItemUtil.showInstallProgress(progress, binding.listItem.progressBar)
            }
        }

        init {
            val indeterminateDrawable = IndeterminateHorizontalProgressDrawable(itemView.context).apply {
                setUseIntrinsicPadding(false)
            }
            binding.listItem.progressBar.indeterminateDrawable = indeterminateDrawable
            // Progress on this bar runs on a scale from 0 to 1000.
            binding.listItem.progressBar.max = 1000
        }

        fun setTitle(titleText: String) {
            // A title made only of whitespace, such as three spaces, is stored as an empty string.
            if (titleText.isBlank()) {
                binding.listItem.title = ""
            } else {
                binding.listItem.title = titleText
            }
        }

        /**
         * Trace: a call with false after the initial true makes the overlay visible, and a later
         * call with true hides it again.
         */
        fun setContentDownloaded(isDownloaded: Boolean) {
            if (isDownloaded != this.isDownloaded) {
                this.isDownloaded = isDownloaded
                binding.coverArtAlphaView.visibility = if (!isDownloaded) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            // Hides the overlay whenever the content is downloaded, even if the flag did not
            // change.
            if (isDownloaded) {
                binding.coverArtAlphaView.visibility = View.GONE
            }
        }

        fun resetProgress() {
            binding.listItem.progressBar.isIndeterminate = false
            binding.listItem.progressBar.visibility = View.GONE
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConferenceSubdirectoryItem>() {

            override fun areContentsTheSame(oldItem: ConferenceSubdirectoryItem, newItem: ConferenceSubdirectoryItem): Boolean {
                // The whole item and the installed flag count as content, so a change in any field
                // rebinds the row.
                return oldItem == newItem && oldItem.installed == newItem.installed
            }

            // Rows count as the same item by itemId alone, so a changed title on the same id
            // rebinds that row instead of replacing it.
            override fun areItemsTheSame(oldItem: ConferenceSubdirectoryItem, newItem: ConferenceSubdirectoryItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }
        }
    }
}
