/*
 * Feeds a RecyclerView that previews scripture search results, turning a list of typed rows into
 * five kinds of views: a horizontal scripture filter strip, a sort control, section headers,
 * result items and an empty-state indicator. The numeric type on each row picks the view type, so
 * creation and binding stay in step. Item rows show the subitem's title, a formatted snippet, a
 * hit count and a background chosen by visited state. The filter strip observes the view model's
 * selection LiveData while bound and drops that observer when the holder is recycled. Clicks go
 * out through three reassignable listener properties.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemSearchPreviewBinding
import org.valnoria.ldssa.databinding.ScriptureSelectionViewholderBinding
import org.valnoria.ldssa.databinding.SearchEmptyStateIndicatorBinding
import org.valnoria.ldssa.databinding.SearchSortScripturesBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.db.catalog.librarycollection.ScriptureSelectionItem
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class ScripturesSearchPreviewContentAdapter(
    private val lifecycleContext: AppCompatActivity,
    private val searchViewModel: ScripturesSearchViewModel
) : ListAdapter<ListItemWithSearchOptions<SearchPreviewSubitem, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Injection runs at construction, so searchUtil is set before any item row is bound.
     */
    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var searchUtil: SearchUtil

    /**
     * These defaults do nothing; callers replace them. Sort and item holders read the property on
     * each click, so later reassignments take effect for them.
     */
    var itemClickListener: (SearchPreviewSubitem?) -> Unit = {}
    /**
     * Unlike the other two listeners, this value is handed to the filter holder when it is
     * created, so reassigning it later does not reach holders that already exist.
     */
    var scriptureSelectionClickListener: (ScriptureSelectionItem) -> Unit = {}
    var onSortClickListener: (View) -> Unit = {}

    /**
     * The numbers match the row types that getItemViewType returns: 1 filters, 2 sort, 3 header, 4
     * result item, 5 empty state. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> onCreateScriptureFiltersViewHolder(parent)
        2 -> onCreateSortViewHolder(parent)
        3 -> onCreateHeaderViewHolder(parent)
        4 -> onCreateItemViewHolder(parent)
        5 -> onCreateEmptyStateViewHolder(parent)
        else -> throw IllegalStateException("Invalid ViewType [$viewType]")
    }

    private fun onCreateScriptureFiltersViewHolder(parent: ViewGroup) =
        ScriptureSelectionViewHolder(
            parent,
            lifecycleContext,
            scriptureSelectionClickListener,
            searchViewModel
        )

    private fun onCreateSortViewHolder(parent: ViewGroup) =
        SortViewHolder(parent)
            .apply {
                setOnClickListener { onSortClickListener(itemView) }
            }

    private fun onCreateHeaderViewHolder(parent: ViewGroup) =
        HeaderViewHolder(parent)

    private fun onCreateItemViewHolder(parent: ViewGroup) =
        ItemViewHolder(parent)
            .apply {
                // Looks up the row at the position handed to the click lambda and passes its
                // subitem, which may be null, to itemClickListener.
                setOnClickListener { position -> itemClickListener(getItem(position).item) }
            }

    private fun onCreateEmptyStateViewHolder(parent: ViewGroup) =
        EmptyStateViewHolder(parent)

    /**
     * The empty-state row (type 5) has a static layout and needs no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            1 -> onBindScripturesFiltersViewHolder(holder as ScriptureSelectionViewHolder)
            2 -> onBindSortViewHolder(holder as SortViewHolder)
            3 -> onBindHeaderViewHolder(holder as HeaderViewHolder, item)
            4 -> onBindItemViewHolder(holder as ItemViewHolder, item)
            5 -> Unit
            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    private fun onBindHeaderViewHolder(
        holder: HeaderViewHolder,
        item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
    ) {
        // header holds a string resource id that is resolved against the view's context.
        holder.binding.header = holder.itemView.context.getString(item.header ?: 0)
    }

    private fun onBindItemViewHolder(
        holder: ItemViewHolder,
        item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
    ) {
        val context = holder.itemView.context

        // Item rows with no subitem return here and leave the views as they were.
        val subitem = item.item ?: return

        val searchItemLayout = holder.binding.searchItemLayout
        // Unvisited results use the theme's general background colour and visited ones the list
        // background colour, both resolved from theme attributes.
        if (subitem.visited.not()) {
            searchItemLayout.setBackgroundColor(
                LdsDrawableUtil.resolvedColorIntResourceId(
                    context,
                    R.attr.themeStyleColorBackground
                )
            )
        } else {
            searchItemLayout.setBackgroundColor(
                LdsDrawableUtil.resolvedColorIntResourceId(
                    context,
                    R.attr.themeStyleColorListBackground
                )
            )
        }

        holder.binding.run {
            titleTextView.text = HtmlCompat.fromHtml(
                subitem.title,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The snippet goes through searchUtil before HTML parsing, so any markup it adds is
            // rendered as styled text.
            previewTextView.text =
                HtmlCompat.fromHtml(
                    searchUtil.formatSubItemSearchResultText(subitem.snippet),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            resultsTextView.text = searchUtil.getFtsCount(subitem.count)
            // A null or blank subtitle shows itemTitle alone; otherwise the
            // author_content_subtitle string combines subtitle and itemTitle.
            if (subitem.subtitle.isNullOrBlank()) {
                itemTitleTextView.text = subitem.itemTitle
            } else {
                itemTitleTextView.text =
                    context.getString(
                        R.string.author_content_subtitle,
                        subitem.subtitle,
                        subitem.itemTitle
                    )
            }
        }
    }

    /**
     * Gives the sort layout's data binding the view model and the activity as lifecycle owner, so
     * LiveData used in its binding expressions updates the view.
     */
    private fun onBindSortViewHolder(holder: SortViewHolder) =
        holder.binding.run {
            viewModel = searchViewModel
            lifecycleOwner = lifecycleContext
        }

    /**
     * Each bind registers an observer on scriptureSelectionItems tied to the activity's lifecycle.
     * Every emitted value's item list is submitted to the inner adapter.
     */
    private fun onBindScripturesFiltersViewHolder(holder: ScriptureSelectionViewHolder) =
        holder.observeLiveData(
            searchViewModel.scriptureSelectionItems,
            lifecycleContext
        ) { collections ->
            holder.adapter.submitList(collections.items)
        }

    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Removes the filter observer so a recycled holder stops submitting lists to its inner
     * adapter.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ScriptureSelectionViewHolder)?.clearLiveData()
    }

    /**
     * Does the same cleanup when the RecyclerView cannot recycle a holder, then returns the
     * superclass's answer unchanged.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        (holder as? ScriptureSelectionViewHolder)?.clearLiveData().let {
            super.onFailedToRecycleView(holder)
        }

    class ScriptureSelectionViewHolder(
        parent: ViewGroup,
        lifecycleContext: AppCompatActivity,
        scriptureCollectionClickListener: (ScriptureSelectionItem) -> Unit,
        searchViewModel: ScripturesSearchViewModel,
        val binding: ScriptureSelectionViewholderBinding = ScriptureSelectionViewholderBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The LiveData and observer are kept together so clearLiveData can remove exactly the
         * observer this holder added.
         */
        private var liveData: LiveData<SelectableItems<ScriptureSelectionItem>>? = null
        private var observer: Observer<SelectableItems<ScriptureSelectionItem>>? = null
        val adapter: ScriptureSelectionItemsAdapter

        init {
            // The filter items scroll horizontally inside the vertical results list.
            binding.scriptureSelectionRecyclerView.layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ScriptureSelectionItemsAdapter(
                lifecycleContext,
                searchViewModel
            ).apply {
                // Wraps the listener captured at construction, so clicks on inner items call that
                // original value.
                itemClickListener = { scriptureCollectionClickListener(it) }
            }
            // With change animations turned off just below, selection updates redraw in place
            // instead of cross-fading.
            binding.scriptureSelectionRecyclerView.adapter = adapter

            (binding.scriptureSelectionRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        fun observeLiveData(
            liveData: LiveData<SelectableItems<ScriptureSelectionItem>>,
            lifecycleOwner: LifecycleOwner,
            block: (SelectableItems<ScriptureSelectionItem>) -> Unit
        ) {
            // Clearing first means a rebind replaces the earlier observer instead of adding a
            // second one on the same LiveData.
            clearLiveData()

            this.liveData = liveData
            // Null emissions are skipped, so block only ever receives a non-null SelectableItems.
            this.observer = Observer<SelectableItems<ScriptureSelectionItem>> { selectableItems ->
                selectableItems?.let(block)
            }.apply {
                liveData.observe(lifecycleOwner, this)
            }
        }

        fun clearLiveData() {
            // Removal happens only when both an observer and its LiveData are stored. Both fields
            // are then reset, so calling this twice is harmless.
            observer?.run { liveData?.removeObserver(this) }

            liveData = null
            observer = null
        }
    }

    class SortViewHolder(parent: ViewGroup) : BindingViewHolder<SearchSortScripturesBinding>(
        R.layout.search_sort_scriptures,
        parent
    )

    /**
     * Binding does nothing for this holder; its view shows the inflated layout as it is.
     */
    class EmptyStateViewHolder(
        parent: ViewGroup,
        val binding: SearchEmptyStateIndicatorBinding = SearchEmptyStateIndicatorBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(
        R.layout.list_header_standard,
        parent
    )

    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSearchPreviewBinding>(
        R.layout.list_item_search_preview,
        parent
    )

    companion object {
        /**
         * Items count as the same whenever their view types match, and contents compare the
         * displayed fields of the subitem, so a change to the snippet, count or visited state
         * is rebound.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>> =
            object : DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
                ): Boolean {
                    return oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
                ): Boolean {
                    // Rows without a subitem compare null with null in every field, so such rows
                    // count as unchanged and a list update does not rebind them. For example, a
                    // header row keeps its old text even if the new row names another header
                    // resource.
                    return newItem.item?.title == oldItem.item?.title &&
                        newItem.item?.snippet == oldItem.item?.snippet &&
                        newItem.item?.count == oldItem.item?.count &&
                        newItem.item?.visited == oldItem.item?.visited &&
                        newItem.item?.subtitle == oldItem.item?.subtitle &&
                        newItem.item?.itemTitle == oldItem.item?.itemTitle
                }
            }
    }
}
