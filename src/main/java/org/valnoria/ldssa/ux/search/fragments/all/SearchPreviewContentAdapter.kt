/*
 * Shows search preview rows in a RecyclerView, mixing result rows (view type 1) and header rows
 * (view type 2). getItemViewType reports each row's type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the holder back by the same number, so these mappings must
 * stay in step. Result rows are filled from SearchPreviewSubitem fields, partly formatted by the
 * injected SearchUtil. A tap passes the row's subitem to itemClickListener.
 */
package org.valnoria.ldssa.ux.search.fragments.all

import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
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

class SearchPreviewContentAdapter : ListAdapter<ListItemWithHeader<SearchPreviewSubitem, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Injected in init, so it is set before the first result row is bound; binding uses it to
     * format snippets and counts.
     */
    @Inject
    lateinit var searchUtil: SearchUtil

    /**
     * Receives the tapped row's subitem; it does nothing until a screen assigns it.
     */
    var itemClickListener: (item: SearchPreviewSubitem?) -> Unit = { _ -> Unit }

    init {
        Injector.get().inject(this)
    }

    // view types: 1 = item, 2 = header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> onCreateItemViewHolder(parent)
            2 -> onCreateHeaderViewHolder(parent)
            else -> error("Invalid ViewType [$viewType]")
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup) =
            HeaderViewHolder(
                    parent
            )

    private fun onCreateItemViewHolder(parent: ViewGroup) =
            ItemViewHolder(parent).apply {
                // The listener gets the adapter position at tap time, and only result holders
                // register it, so header rows are not clickable.
                setOnClickListener { position ->
                    itemClickListener.invoke(getItem(position).item)
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item.type) {
            1 -> onBindItemViewHolder(holder as ItemViewHolder, item)
            2 -> onBindHeaderViewHolder(holder as HeaderViewHolder, item)
            else -> error("Invalid ViewType [${item.type}]")
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, item: ListItemWithHeader<SearchPreviewSubitem, Int>) {
        holder.binding
                .apply {
                    val context = holder.itemView.context
                    // The header field holds a string resource id, which is resolved here with the
                    // view's context.
                    header = context.getString(item.header ?: 0)
                }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: ListItemWithHeader<SearchPreviewSubitem, Int>) {
        item.item?.apply {
            val context = holder.itemView.context
            holder.binding
                    .apply {
                        searchItemLayout.apply {
                            // Both branches set a color because holders are reused: visited and
                            // unvisited results use different theme background colors, which are
                            // resolved from theme attributes on every bind.
                            if (!visited) {
                                setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorBackground))
                            } else {
                                setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorListBackground))
                            }
                        }

                        // Title and snippet can hold HTML markup; searchUtil reformats the snippet
                        // before it is parsed.
                        titleTextView.text = HtmlCompat.fromHtml(title, 0, null, null)
                        previewTextView.text = HtmlCompat.fromHtml(searchUtil.formatSubItemSearchResultText(snippet), 0, null, null)
                        resultsTextView.text = searchUtil.getFtsCount(count)
                        // Rows with a non-empty annotationId show their last-modified date in
                        // place of the item title, with an abbreviated weekday and month plus the
                        // year.
                        if (annotationId.isNotEmpty()) {
                            itemTitleTextView.text =
                                    DateUtils.formatDateTime(
                                            context,
                                            lastModified.toInstant().toEpochMilli(),
                                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
                                                    DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_ABBREV_MONTH
                                    )

                        } else {
                            // If a subtitle is present, it is joined with the item title through
                            // the author_content_subtitle format string; otherwise the item title
                            // is shown alone.
                            if (subtitle.isNullOrBlank()) {
                                itemTitleTextView.text = itemTitle
                            } else {
                                itemTitleTextView.text = context.getString(R.string.author_content_subtitle, subtitle, itemTitle)
                            }
                        }
                    }
        }
    }

    /**
     * Returns the row's own type, which onCreateViewHolder uses to choose the holder class.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<SearchPreviewSubitem, Int>>() {
            override fun areItemsTheSame(oldItem: ListItemWithHeader<SearchPreviewSubitem, Int>, newItem: ListItemWithHeader<SearchPreviewSubitem, Int>): Boolean {
                // Rows match by itemId. Header rows have no item, so any two headers match here
                // and are then told apart by their header resource in areContentsTheSame.
                return oldItem.item?.itemId == newItem.item?.itemId
            }

            override fun areContentsTheSame(oldItem: ListItemWithHeader<SearchPreviewSubitem, Int>, newItem: ListItemWithHeader<SearchPreviewSubitem, Int>): Boolean {
                // Rows count as unchanged when their titles, visited states, snippets, counts and
                // headers match; other fields are not compared.
                return oldItem.item?.title == newItem.item?.title && oldItem.item?.visited == newItem.item?.visited &&
                        oldItem.item?.snippet == newItem.item?.snippet && oldItem.item?.count == newItem.item?.count && oldItem.header == newItem.header
            }
        }
    }

    /**
     * Each holder ties one layout to its generated binding class, which the bind methods fill.
     */
    class ItemViewHolder(parent: ViewGroup)
        : BindingViewHolder<ListItemSearchPreviewBinding>(R.layout.list_item_search_preview, parent)

    class HeaderViewHolder(parent: ViewGroup)
        : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)
}
