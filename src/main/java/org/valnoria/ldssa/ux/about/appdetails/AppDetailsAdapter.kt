/*
 * Shows app details in a RecyclerView as a list that mixes header rows, plain detail rows and
 * catalog rows. Each list entry carries a numeric type, and getItemViewType maps it to a view
 * type: 1 for plain rows, 2 for headers, and 3 for type-1 entries whose item is a catalog item.
 * onCreateViewHolder inflates a data-binding layout for each view type and gives detail and
 * catalog holders the shared view model. onBindViewHolder then sets either the header text or the
 * item on the binding.
 */
package org.valnoria.ldssa.ux.about.appdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemAppDetailsBinding
import org.valnoria.ldssa.databinding.ListItemAppDetailsCatalogBinding
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AppDetailsAdapter(
    private val viewModel: AppDetailsViewModel
) : ListAdapter<ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * A type-1 entry with a CATALOG item returns 3, while a type-1 entry with any other item or a
     * null item stays 1. Any type other than 1 is returned unchanged, and anything other than 1, 2
     * or 3 makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        var type = item.type
        // plain items of catalog type get their own view type
        if (type == 1) {
            val appDetailItem = item.item
            if (appDetailItem?.type == AppDetailsViewModel.AppDetailItemType.CATALOG) {
                type = CATALOG_VIEW_TYPE
            }
        }
        return type
    }

    /**
     * The view model is set once, when the holder is created, so recycled holders keep it and
     * binding only has to swap the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> DetailViewHolder(parent).apply { binding.viewModel = viewModel }
            2 -> HeaderViewHolder(parent)
            CATALOG_VIEW_TYPE -> CatalogViewHolder(parent).apply { binding.viewModel = viewModel }
            else -> throw IllegalStateException("Invalid ViewType [$viewType] (be sure \" override fun getItemViewType(position: Int) = items[position].type\" exists)")
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each binding receives only
     * the field its layout uses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (holder) {
            is HeaderViewHolder -> holder.binding.header = listItem.header
            is DetailViewHolder -> holder.binding.listItem = listItem.item
            is CatalogViewHolder -> holder.binding.listItem = listItem.item
        }
    }

    /**
     * The layout is inflated with attachToParent set to false because RecyclerView attaches each
     * holder's view itself.
     */
    class HeaderViewHolder(parent: ViewGroup, val binding: ListHeaderStandardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), R.layout.list_header_standard, parent, false
    )) : RecyclerView.ViewHolder(binding.listItemLayout)

    class DetailViewHolder(parent: ViewGroup, val binding: ListItemAppDetailsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), R.layout.list_item_app_details, parent, false
    )) : RecyclerView.ViewHolder(binding.listItemLayout)

    class CatalogViewHolder(parent: ViewGroup, val binding: ListItemAppDetailsCatalogBinding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.context), R.layout.list_item_app_details_catalog, parent, false
    )) : RecyclerView.ViewHolder(binding.listItemLayout)

    companion object {
        /**
         * Chosen so it does not clash with the entry types 1 and 2 that getItemViewType passes
         * through.
         */
        const val CATALOG_VIEW_TYPE = 3

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>>() {
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>,
                newItem: ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>
            ): Boolean {
                // Header entries whose items are both null count as the same item, so their header
                // text decides whether they are rebound.
                return oldItem.item == newItem.item
            }

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>,
                newItem: ListItemWithHeader<out AppDetailsViewModel.AppDetailItem, out String>
            ): Boolean {
                // Only title, value and the header text are compared, so a change elsewhere in the
                // item does not trigger a rebind.
                return oldItem.item?.title == newItem.item?.title && oldItem.item?.value == newItem.item?.value &&
                        oldItem.header == newItem.header
            }
        }
    }
}
