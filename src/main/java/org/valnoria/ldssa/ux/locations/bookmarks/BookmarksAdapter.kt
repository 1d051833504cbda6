/*
 * Shows bookmark items as data-bound rows that each hold the shared view model and one bookmark.
 * Row creation picks one of two popup menus from showUpdateMenu and sends menu clicks to the view
 * model with the whole current list and the clicked bookmark. Binding only swaps the bookmark
 * item, and the diff callback matches rows by id and redraws them only when name or citation
 * changes.
 */
package org.valnoria.ldssa.ux.locations.bookmarks

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemBookmarkBinding
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.mobile.ui.ext.setOnMenuClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

class BookmarksAdapter(
    private val viewModel: BookmarksViewModel,
    private val showUpdateMenu: Boolean,
) : MovableListAdapter<BookmarkViewItem, BookmarksAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val holder = ViewHolder(parent)
        holder.binding.viewModel = viewModel

        val menuRes = if (showUpdateMenu) R.menu.menu_popup_bookmark_update else R.menu.menu_popup_bookmark
        // The lambda calls getItem(pos) when the menu is clicked, not when the holder is created,
        // so a recycled holder reports the bookmark it now shows.
        holder.setOnMenuClickListener(holder.binding.menuView, menuRes) { pos, item ->
            viewModel.onBookmarkMenuItemClicked(currentList, getItem(pos), item)
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.binding.bookmarkViewItem = getItem(position)
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemBookmarkBinding>(R.layout.list_item_bookmark, parent)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BookmarkViewItem>() {
            override fun areItemsTheSame(
                oldItem: BookmarkViewItem,
                newItem: BookmarkViewItem,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BookmarkViewItem,
                newItem: BookmarkViewItem,
            ): Boolean {
                // Items with equal id, name and citation count as unchanged, so their row is not
                // rebound.
                return oldItem.name == newItem.name && oldItem.citation == newItem.citation
            }
        }
    }
}
