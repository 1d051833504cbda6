/*
 * Renders a conference search preview as one RecyclerView list whose rows are told apart by an
 * integer type on each ListItemWithSearchOptions: a speaker filter strip, a sort control, section
 * headers, result items and an empty-state row. onCreateViewHolder and onBindViewHolder both
 * branch on that type, and getItemViewType returns it so that each row is bound by a holder of its
 * own kind. Item and sort rows pass taps to the listener properties. The speaker row holds its own
 * horizontal adapter, fed by LiveData from the view model, and keeps one observer at a time, which
 * it drops when the row is rebound or recycled.
 */
package org.valnoria.ldssa.ux.search.fragments.conference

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
import org.valnoria.ldssa.databinding.SearchSortConferenceBinding
import org.valnoria.ldssa.databinding.SearchSpeakerSelectionViewholderBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.SelectableItem
import org.valnoria.ldssa.model.SelectableItems
import org.valnoria.ldssa.model.db.catalog.speaker.SearchSpeakerItem
import org.valnoria.ldssa.model.db.search.searchpreviewsubitem.SearchPreviewSubitem
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * lifecycleContext is the LifecycleOwner for the data-bound rows and for the speaker LiveData.
 * Both lifecycleContext and viewModel are also passed into the nested speaker adapter.
 */
