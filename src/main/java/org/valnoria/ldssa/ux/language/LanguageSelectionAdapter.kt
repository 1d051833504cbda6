/*
 * Shows languages grouped under section headers in a RecyclerView. Each entry's type decides
 * whether it gets a header holder, which shows a string resource, or a language-row holder, which
 * binds the language item and the shared view model. The current language id decides which row
 * shows the selected mark and which downloaded rows offer a popup menu. A popup choice is passed
 * to menuItemClickListener together with that row's language item. ListAdapter compares each
 * submitted list with the previous one through DIFF_CALLBACK.
 */
package org.valnoria.ldssa.ux.language

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemLanguageSelectionBinding
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItemType
import org.valnoria.mobile.ui.ext.setOnMenuClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * With the default currentLanguageId of 0L, a row is marked as selected only if its languageId is
 * also 0.
 */
class LanguageSelectionAdapter(
    private val context: Context,
    private val currentLanguageId: Long = 0L,
    private val viewModel: LanguageSelectionViewModel
) :
    ListAdapter<ListItemWithHeader<LanguageItem, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The default returns false, so menu clicks count as unhandled until a caller assigns a
     * listener.
     */
    var menuItemClickListener: ((LanguageItem, MenuItem) -> Boolean) = { _, _ -> false }

    /**
     * The entry's own type field is the view type, so onCreateViewHolder and onBindViewHolder must
     * accept the same values.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    // View type 1 is a language row, 2 is a section header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> onCreateChildViewHolder(parent)
            2 -> onCreateHeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent)
    }

    private fun onCreateChildViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            binding.viewModel = viewModel
            // The clicked entry is looked up by adapter position when the click happens. A header
            // has a null item, so the lambda returns false without calling the listener.
            setOnMenuClickListener(binding.menuIcon, R.menu.menu_popup_language) { position, item ->
                getItem(position).item?.let { menuItemClickListener(it, item) } ?: false
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = getItem(position)
        when (language.type) {
            1 -> onBindItemViewHolder(holder as ItemViewHolder, language)
            2 -> onBindHeaderViewHolder(holder as HeaderViewHolder, language)
            else -> throw IllegalStateException("Invalid ViewType [${language.type}]")
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, language: ListItemWithHeader<LanguageItem, Int>) {
        // The header value is a string resource id, looked up again on each bind.
        holder.binding.header = context.getString(language.header ?: 0)
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, language: ListItemWithHeader<LanguageItem, Int>) {
        holder.binding.apply {
            languageItem = language.item
            // For example, with current id 5, row 5 shows the check and hides its menu, while
            // downloaded row 7 hides the check and shows the menu.
            currentLanguageSelectedImageView.visibility = if (language.item?.languageId == currentLanguageId) View.VISIBLE else View.GONE
            // INVISIBLE still takes up layout space, so hiding the menu leaves the row's width
            // unchanged.
            menuIcon.visibility = if (language.item?.type == LanguageItemType.DOWNLOADED && language.item?.languageId != currentLanguageId) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Both holder types inflate their layout through BindingViewHolder and expose its generated
     * binding.
     */
    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemLanguageSelectionBinding>(R.layout.list_item_language_selection, parent)

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    companion object {
        /**
         * Headers carry a null item, so any two headers count as the same item; language rows
         * match on languageId for identity, while contents also compare the header text and language type.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<LanguageItem, Int>>() {
            override fun areItemsTheSame(oldItem: ListItemWithHeader<LanguageItem, Int>, newItem: ListItemWithHeader<LanguageItem, Int>): Boolean =
                oldItem.item?.languageId == newItem.item?.languageId

            // Header entries all match in areItemsTheSame, so this check tells them apart by their
            // header text.
            override fun areContentsTheSame(oldItem: ListItemWithHeader<LanguageItem, Int>, newItem: ListItemWithHeader<LanguageItem, Int>): Boolean =
                oldItem.type == newItem.type && oldItem.header == newItem.header &&
                    oldItem.item?.languageId == newItem.item?.languageId && oldItem.item?.type == newItem.item?.type
        }
    }
}
