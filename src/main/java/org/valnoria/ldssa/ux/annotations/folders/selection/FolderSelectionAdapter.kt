/*
 * Shows a list of folders, where each row has a name, an item count using plural forms, and a
 * checkbox for marking the folder as selected. Rows are diffed by folder id, so submitting a new
 * list updates changed rows in place. Tapping a row flips its checkbox directly and reports the
 * folder and its new state through notebookCheckChangedListener. The adapter keeps no selection of
 * its own, so a rebind restores the checkbox from the item's selected flag.
 */
package org.valnoria.ldssa.ux.annotations.folders.selection

import org.valnoria.ldssa.ui.adapter.setOnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import io.ktor.util.inflater


import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemNotebookCheckboxBinding
import org.valnoria.ldssa.model.db.userdata.folder.FolderViewItem
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder

class FolderSelectionAdapter(
    callback: DiffUtil.ItemCallback<FolderViewItem> = DIFF_CALLBACK,
) : ListAdapter<FolderViewItem, FolderSelectionAdapter.ViewHolder>(callback) {

    /**
     * When this is null, taps still flip the checkbox, but nobody is notified.
     */
    var notebookCheckChangedListener: ((folderViewItem: FolderViewItem, checked: Boolean) -> Unit)? =
        null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            binding.notebookNameTextView.text = item.name

            val folderCountTextView = binding.notebookCountTextView
            val numNotes = item.count
            // getQuantityString picks the plural form for the count and also inserts the number.
            // For example, 1 uses the singular form and 3 uses the plural form.
            val numNotesText = itemView.resources.getQuantityString(
                R.plurals.num_items,
                numNotes,
                numNotes
            )
            folderCountTextView.text = numNotesText


            binding.notebookCheckBox.isChecked = item.selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = parent.inflater()
        val binding = ListItemNotebookCheckboxBinding.inflate(inflater, parent, false)
        val viewHolder = ViewHolder(binding)
        viewHolder.setOnClickListener {
            // bindingAdapterPosition can be NO_POSITION (-1) while the layout is changing, and
            // getOrNull turns that case into a no-op instead of an exception.
            currentList.getOrNull(viewHolder.bindingAdapterPosition)?.let {
                val notebookCheckBox = binding.notebookCheckBox
                val checked = !notebookCheckBox.isChecked
                notebookCheckBox.isChecked = checked
                notebookCheckChangedListener?.invoke(it, checked)
            }
        }
        return viewHolder
    }

    class ViewHolder(binding: ListItemNotebookCheckboxBinding) : ViewBindingViewHolder<ListItemNotebookCheckboxBinding>(binding)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FolderViewItem>() {
            // Row identity is the folderId, so a renamed folder counts as the same row and is
            // rebound in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: FolderViewItem, newItem: FolderViewItem): Boolean =
                oldItem.folderId == newItem.folderId

            // Comparing with equals means the row is rebound whenever any compared field differs,
            // such as selected or count.
            override fun areContentsTheSame(oldItem: FolderViewItem, newItem: FolderViewItem): Boolean =
                oldItem == newItem
        }
    }
}
