/*
 * Shows custom collections in a RecyclerView as a grid of cards or as a list, and sends a tapped
 * row to the view model. Rows are matched by id and rebound only when the name changes.
 * setDisplayList switches the mode: it changes the view type so that holders are inflated from the
 * other layout, recomputes the artwork size from dimension resources, and rebinds every row.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection

import android.content.res.Resources
import android.graphics.Point
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.customcollection.CustomCollection
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class SelectCustomCollectionsAdapter(
    lifecycleContext: AppCompatActivity,
    private val viewModel: SelectCustomCollectionsViewModel,
) : MovableListAdapter<CustomCollection, SelectCustomCollectionsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Only the name is compared because it is the only per-item field that onBindViewHolder
         * shows. Changes to other fields do not rebind a row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomCollection>() {
            override fun areContentsTheSame(old: CustomCollection, new: CustomCollection): Boolean {
                return old.name == new.name
            }

            override fun areItemsTheSame(old: CustomCollection, new: CustomCollection): Boolean {
                return old.id == new.id
            }
        }
    }

    private val resources: Resources = lifecycleContext.resources
    private val coverArtImageSize: Point = Point(0, 0)
    private var displayList: Boolean = false

    var itemClickListener: (CustomCollection) -> Unit = {}
    var menuItemClickListener: (CustomCollection, MenuItem) -> Boolean = { _, _ -> false }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        updateArtworkImageSize()
    }

    /**
     * Each holder is built for the current mode. Its click handler looks up the item at the value
     * the listener passes, so the view model gets the collection shown at that moment.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder =
        ViewHolder(parent, displayList).apply {
            setOnClickListener {
                viewModel.onItemClicked(getItem(it))
            }
        }

    /**
     * Each mode returns its own type, so RecyclerView never reuses a holder inflated with the
     * other layout; list mode is 1 and grid mode is 0.
     */
    override fun getItemViewType(position: Int): Int = if (displayList) 1 else 0

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.coverArtImageView.setImageResource(R.drawable.cover_art_custom_collection)

        holder.titleTextView.text = item.name
    }

    fun setDisplayList(displayList: Boolean) {
        // Returning early when the mode is unchanged avoids a full rebind. Otherwise the size is
        // recomputed before notifyDataSetChanged so that it matches the new mode.
        if (this.displayList == displayList) return
        this.displayList = displayList
        updateArtworkImageSize()
        notifyDataSetChanged()
    }

    private fun updateArtworkImageSize() {
        // Sizes come back as whole pixels for the current density. List mode uses the catalog list
        // sizes and grid mode uses the card sizes.
        coverArtImageSize.x = resources.getDimensionPixelSize(if (displayList) R.dimen.catalog_list_artwork_width else R.dimen.catalog_card_artwork_width)
        coverArtImageSize.y = resources.getDimensionPixelSize(if (displayList) R.dimen.catalog_list_artwork_height else R.dimen.catalog_card_artwork_height)
    }

    /**
     * The view is inflated without being attached to parent because RecyclerView adds it itself.
     * Both layouts must contain coverArtImageView and titleTextView, since requireViewById throws
     * when an id is missing.
     */
    class ViewHolder(
        parent: ViewGroup,
        displayList: Boolean,
    ) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (displayList) R.layout.list_item_catalog else R.layout.grid_item_catalog,
                parent,
                false,
            ),
        ) {
        val coverArtImageView: ImageView = itemView.requireViewById(R.id.coverArtImageView)
        val titleTextView: TextView = itemView.requireViewById(R.id.titleTextView)
    }
}
