/*
 * Shows note search results in a RecyclerView as a mixed list of sort control, section header,
 * note row and empty-state rows, each row's kind coming from the item's own type value.
 * getItemViewType passes that value to onCreateViewHolder, which picks a holder and wires clicks,
 * and onBindViewHolder fills the holder from the same item. Note rows report taps through
 * itemClickListener and the sort row through onSortClickListener, both set by the owner after
 * construction. The sort row binds directly to the shared view model and activity lifecycle.
 */
package org.valnoria.ldssa.ux.search.fragments.notes

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.OffsetDateTime
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemSearchPreviewNoteBinding
import org.valnoria.ldssa.databinding.SearchEmptyStateIndicatorBinding
import org.valnoria.ldssa.databinding.SearchSortNotesBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.search.searchpreviewnote.SearchPreviewNote
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.ui.widget.ListItemWithSearchOptions
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * The list is diffed with DIFF_CALLBACK, cast here to the wildcard element type this adapter
 * exposes.
 */
class NotesSearchPreviewAdapter(
    private val lifecycleContext: AppCompatActivity,
    private val viewModel: NotesSearchViewModel,
) : ListAdapter<ListItemWithSearchOptions<out SearchPreviewNote, out Int>, RecyclerView.ViewHolder>(
    DIFF_CALLBACK as DiffUtil.ItemCallback<ListItemWithSearchOptions<out SearchPreviewNote, out Int>>
) {

    @Inject
    lateinit var searchUtil: SearchUtil

    /**
     * Field injection runs at construction, so searchUtil is set before any row can be bound.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Both listeners default to no-ops, so taps before the owner assigns them are ignored.
     */
    var itemClickListener: (SearchPreviewNote) -> Unit = {}
    var onSortClickListener: (View) -> Unit = {}

    /**
     * viewType comes from getItemViewType, which returns the item's type; a value outside the four
     * type constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SORT -> onCreateSortViewHolder(parent)
        TYPE_HEADER -> onCreateHeaderViewHolder(parent)
        TYPE_ITEM -> onCreateItemViewHolder(parent)
        TYPE_EMPTY_STATE -> onCreateEmptyStateViewHolder(parent)
        else -> throw IllegalStateException("Invalid ViewType [$viewType]")
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup) =
        HeaderViewHolder(parent)

    private fun onCreateItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val holder = ItemViewHolder(parent).apply {
            // The listener looks up the item by position at tap time, so the current list contents
            // are used; rows with no note do nothing.
            setOnClickListener { position ->
                getItem(position).item?.let { item ->
                    itemClickListener.invoke(item)
                }
            }
        }
        return holder
    }

    private fun onCreateSortViewHolder(parent: ViewGroup): SortViewHolder {
        val holder = SortViewHolder(parent).apply {
            // The sort row's own view is passed so the owner can anchor UI to it.
            setOnClickListener {
                onSortClickListener.invoke(itemView)
            }
        }
        return holder
    }

    private fun onCreateEmptyStateViewHolder(parent: ViewGroup) =
        EmptyStateViewHolder(parent)

    /**
     * Dispatches on the item's type, which matches the type used to create the holder, so each
     * cast fits; empty-state rows need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            TYPE_SORT -> onBindSortViewHolder(holder as SortViewHolder)
            TYPE_HEADER -> onBindHeaderViewHolder(holder as HeaderViewHolder, item)
            TYPE_ITEM -> onBindItemViewHolder(holder as ItemViewHolder, item)
            TYPE_EMPTY_STATE -> {}
            else -> throw IllegalStateException("Invalid ViewType [${item.type}]")
        }
    }

    private fun onBindHeaderViewHolder(
        holder: HeaderViewHolder,
        item: ListItemWithSearchOptions<out SearchPreviewNote, out Int>,
    ) {
        // header holds a string resource id and is resolved against the row's context; a null
        // header falls back to id 0.
        holder.binding.header = holder.itemView.context.getString(item.header ?: 0)
    }

    private fun onBindItemViewHolder(
        holder: ItemViewHolder,
        item: ListItemWithSearchOptions<out SearchPreviewNote, out Int>,
    ) {
        // Rows without a note stay as previously bound.
        val note = item.item ?: return
        val context = holder.itemView.context

        holder.binding.searchItemLayout.apply {
            // A visited count of 0 picks the theme's background color, any other value the list
            // background color.
            if (note.visited == 0) {
                setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorBackground))
            } else {
                setBackgroundColor(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.themeStyleColorListBackground))
            }
        }

        holder.binding.also { binding ->
            if (note.title.isBlank()) {
                binding.titleTextView.visibility = View.GONE
            } else {
                binding.titleTextView.visibility = View.VISIBLE
                binding.titleTextView.text = HtmlCompat.fromHtml(note.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The snippet is rendered as HTML; a null snippet clears the text.
            binding.previewTextView.text = note.contentSnippet?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // Applies lastModified as an adjuster to the current OffsetDateTime and converts the
            // result to epoch milliseconds, the form DateUtils expects.
            val localDateTime = OffsetDateTime.now().with(note.lastModified).toInstant().toEpochMilli()
            binding.itemTitleTextView.text = DateUtils.formatDateTime(
                context,
                localDateTime,
                DateUtils.FORMAT_SHOW_WEEKDAY or
                    DateUtils.FORMAT_SHOW_YEAR or
                    DateUtils.FORMAT_SHOW_DATE or
                    DateUtils.FORMAT_ABBREV_WEEKDAY or
                    DateUtils.FORMAT_ABBREV_MONTH
            )
            // The count text is built by searchUtil from the note's match count.
            binding.resultsTextView.text = searchUtil.getFtsCount(note.count)
        }
    }

    private fun onBindSortViewHolder(holder: SortViewHolder) {
        holder.binding.viewModel = viewModel
        holder.binding.lifecycleOwner = lifecycleContext
    }

    /**
     * Each item carries its own row type, so the list alone decides the layout of each position.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    class SortViewHolder(parent: ViewGroup) :
        BindingViewHolder<SearchSortNotesBinding>(R.layout.search_sort_notes, parent)

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class ItemViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemSearchPreviewNoteBinding>(R.layout.list_item_search_preview_note, parent)

    class EmptyStateViewHolder(
        parent: ViewGroup,
        val binding: SearchEmptyStateIndicatorBinding = SearchEmptyStateIndicatorBinding.inflate(
            parent.inflater(),
            parent,
            false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These values serve both as view types and as the item type field checked by the diff
         * callback.
         */
        private const val TYPE_SORT = 2
        private const val TYPE_HEADER = 3
        private const val TYPE_ITEM = 4
        private const val TYPE_EMPTY_STATE = 5

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewNote, Int>> =
            object : DiffUtil.ItemCallback<ListItemWithSearchOptions<SearchPreviewNote, Int>>() {
                // There is one sort row, so it matches by type alone; every other row matches when
                // its wrapped note is equal.
                override fun areItemsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewNote, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewNote, Int>,
                ): Boolean =
                    when (newItem.type) {
                        TYPE_SORT -> oldItem.type == newItem.type
                        else -> newItem.item == oldItem.item
                    }

                // Contents count as unchanged whenever the row type is the same, so DiffUtil does
                // not rebind a matched row whose type is unchanged.
                override fun areContentsTheSame(
                    oldItem: ListItemWithSearchOptions<SearchPreviewNote, Int>,
                    newItem: ListItemWithSearchOptions<SearchPreviewNote, Int>,
                ): Boolean =
                    newItem.type == oldItem.type
            }
    }
}
