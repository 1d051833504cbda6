package org.valnoria.mobile.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter, like ListAdapter, whose rows the user can also drag to new places. A new list is
 * compared with the shown one through [diffCallback] and only the changes are dispatched; [move]
 * changes the order of the shown list in place.
 */
abstract class MovableListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    /**
     * The list as shown, including any moves made since it was submitted.
     */
    val currentList: List<T>
        get() = items.toList()

    fun submitList(list: List<T>?) {
        val newItems = list ?: emptyList()
        val oldItems = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        })
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Moves the row at [originalPosition] to [endPosition], shifting the rows between them.
     */
    open fun move(originalPosition: Int, endPosition: Int) {
        if (originalPosition == endPosition) return
        val item = items.removeAt(originalPosition)
        items.add(endPosition, item)
        notifyItemMoved(originalPosition, endPosition)
    }

    protected fun getItem(position: Int): T = items[position]

    override fun getItemCount(): Int = items.size
}
