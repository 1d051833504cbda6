package org.valnoria.ldssa.ui.adapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.mobile.ui.ext.setOnClickListener as setOnPositionClickListener

/*
 * The click listener of the program's list view holders, as some adapters import it from this
 * package; it hands on to org.valnoria.mobile.ui.ext, which holds it.
 */

/**
 * Calls [block] with the holder's adapter position when [view] is clicked (unless the holder no
 * longer has a position).
 */
fun RecyclerView.ViewHolder.setOnClickListener(view: View = itemView, block: (position: Int) -> Unit) {
    setOnPositionClickListener(view, block)
}
