/*
 * Renders selectable magazine entries as RecyclerView rows, binding each row's wrapper, the
 * magazine item and MagazinesSearchViewModel into the layout. Submitted lists are diffed through
 * DIFF_CALLBACK, so a row is rebound only when its item, selection or count differs. Binding also
 * loads the cover through Coil, with a grid cover drawable as placeholder, and tints the count
 * badge to match selection. A click resolves the row's entry and forwards the bare magazine item
 * to itemClickListener.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute

import javax.inject.Inject

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.MagazineSelectionItemBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItem
import org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem
import org.valnoria.ldssa.util.ThemeUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class MagazineSelectionItemsAdapter(
    val lifecycleContext: AppCompatActivity,
    private val viewModel: MagazinesSearchViewModel
    ) : ListAdapter<SelectableItem<MagazineSelectionItem>, MagazineSelectionItemsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match when their wrapped items are equal. Content counts as unchanged only if both
         * selected and count agree, so selecting a magazine whose count stays the same still
         * rebinds that row.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<SelectableItem<MagazineSelectionItem>> =
            object : DiffUtil.ItemCallback<SelectableItem<MagazineSelectionItem>>() {
                override fun areItemsTheSame(
                    oldItem: SelectableItem<MagazineSelectionItem>,
                    newItem: SelectableItem<MagazineSelectionItem>
                ): Boolean {
                    return oldItem.item == newItem.item
                }

                override fun areContentsTheSame(
                    oldItem: SelectableItem<MagazineSelectionItem>,
                    newItem: SelectableItem<MagazineSelectionItem>
                ): Boolean {
                    return oldItem.selected == newItem.selected && oldItem.item.count == newItem.item.count
                }
            }
    }

    /**
     * Injected in init before any binding happens; reading it earlier would throw because it is
     * lateinit.
     */
    @Inject lateinit var themeUtil: ThemeUtil

    /**
     * The default does nothing, so a click only has an effect once the owner replaces this.
     */
    var itemClickListener: (MagazineSelectionItem) -> Unit = { _ -> }

    init {
        Injector.get().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent).apply {
        setOnClickListener {
            // The argument serves as the position for getItem, so the listener gets the magazine
            // at that row rather than the SelectableItem wrapper.
            itemClickListener(getItem(it).item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val magazineSelectableItem = getItem(position)
        val magazineFilterItem = magazineSelectableItem.item

        holder.binding.magazineSelectionItem = magazineSelectableItem
        holder.binding.magazineFilter = magazineFilterItem

        // Set cover art
        magazineFilterItem.imageRenditions.let { imageRenditions ->
            val coverArtImageView = holder.binding.coverArtImageView
            val loader = Coil.imageLoader(coverArtImageView.context)
            val request = LoadRequestBuilder(coverArtImageView.context)
                .data(imageRenditions)
                .target(coverArtImageView)
                .apply {
                    crossfade(true)
                    placeholder(R.drawable.cover_default_grid)
                    error(R.drawable.cover_default_grid)
                }
                .build()
            // The image is loaded into the holder's cover view with a crossfade. The default grid
            // cover fills the view both while the load runs and if it fails.
            loader.execute(request)
        }

        holder.binding.viewModel = viewModel
        // Each branch writes both the badge tint and the text color, so a reused holder never
        // shows the previous row's colors. Selected rows use theme colors when the attribute
        // resolves and fixed resources otherwise.
        if (magazineSelectableItem.selected) {
            holder.binding.magazineSelectionItemCount.apply {
                background.setTint(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.colorSecondary) ?: lifecycleContext.resources.getColor(R.color.search_count_unselected))
                setTextColor(themeUtil.getThemeColorForAttr(lifecycleContext, R.attr.themeStyleColorFabTint) ?: lifecycleContext.resources.getColor(R.color.default_icon))
            }
        } else {
            holder.binding.magazineSelectionItemCount.apply {
                background.setTint(lifecycleContext.resources.getColor(R.color.search_count_unselected))
                setTextColor(lifecycleContext.resources.getColor(R.color.lds_primary_text))
            }
        }
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<MagazineSelectionItemBinding>(R.layout.magazine_selection_item, parent)
}