class ConferenceSearchPreviewContentAdapter internal constructor(
    private val lifecycleContext: AppCompatActivity,
    private val viewModel: ConferenceSearchViewModel,
) : ListAdapter<ListItemWithSearchOptions<SearchPreviewSubitem, Int>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Filled by the Injector call in init, so it is set before any row can be bound. Only result
     * item rows use it.
     */
    @Inject
    lateinit var searchUtil: SearchUtil

    init {
        Injector.get().inject(this)
    }

    /**
     * Item holders read this property each time a row is tapped, so a listener assigned after the
     * holders exist still takes effect. The value passed is the row's item, which is nullable.
     */
    @get:Suppress("unused")
    var itemClickListener: (SearchPreviewSubitem?) -> Unit = {}

    /**
     * Unlike the other listeners, this value is copied into each SpeakerSelectionViewHolder when
     * the holder is created. Assign it before the speaker row is first created, or the row keeps
     * the old listener.
     */
    @get:Suppress("unused")
    var speakerSelectionClickListener: (searchSpeakerItem: SearchSpeakerItem) -> Unit = { item -> }

    @get:Suppress("unused")
    var onSortClickListener: (View) -> Unit = {}

    // view types: 1 speaker filter, 2 sort, 3 header, 4 item, 5 empty state
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            2 -> onCreateSortViewHolder(parent)
            3 -> onCreateHeaderViewHolder(parent)
            4 -> onCreateItemViewHolder(parent)
            1 -> onCreateSpeakerSelectionRecyclerViewHolder(parent)
            5 -> onCreateEmptyStateViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType]")
        }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder(parent)

    private fun onCreateItemViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent).apply {
            // The row is looked up again from the tapped position when the tap happens, not taken
            // from the last bind.
            setOnClickListener { position ->
                itemClickListener(getItem(position).item)
            }
        }

    private fun onCreateSpeakerSelectionRecyclerViewHolder(parent: ViewGroup): SpeakerSelectionViewHolder =
        SpeakerSelectionViewHolder(parent, lifecycleContext, speakerSelectionClickListener, viewModel)

    private fun onCreateSortViewHolder(parent: ViewGroup): SortViewHolder =
        SortViewHolder(parent).apply {
            setOnClickListener {
                // Passes the sort row's own view. The listener property is read at tap time.
                onSortClickListener(itemView)
            }
        }

    private fun onCreateEmptyStateViewHolder(parent: ViewGroup): EmptyStateViewHolder =
        EmptyStateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val displayItem = getItem(position)
        when (displayItem.type) {
            2 -> onBindSortViewHolder(holder as SortViewHolder)
            3 -> onBindHeaderViewHolder(holder as HeaderViewHolder, displayItem)
            4 -> onBindItemViewHolder(holder as ItemViewHolder, displayItem)
            1 -> onBindingSpeakerFilterViewHolder(holder as SpeakerSelectionViewHolder)
            // The empty-state layout shows fixed content, so this type needs no binding.
            5 -> {
            }
            else -> throw IllegalStateException("Invalid ViewType [${displayItem.type}]")
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>) =
        with(holder) {
            // The header field holds a string resource id, resolved here with the row's own
            // context.
            binding.header = itemView.context.getString(item.header ?: 0)
        }

    private fun onBindItemViewHolder(holder: ItemViewHolder, item: ListItemWithSearchOptions<SearchPreviewSubitem, Int>) {
        // A type-4 row without a subitem is left exactly as it was last bound.
        val searchItem = item.item ?: return

        with(holder) {
            val context = itemView.context
            binding.apply {
                searchItemLayout.apply {
                    // Unvisited results get the theme's plain background and visited ones the list
                    // background. Both colours are resolved from theme attributes at bind time.
                    setBackgroundColor(
                        if (!searchItem.visited) {
                            LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorBackground)
                        } else {
                            LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorListBackground)
                        }
                    )
                }
                titleTextView.text = HtmlCompat.fromHtml(searchItem.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The snippet first goes through searchUtil's formatting and is then parsed as
                // HTML in legacy mode, like the title above.
                previewTextView.text = HtmlCompat.fromHtml(searchUtil.formatSubItemSearchResultText(searchItem.snippet), HtmlCompat.FROM_HTML_MODE_LEGACY)
                resultsTextView.text = searchUtil.getFtsCount(searchItem.count)

                // A subtitle that is null, empty or only whitespace falls through to run, which
                // shows itemTitle alone. Otherwise the two are joined through the
                // author_content_subtitle string resource.
                searchItem.subtitle?.takeIf { it.isNotBlank() }?.let {
                    itemTitleTextView.text = context.getString(R.string.author_content_subtitle, searchItem.subtitle, searchItem.itemTitle)
                } ?: run {
                    itemTitleTextView.text = searchItem.itemTitle
                }
            }
        }
    }

    /**
     * The sort layout takes its state from the view model through data binding. It needs the
     * lifecycle owner so that LiveData-backed bindings refresh.
     */
    private fun onBindSortViewHolder(holder: SortViewHolder) = with(holder) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleContext
    }

    private fun onBindingSpeakerFilterViewHolder(holder: SpeakerSelectionViewHolder) {
        // Each bind subscribes again. observeLiveData removes the holder's earlier observer first,
        // so a rebound holder never keeps two subscriptions.
        holder.observeLiveData(viewModel.speakerSelectionItems, lifecycleContext) {
            @Suppress("UNCHECKED_CAST")
            holder.adapter.submitList(it.items as List<SelectableItem<SearchSpeakerItem>>?)
        }
    }

    /**
     * Stops a recycled speaker row from taking list updates after it leaves the screen.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? SpeakerSelectionViewHolder)?.clearLiveData()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as? SpeakerSelectionViewHolder)?.clearLiveData()
        // The observer is removed here too, then the default decision on recycling is returned.
        return super.onFailedToRecycleView(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    class HeaderViewHolder internal constructor(parent: ViewGroup) :
        BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class ItemViewHolder internal constructor(parent: ViewGroup) :
        BindingViewHolder<ListItemSearchPreviewBinding>(R.layout.list_item_search_preview, parent)

    class SortViewHolder internal constructor(parent: ViewGroup) :
        BindingViewHolder<SearchSortConferenceBinding>(R.layout.search_sort_conference, parent)

    /**
     * The binding is inflated without attaching to parent, because RecyclerView adds the root view
     * itself.
     */
    class EmptyStateViewHolder(
        parent: ViewGroup,
        val binding: SearchEmptyStateIndicatorBinding = SearchEmptyStateIndicatorBinding.inflate(parent.inflater(), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    class SpeakerSelectionViewHolder internal constructor(
        parent: ViewGroup,
        lifecycleContext: AppCompatActivity,
        speakerSelectionClickListener: (SearchSpeakerItem) -> Unit,
        viewModel: ConferenceSearchViewModel,
    ) : BindingViewHolder<SearchSpeakerSelectionViewholderBinding>(R.layout.search_speaker_selection_viewholder, parent) {

        /**
         * Created once per holder in init and reused across binds. Each LiveData update replaces
         * its list.
         */
        val adapter: SpeakerSelectionItemsAdapter

        /**
         * Kept as a pair with observer, so that clearLiveData removes exactly the observer it
         * added.
         */
        private var liveData: LiveData<SelectableItems<SearchSpeakerItem>>? = null
        private var observer: Observer<SelectableItems<SearchSpeakerItem>>? = null

        /**
         * Calling this when nothing is stored only sets both fields to null again.
         */
        fun clearLiveData() {
            val capturedObserver = observer
            if (capturedObserver != null) {
                liveData?.removeObserver(capturedObserver)
            }
            liveData = null
            observer = null
        }

        fun observeLiveData(
            liveData: LiveData<SelectableItems<SearchSpeakerItem>>,
            lifecycleOwner: LifecycleOwner,
            block: (SelectableItems<SearchSpeakerItem>) -> Unit,
        ) {
            // Clearing first means a holder watches at most one LiveData at any time.
            clearLiveData()
            this.liveData = liveData
            observer = Observer<SelectableItems<SearchSpeakerItem>> {
                // Null values from the LiveData are ignored, so the inner list keeps its last
                // contents.
                if (it == null) {
                    return@Observer
                }
                block(it)
            }.also { liveData.observe(lifecycleOwner, it) }
        }

        init {
            // Lays the speaker chips out horizontally, not reversed.
            binding.speakerSelectionRecyclerView.layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = SpeakerSelectionItemsAdapter(lifecycleContext, viewModel).apply {
                // Forwards taps to the listener captured at construction, not to the outer
                // adapter's current property.
                itemClickListener = { searchSpeakerItem ->
                    speakerSelectionClickListener(searchSpeakerItem)
                }
            }
            binding.speakerSelectionRecyclerView.adapter = adapter
            (binding.speakerSelectionRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.lifecycleOwner = lifecycleContext
        }
    }


    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>> =
            object : DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewSubitem, Int>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
                ): Boolean {
                    // Rows match by type alone, so any two result rows count as the same row.
                    // Example: old [sort, item A] and new [sort, item B] pair up position for
                    // position, and A to B is treated as a change of contents that rebinds the
                    // second row, not as a removal plus an insertion.
                    return oldItem.type == newItem.type
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewSubitem, Int>
                ): Boolean {
                    // The header text and the whole item are compared. Sort, speaker and empty rows
                    // have neither, so null equals null and they are never redrawn by a diff.
                    return newItem.header == oldItem.header && newItem.item == oldItem.item
                }
            }
    }
}
