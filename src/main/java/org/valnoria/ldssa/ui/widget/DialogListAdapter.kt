/*
 * Shows a list of strings as simple text rows and passes each tap, as position and string, to the
 * lambda given to the constructor.
 */
package org.valnoria.ldssa.ui.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemSimpleBinding
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class DialogListAdapter(
    private val itemClickListener: (Int, String) -> Unit = { _, _ -> },
) : RecyclerView.Adapter<DialogListAdapter.ViewHolder>() {

    // Assigning a new list redraws every row, with no diffing.
    var items: List<String> = emptyList()
        set(value) {
            field = value
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent).apply {
            // Set once per holder; the string is looked up in the current list when the tap
            // happens, so taps still match rows after the list is replaced.
            setOnClickListener {
                val item = items[it]
                itemClickListener.invoke(it, item)
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.listItemSimpleTextView.text = items[position]
    }

    class ViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSimpleBinding>(R.layout.list_item_simple, parent)
}
