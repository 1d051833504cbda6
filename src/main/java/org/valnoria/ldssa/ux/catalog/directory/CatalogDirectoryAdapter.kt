package org.valnoria.ldssa.ux.catalog.directory

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.GridItemCatalogBinding
import org.valnoria.ldssa.databinding.ListItemCatalogBinding
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener

/**
 * The older View catalog directory's rows (CatalogDirectoryFragment), as a list or a grid: a row's tap opens it, and its
 * menu (the list row's overflow, a grid card's long press) offers the entries of the built list's row menu
 * (createCatalogDirectoryMenuItems) that the fragment handles. Rows carry their installed state from the view model's
 * list, which follows the downloads.
 */
class CatalogDirectoryAdapter(
    private val activity: AppCompatActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CatalogDirectoryItem> = emptyList()
    private var displayList = false
    private var itemClickListener: (CatalogDirectoryItem) -> Unit = {}
    private var menuItemClickListener: (CatalogDirectoryItem, MenuItem) -> Boolean = { _, _ -> false }

    fun setItemClickListener(block: (CatalogDirectoryItem) -> Unit) {
        itemClickListener = block
    }

    fun setMenuItemClickListener(block: (CatalogDirectoryItem, MenuItem) -> Boolean) {
        menuItemClickListener = block
    }

    fun setItemsWithLiveDataListeners(items: List<CatalogDirectoryItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * List and grid rows are other holders, so every row is made again.
     */
    fun setDisplayList(displayList: Boolean) {
        if (this.displayList == displayList) return
        this.displayList = displayList
        notifyDataSetChanged()
    }

    /**
     * The row of a content item, or the first row when no row holds it.
     */
    fun getPositionByItemId(itemId: String): Int = items.indexOfFirst { it.itemId?.value == itemId }.coerceAtLeast(0)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (displayList) LIST_TYPE else GRID_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == LIST_TYPE) {
            ListViewHolder(ListItemCatalogBinding.inflate(parent.inflater(), parent, false)).apply {
                binding.overflowMenuView.setOnClickListener { view -> showMenu(view, bindingAdapterPosition) }
            }
        } else {
            GridViewHolder(GridItemCatalogBinding.inflate(parent.inflater(), parent, false)).apply {
                itemView.setOnLongClickListener { view -> showMenu(view, bindingAdapterPosition); true }
            }
        }
        holder.setOnClickListener { position -> itemClickListener(items[position]) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ListViewHolder -> with(holder.binding) {
                titleTextView.text = item.titleHtml.removeHtml()
                collectionLines.isVisible = item.hasCollectionLines()
                smallBadge.isVisible = item.hasSmallBadge()
                largeBadge.isVisible = item.hasLargeBadge()
                largeBadge.text = item.badgeCount.toString()
                installProgressBar.isVisible = false
                coverArtImageView.bindImageView(item)
                root.alpha = if (item.available) 1f else UNAVAILABLE_ALPHA
            }
            is GridViewHolder -> with(holder.binding) {
                titleTextView.text = item.titleHtml.removeHtml()
                subTitleTextView.isVisible = false
                collectionLines.isVisible = item.hasCollectionLines()
                smallBadge.isVisible = item.hasSmallBadge()
                largeBadge.isVisible = item.hasLargeBadge()
                largeBadge.text = item.badgeCount.toString()
                installProgressBar.isVisible = false
                coverArtImageView.bindImageView(item)
                root.alpha = if (item.available) 1f else UNAVAILABLE_ALPHA
            }
        }
    }

    private fun showMenu(anchor: View, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val item = items[position]
        val popupMenu = PopupMenu(activity, anchor)
        createCatalogDirectoryMenuItems(item).forEach { titleResId ->
            MENU_ITEM_IDS[titleResId]?.let { itemId -> popupMenu.menu.add(0, itemId, 0, titleResId) }
        }
        popupMenu.setOnMenuItemClickListener { menuItem -> menuItemClickListener(item, menuItem) }
        popupMenu.show()
    }

    // As the built grid card: the collection lines under collections, a dot on content items with a count, the
    // count on collections.
    private fun CatalogDirectoryItem.hasCollectionLines() =
        type == CatalogDirectoryItemType.COLLECTION || type == CatalogDirectoryItemType.CONTENT_SUB_ITEM

    private fun CatalogDirectoryItem.hasSmallBadge() = badgeCount > 0 &&
        (type == CatalogDirectoryItemType.COLLECTION_CONTENT_ITEM || type == CatalogDirectoryItemType.CUSTOM_COLLECTION_CONTENT_ITEM)

    private fun CatalogDirectoryItem.hasLargeBadge() = badgeCount > 0 && type == CatalogDirectoryItemType.COLLECTION

    /**
     * Only collections get a placeholder while their art loads.
     */
    private fun ImageView.bindImageView(item: CatalogDirectoryItem) {
        val builder = LoadRequestBuilder(context)
            .data(item.imageRenditions)
            .target(this)
        if (item.type == CatalogDirectoryItemType.COLLECTION) {
            builder.placeholder(R.drawable.catalog_collection_placeholder)
            builder.error(R.drawable.catalog_collection_placeholder)
        }
        Coil.imageLoader(context).execute(builder.build())
    }

    class ListViewHolder(val binding: ListItemCatalogBinding) : RecyclerView.ViewHolder(binding.root)

    class GridViewHolder(val binding: GridItemCatalogBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val LIST_TYPE = 1
        private const val GRID_TYPE = 2
        private const val UNAVAILABLE_ALPHA = 0.38f

        /**
         * The built row menu's entries (string ids) to the menu ids that CatalogDirectoryFragment handles; the
         * entries it does not handle (share, notification settings, remove from collection) are not offered.
         */
        private val MENU_ITEM_IDS = mapOf(
            R.string.download_all to R.id.context_menu_item_download,
            R.string.download to R.id.context_menu_item_download,
            R.string.remove_all to R.id.context_menu_item_remove,
            R.string.remove to R.id.context_menu_item_remove,
            R.string.rename to R.id.menu_item_rename_collection,
            R.string.delete to R.id.menu_item_delete_custom_collection,
            R.string.add_to to R.id.context_menu_add_to_custom_collection,
            R.string.create_study_plan to R.id.context_menu_create_study_plan,
        )
    }
}
