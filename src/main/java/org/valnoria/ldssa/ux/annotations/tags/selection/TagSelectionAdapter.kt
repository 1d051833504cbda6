/*
 * Shows a list of tags in a RecyclerView, where each row is either a checkbox row for an existing
 * tag or a "create new tag" row. Every list item is cast to TagViewItem, and its
 * createTagCustomItem flag decides the row type. onCreateViewHolder inflates the binding for the
 * row type and hands clicks to TagSelectionViewModel. onBindViewHolder fills the row from the
 * item. DIFF_CALLBACK matches rows by tagId.
 */
package org.valnoria.ldssa.ux.annotations.tags.selection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.ktor.util.inflater
import org.valnoria.ldssa.util.tintDrawableForTheme
import org.valnoria.ldssa.ui.adapter.setOnClickListener
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListItemTagCheckboxBinding
import org.valnoria.ldssa.databinding.ListItemTagCreateNewBinding
import org.valnoria.ldssa.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.ui.olduikit.ViewBindingViewHolder

class TagSelectionAdapter(val viewModel: TagSelectionViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // 1 = "create new tag" row, 0 = selectable tag row
    override fun getItemViewType(position: Int): Int {
        // The list is typed Any, but any item that is not a TagViewItem throws ClassCastException
        // here and in every other method.
        return if ((getItem(position) as TagViewItem).createTagCustomItem) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = getItem(position) as TagViewItem
        val itemBasicProfileBinding = holder.itemView

        when (holder) {
            is ImageOneRowViewHolder -> {
                with(holder.binding as ListItemTagCreateNewBinding) {
                    // The tag's name is the format argument, so the row reads like the resource
                    // text with the tag's name inserted.
                    listItemTextView.text = itemBasicProfileBinding.context.getString(R.string.create_new_tag, tag.name)
                    listItemImageView.setImageDrawable(itemBasicProfileBinding.context.tintDrawableForTheme(R.drawable.ic_add_24, R.attr.colorSecondary))
                }
            }
            is ListItemCheckboxViewHolder -> {
                with(holder.binding as ListItemTagCheckboxBinding) {
                    tagNameTextView.text = tag.name
                    // tag.count selects the plural form and is also the number shown in the text.
                    tagCountTextView.text = itemBasicProfileBinding.context.resources.getQuantityString(R.plurals.num_items, tag.count, tag.count)
                    tagCheckBox.isChecked = tag.selected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val holder = ImageOneRowViewHolder(ListItemTagCreateNewBinding.inflate(parent.inflater(), parent, false))
            // The listener is attached once when the holder is created, so it survives rebinding.
            // The view model receives the holder itself, not a position captured at bind time.
            holder.setOnClickListener { viewModel.onCreateTag(holder) }
            return holder
        } else {
            val holder = ListItemCheckboxViewHolder(ListItemTagCheckboxBinding.inflate(parent.inflater(), parent, false))
            holder.setOnClickListener { viewModel.onTagClicked(holder) }
            return holder
        }
    }

    class ImageOneRowViewHolder(binding: ViewBinding) : ViewBindingViewHolder(binding)
    class ListItemCheckboxViewHolder(binding: ViewBinding) : ViewBindingViewHolder(binding)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as TagViewItem).tagId == (newItem as TagViewItem).tagId
            }

            // count is not compared, so a change only in count is not treated as a content change
            // and the row is not rebound.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return (oldItem as TagViewItem).name == (newItem as TagViewItem).name &&
                    (oldItem).selected == (newItem).selected
            }
        }
    }
}
