/*
 * Shows a list of NavigationTrailItem entries as rows, each displaying the item's title parsed as
 * HTML. The ListAdapter diffs each submitted list with DIFF_CALLBACK: it matches rows by route and
 * redraws a row only when its title changes. Each view holder forwards a tap, by its adapter
 * position, to the one listener set through setOnNavigationTrailClickListener. While no listener
 * is set, taps do nothing.
 */
package org.valnoria.ldssa.ui.adapter

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemNavigationTrailBinding
import org.valnoria.ldssa.model.repository.NavigationTrailItem
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class NavigationTrailAdapter :
    ListAdapter<NavigationTrailItem, NavigationTrailAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

    private var listener: OnNavigationTrailClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent)
        // The item lookup and the listener read both happen at tap time, so a listener set after
        // holders exist still receives clicks.
        viewHolder.setOnClickListener { position ->
            getItem(position)?.let { trailItem -> listener?.onNavigationTrailClick(trailItem) }
        }

        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            // Legacy-mode HTML parsing lets markup such as <b> style the title and turns entities
            // such as &amp; into their characters.
            val title = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            viewHolder.binding.title.text = title
        }
    }

    fun setOnNavigationTrailClickListener(listener: OnNavigationTrailClickListener?) {
        this.listener = listener
    }

    interface OnNavigationTrailClickListener {
        fun onNavigationTrailClick(trailItem: NavigationTrailItem)
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemNavigationTrailBinding>(
        R.layout.list_item_navigation_trail,
        parent
    )

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NavigationTrailItem>() {
            override fun areItemsTheSame(
                oldNavTrail: NavigationTrailItem,
                newNavTrail: NavigationTrailItem
            ): Boolean {
                // Rows count as the same entry only when they lead to the same route.
                return oldNavTrail.route == newNavTrail.route
            }

            override fun areContentsTheSame(
                oldNavTrail: NavigationTrailItem,
                newNavTrail: NavigationTrailItem
            ): Boolean {
                // Only the title is shown, so only the title is compared.
                return oldNavTrail.title == newNavTrail.title
            }
        }
    }
}
