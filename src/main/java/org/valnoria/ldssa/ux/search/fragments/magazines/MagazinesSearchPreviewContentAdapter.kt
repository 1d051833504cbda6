/*
 * Shows a magazine search preview as a list of five row kinds: a magazine filter strip, a sort
 * control, section headers, result items and an empty-state row. Each row's type value picks both
 * the view holder that onCreateViewHolder builds and the bind method that onBindViewHolder calls,
 * so the two must agree. The filter row holder observes the view model's magazine selection
 * LiveData and feeds a nested horizontal adapter. Its observer is dropped whenever the holder is
 * recycled or fails to recycle. Diffing treats any two rows of the same type as the same row and
 * decides rebinding by their content.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines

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
import org.valnoria.ldssa.databinding.SearchEmptyStateIndicatorBinding
import org.valnoria.ldssa.databinding.SearchMagazineSelectionViewholderBinding
import org.valnoria.ldssa.databinding.SearchSortMagazinesBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.db.catalog.librarycollection.MagazineSelectionItem
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MagazinesSearchPreviewContentAdapter(
    private val lifecycleContext: AppCompatActivity,
    private val viewModel: MagazinesSearchViewModel,
) : ListAdapter<ListItemWithSearchOptions<SearchPreviewSubitem, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read at each click, not when the holder is created. It receives the clicked row's item,
     * which is null for rows that carry none.
     */
    var itemClickListener: (SearchPreviewSubitem?) -> Unit = {}
    /**
     * Passed by value into each filter holder when it is created, so reassigning it later leaves
     * existing filter holders calling the old listener.
     */
    var magazineSelectionClickListener: (MagazineSelectionItem) -> Unit = {}
    /**
     * Receives the sort row's root view and is read at click time, so it may be reassigned at any
     * point.
     */
    var onSortClickListener: (View) -> Unit = {}

    @Inject
    lateinit var searchUtil: SearchUtil

    init {
        // Injection runs in the constructor, so searchUtil is set before any result row can be
        // bound.
        Injector.get().inject(this)
    }

    // View types: 1 = magazine filters, 2 = sort, 3 = header, 4 = item, 5 = empty state
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            3 -> onCreateHeaderViewHolder(parent)
            4 -> onCreateItemViewHolder(parent)
            1 -> onCreateMagazineFiltersViewHolder(parent)
            2 -> onCreateSortViewHolder(parent)
            // Builds a holder that inflates the empty-state layout; onBindViewHolder binds nothing
            // into it.
            5 -> onCreateEmptyStateViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [${viewType}]")
        }

    private fun onCreateMagazineFiltersViewHolder(parent: ViewGroup) =
        MagazineSelectionViewHolder(
            parent = parent,
            lifecycleContext = lifecycleContext,
            magazineSelectionClickListener = magazineSelectionClickListener,
            viewModel = viewModel,
        )

    private fun onCreateSortViewHolder(parent: ViewGroup): SortViewHolder =
        SortViewHolder(parent).apply {
            // The sort row's click handler calls onSortClickListener with the row's itemView.
            setOnClickListener { onSortClickListener(itemView) }
        }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(parent)

    private fun onCreateItemViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent).apply {
            // The lambda's argument is used as the adapter position passed to getItem, so the
            // click reports the row's current item.
            setOnClickListener { itemClickListener.invoke(getItem(it).item) }
        }

    private fun onCreateEmptyStateViewHolder(parent: ViewGroup) =
        EmptyStateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the row's type rather than the holder's class; each cast holds because
        // getItemViewType returns the same type the holder was created for.
        val item = getItem(position)
        when (item.type) {
            1 -> onBindMagazineFiltersViewHolder(holder as MagazineSelectionViewHolder)
            2 -> onBindSortViewHolder(holder as SortViewHolder)
            3 -> onBindHeaderViewHolder(holder as HeaderViewHolder, item)
            4 -> onBindItemViewHolder(holder as ItemViewHolder, item)
            // The empty-state row has no data to bind.
            5 -> Unit
            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>) {
        with(holder.binding) {
            // header holds a string resource id that is resolved against the row's context.
            header = holder.itemView.context.getString(item.header ?: 0)
        }
    }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>) {
        // Rows without an item are left as they are.
        item.item?.let { itemItem ->
            val context = holder.itemView.context

            with(holder.binding.searchItemLayout) {
                // Both branches set a colour, so a recycled holder never keeps the previous row's
                // background. Unvisited results take the theme background colour and visited ones
                // the list background colour.
                if (!itemItem.visited) {
                    setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorBackground))
                } else {
                    setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorListBackground))
                }
            }

            with(holder.binding) {
                titleTextView.text = HtmlCompat.fromHtml(itemItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The snippet is first formatted by searchUtil and only then parsed as HTML, so
                // any markup that formatting adds is rendered.
                previewTextView.text = HtmlCompat.fromHtml(searchUtil.formatSubItemSearchResultText(itemItem.snippet), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The hit count is turned into display text by searchUtil.
                resultsTextView.text = searchUtil.getFtsCount(itemItem.count)
                // A non-blank subtitle is combined with itemTitle through the
                // author_content_subtitle string. A null or blank subtitle shows itemTitle alone.
                if (!itemItem.subtitle.isNullOrBlank()) {
                    itemTitleTextView.text = context.getString(R.string.author_content_subtitle, itemItem.subtitle, itemItem.itemTitle)
                } else {
                    itemTitleTextView.text = itemItem.itemTitle
                }
            }
        }
    }

    private fun onBindSortViewHolder(holder: SortViewHolder) {
        with(holder.binding) {
            // The qualified this is needed because the binding exposes its own viewModel property.
            // Setting lifecycleOwner lets the layout's bound expressions follow LiveData.
            this.viewModel = this@MagazinesSearchPreviewContentAdapter.viewModel
            lifecycleOwner = lifecycleContext
        }
    }

    private fun onBindMagazineFiltersViewHolder(holder: MagazineSelectionViewHolder) {
        // Each bind replaces the holder's previous observation, so rebinding never stacks
        // observers.
        holder.observeLiveData(viewModel.magazineSelectionItems, lifecycleContext) {
            // Lists of zero or one magazine are not submitted, so the strip keeps whatever list it
            // already shows.
            if (it.items.size > 1) holder.adapter.submitList(it.items)
        }
    }

    /**
     * The row's type value doubles as the view type; a value outside 1 to 5 throws when the holder
     * is created.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    /**
     * Detaching here stops a recycled filter holder from receiving lists from LiveData that is
     * tied to the activity's lifecycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? MagazineSelectionViewHolder)?.clearLiveData()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as? MagazineSelectionViewHolder)?.clearLiveData()
        // Observers are cleared first, and the default recycle decision is then returned
        // unchanged.
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Hosts the horizontal magazine strip and tracks the one LiveData observation it currently
     * holds.
     */
    class MagazineSelectionViewHolder(
        parent: ViewGroup,
        lifecycleContext: AppCompatActivity,
        magazineSelectionClickListener: (MagazineSelectionItem) -> Unit,
        viewModel: MagazinesSearchViewModel,
        val binding: SearchMagazineSelectionViewholderBinding =
            SearchMagazineSelectionViewholderBinding.inflate(parent.inflater(), parent, false),
    ) : RecyclerView.ViewHolder(binding.root) {
        val adapter: MagazineSelectionItemsAdapter
        /**
         * liveData and observer are set together in observeLiveData and cleared together in
         * clearLiveData, so both are null when nothing is observed.
         */
        private var liveData: LiveData<SelectableItems<MagazineSelectionItem>>? = null
        private var observer: Observer<SelectableItems<MagazineSelectionItem>>? = null

        /**
         * Builds the nested horizontal list once per holder and turns off its change animations,
         * so selection updates redraw without a cross-fade.
         */
        init {
            binding.magazineSelectionRecyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            adapter = MagazineSelectionItemsAdapter(lifecycleContext, viewModel).apply {
                // Forwards nested item clicks to the listener captured when this holder was built.
                itemClickListener = { magazineSelectionClickListener(it) }
            }
            binding.magazineSelectionRecyclerView.adapter = adapter
            (binding.magazineSelectionRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        fun observeLiveData(
            liveData: LiveData<SelectableItems<MagazineSelectionItem>>,
            lifecycleOwner: LifecycleOwner,
            block: (SelectableItems<MagazineSelectionItem>) -> Unit,
        ) {
            // Clearing first keeps at most one observer active per holder.
            this.clearLiveData()

            this.liveData = liveData
            val observer = object : Observer<SelectableItems<MagazineSelectionItem>> {
                override fun onChanged(value: SelectableItems<MagazineSelectionItem>?) {
                    // Null values are skipped, so block only ever sees a non-null item set.
                    if (value != null) block(value)
                }
            }
            this.observer = observer

            // The observation is bound to lifecycleOwner, so LiveData also removes it when that
            // owner is destroyed.
            liveData.observe(lifecycleOwner, observer)
        }

        fun clearLiveData() {
            // removeObserver runs only when both an observer and its LiveData are present.
            observer?.let { observer -> liveData?.removeObserver(observer) }
            this.liveData = null
            this.observer = null
        }
    }

    class EmptyStateViewHolder(parent: ViewGroup, val binding: SearchEmptyStateIndicatorBinding = SearchEmptyStateIndicatorBinding.inflate(parent.inflater(), parent, false)) :
        RecyclerView.ViewHolder(binding.root)

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemSearchPreviewBinding>(R.layout.list_item_search_preview, parent)

    class SortViewHolder(parent: ViewGroup) : BindingViewHolder<SearchSortMagazinesBinding>(R.layout.search_sort_magazines, parent)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>> =
            object : DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                ): Boolean {
                    // Any two rows of the same type count as the same row. For example, a result
                    // row replaced by a different result row is handled as one changed row that is
                    // rebound, not as a removal followed by an insertion.
                    return oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                ): Boolean {
                    // Rows without an item compare equal unless their header changes, so diffs
                    // never rebind filter, sort or empty-state rows.
                    return newItem.item?.title == oldItem.item?.title &&
                        newItem.item?.visited == oldItem.item?.visited &&
                        newItem.item?.snippet == oldItem.item?.snippet &&
                        newItem.item?.count == oldItem.item?.count &&
                        newItem.item?.subtitle == oldItem.item?.subtitle &&
                        newItem.item?.itemTitle == oldItem.item?.itemTitle &&
                        newItem.header == oldItem.header
                }
            }
    }
}
