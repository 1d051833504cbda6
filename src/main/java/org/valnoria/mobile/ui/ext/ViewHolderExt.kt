package org.valnoria.mobile.ui.ext

import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [block] with the holder's adapter position when [view] is clicked (unless the holder no
 * longer has a position).
 */
fun RecyclerView.ViewHolder.setOnClickListener(view: View = itemView, block: (position: Int) -> Unit) {
    view.setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            block(position)
        }
    }
}

/**
 * Shows the popup menu [menuRes] anchored to [view] when it is clicked; [block] handles the chosen
 * item for the holder's adapter position.
 */
fun RecyclerView.ViewHolder.setOnMenuClickListener(view: View, @MenuRes menuRes: Int, block: (position: Int, menuItem: MenuItem) -> Boolean) {
    view.setOnClickListener {
        val position = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
        PopupMenu(view.context, view).apply {
            inflate(menuRes)
            setOnMenuItemClickListener { menuItem -> block(position, menuItem) }
            show()
        }
    }
}
