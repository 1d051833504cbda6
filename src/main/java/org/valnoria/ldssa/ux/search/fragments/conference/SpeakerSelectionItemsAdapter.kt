/*
 * Shows a list of selectable speaker entries as RecyclerView rows, binding each row's selection
 * wrapper, the speaker and the view model into its layout. Lists handed to the ListAdapter are
 * diffed with DIFF_CALLBACK, so only rows whose identity, selection or count changed are rebound.
 * Each bind starts a Coil request for the speaker image, cropped to a circle, and recolors the
 * count badge by selection state. Clicks pass the unwrapped speaker to itemClickListener, which
 * the owner assigns after construction.
 */
package org.valnoria.ldssa.ux.search.fragments.conference

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import coil.transform.CircleCropTransformation

import javax.inject.Inject

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.SearchSpeakerSelectionItemBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItem
import org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem
import org.valnoria.ldssa.util.ThemeUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class SpeakerSelectionItemsAdapter(val lifecycleContext: AppCompatActivity, private val viewModel: ConferenceSearchViewModel) :
    ListAdapter<SelectableItem<SearchSpeakerItem>, SpeakerSelectionItemsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity is equality of the wrapped speaker, while content compares only the selected
         * flag and count. Toggling selection on the same speaker therefore reports a content
         * change, and the row is rebound so its badge is recolored.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SelectableItem<SearchSpeakerItem>> =
            object : DiffUtil.ItemCallback<SelectableItem<SearchSpeakerItem>>() {
                override fun areItemsTheSame(
                    oldItem: SelectableItem<SearchSpeakerItem>,
                    newItem: SelectableItem<SearchSpeakerItem>
                ): Boolean {
                    return oldItem.item == newItem.item
                }

                override fun areContentsTheSame(
                    oldItem: SelectableItem<SearchSpeakerItem>,
                    newItem: SelectableItem<SearchSpeakerItem>
                ): Boolean {
                    return oldItem.selected == newItem.selected && oldItem.item.count == newItem.item.count
                }
            }
    }

    /**
     * The injection in init fills this. onBindViewHolder reads it, so it must be set before the
     * first bind or the lateinit access throws.
     */
    @Inject lateinit var themeUtil: ThemeUtil

    /**
     * Starts as a no-op, so clicks before the owner assigns a handler are ignored.
     */
    var itemClickListener: (SearchSpeakerItem) -> Unit = { _ -> }

    init {
        Injector.get().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent).apply {
        // The lambda's argument is used as the row position, and getItem maps it to the current
        // entry. The listener gets the speaker, not its selection wrapper.
        setOnClickListener {
            itemClickListener(getItem(it).item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val speakerSelectableItem = getItem(position)
        val speakerItem = speakerSelectableItem.item

        holder.binding.speakerSelectableItem = speakerSelectableItem
        holder.binding.searchSpeakerItem = speakerItem

        // Set cover art
        speakerItem.imageRenditions.let { imageRenditions ->
            val coverArtImageView = holder.binding.coverArtImageView
            val loader = Coil.imageLoader(coverArtImageView.context)
            val request = LoadRequestBuilder(coverArtImageView.context)
                .data(imageRenditions)
                .target(coverArtImageView)
                .apply {
                    crossfade(true)
                    placeholder(R.drawable.placeholder_circle)
                    error(R.drawable.placeholder_circle)
                    transformations(CircleCropTransformation())
                }
                .build()
            // The request targets the recycled image view, and the same circle placeholder is
            // shown while loading and when the load fails.
            loader.execute(request)
        }

        holder.binding.viewModel = viewModel
        // Both branches set tint and text color because a recycled holder keeps the colors its
        // previous row left. On a selected row, a theme attribute that resolves to null falls back
        // to a fixed color resource.
        if (speakerSelectableItem.selected) {
            holder.binding.speakerSelectionItemCount.apply {
                background.setTint(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.colorSecondary) ?: lifecycleContext.resources.getColor(R.color.search_count_unselected))
                setTextColor(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.themeStyleColorFabTint) ?: lifecycleContext.resources.getColor(R.color.default_icon))
            }
        } else {
            holder.binding.speakerSelectionItemCount.apply {
                background.setTint(lifecycleContext.resources.getColor(R.color.search_count_unselected))
                setTextColor(lifecycleContext.resources.getColor(R.color.lds_primary_text))
            }
        }
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<SearchSpeakerSelectionItemBinding>(R.layout.search_speaker_selection_item, parent)
}
