/*
 * A RecyclerView adapter that shows a flat list of header rows and search preview rows. Each entry
 * is a ListItemWithHeader whose type (1 for an item, 2 for a header) chooses the view type, the
 * holder that is created and how it is bound. Assigning items replaces the list and rebinds the
 * rows. Clicking an item row passes that row's subitem to itemClickListener. SearchUtil is
 * injected in init and formats the preview text before it is parsed as HTML.
 */
package org.valnoria.ldssa.ux.search

import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemSearchPreviewBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class SearchPreviewContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject lateinit var searchUtil: SearchUtil

    /**
     * The setter calls notifyDataSetChanged, so any new list redraws every row, not just the rows
     * that changed.
     */
    var items: List<ListItemWithHeader<SearchPreviewSubitem, Int>> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Takes a nullable subitem because the item inside each list entry can be null.
     */
    var itemClickListener: (SearchPreviewSubitem?) -> Unit = {}

    init {
        Injector.get().inject(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is an item row, 2 is a header row
        return when (viewType) {
            2 -> onCreateHeaderViewHolder(parent)
            1 -> onCreateItemViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent)
    }

    private fun onCreateItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            // The index is looked up in items when the click happens, so the listener uses the
            // current list rather than the list that existed when the holder was created.
            setOnClickListener { itemIndex: Int ->
                itemClickListener.invoke(items[itemIndex].item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item.type) {
            // These casts hold because getItemViewType returns the same type that
            // onCreateViewHolder used to build this holder.
            2 -> onBindHeaderViewHolder(holder as HeaderViewHolder, item)
            1 -> onBindItemViewHolder(holder as ItemViewHolder, item)
            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, item: ListItemWithHeader<SearchPreviewSubitem, Int>) {
        holder.binding.apply {
            // The header field holds a string resource id, which is resolved with the row's
            // context.
            header = holder.itemView.context.getString(item.header ?: 0)
        }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: ListItemWithHeader<SearchPreviewSubitem, Int>) {
        // The row is bound only when the entry contains a subitem.
        item.item?.let { subitem ->
            val context = holder.itemView.context

            holder.binding.searchItemLayout.apply {
                // Unvisited rows use the theme background colour and visited rows use the list
                // background colour. Both branches set a colour, so a recycled view does not keep
                // the previous row's colour.
                if (!subitem.visited) {
                    setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorBackground))
                } else {
                    setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorListBackground))
                }
            }

            holder.binding.apply {
                titleTextView.text = HtmlCompat.fromHtml(
                    subitem.title,
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )

                previewTextView.text = HtmlCompat.fromHtml(
                    searchUtil.formatSubItemSearchResultText(subitem.text),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                    null,
                    null
                )

                // A subtitle such as "Chapter 3" is joined with itemTitle through the
                // author_content_subtitle format string. A null, empty or blank subtitle shows
                // itemTitle alone.
                if (!subitem.subtitle.isNullOrBlank()) {
                    itemTitleTextView.text =
                        context.getString(
                            R.string.author_content_subtitle,
                            subitem.subtitle,
                            subitem.itemTitle
                        )
                } else {
                    itemTitleTextView.text = subitem.itemTitle
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Both holders inflate their layout through BindingViewHolder and expose the generated
     * binding.
     */
    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSearchPreviewBinding>(R.layout.list_item_search_preview, parent)

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

}
