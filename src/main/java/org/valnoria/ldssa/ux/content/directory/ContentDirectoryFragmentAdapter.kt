/*
 * Shows content directory entries and their section headers in a RecyclerView, laid out either as
 * a list or as a grid. getItemViewType turns each entry's own type into a finer view type.
 * onCreateViewHolder then picks a holder class from that type and the current displayList mode.
 * onBindViewHolder dispatches on the holder's class to a bind method, and these share helpers for
 * HTML text, shrunken superscripts and Coil image loading. Both view type choice and holder choice
 * read displayList, so setDisplayList redraws every row when the mode changes.
 */
package org.valnoria.ldssa.ux.content.directory

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.parseAsHtml
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.request.execute
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.GridHeaderStandardBinding
import org.valnoria.ldssa.databinding.GridItemContentBinding
import org.valnoria.ldssa.databinding.GridItemContentChapterBinding
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemContentBinding
import org.valnoria.ldssa.databinding.ListItemNumberedTitleBinding
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * collationViewSupported gates the collation view type and, together with containsCollation,
 * forces single entries into list holders even in grid mode. singleIndentationSize is multiplied
 * by each entry's indent level to get the indent width.
 */
class ContentDirectoryFragmentAdapter(
    private val collationViewSupported: Boolean,
    private val singleIndentationSize: Int,
    private val containsCollation: Boolean
) : ListAdapter<ListItemWithHeader<ContentDirectoryItem, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Invoked only for rows that carry an item, so clicks on header rows, whose item is null, do
     * nothing. The default is a no-op until a caller assigns one.
     */
    var itemClickListener: (ContentDirectoryItem) -> Unit = {}
    /**
     * False means grid mode. It changes only through setDisplayList, which redraws all rows.
     */
    private var displayList = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            HEADER_TYPE -> {
                if (displayList) ListHeaderViewHolder(parent) else GridHeaderViewHolder(parent)
            }

            SINGLE_TYPE -> {
                // Grid holder only in grid mode and when the directory is not shown as a
                // collation. For example, grid mode with containsCollation and
                // collationViewSupported both true still gives a list holder.
                if (!displayList && (!containsCollation || !collationViewSupported)) {
                    ContentDirectoryGridViewHolder(parent)
                } else {
                    ContentDirectoryListViewHolder(parent)
                }
            }

            // Entries with a super title follow the display mode directly, with no collation
            // check.
            TITLE_NUMBER_ITEM -> {
                if (displayList) {
                    ContentDirectoryListViewHolder(parent)
                } else {
                    ContentDirectoryGridViewHolder(parent)
                }
            }

            // Collation entries use the same chapter-style holder in both modes.
            COLLATION_ITEM -> {
                CollationContentDirectoryItemHolder(parent)
            }

            NAV_ITEM_NUMBER_LIST_ITEM -> {
                NumberedTitleListViewHolder(parent)
            }

            else -> {
                // Reached for any entry type other than 1 or 2 that getItemViewType does not
                // remap.
                throw IllegalStateException("""Invalid ViewType [$viewType (be sure "override fun getItemViewType(position: Int) = items[position].type" exists)""")
            }
        }

        // The item is looked up by position when the click happens, not when the row is bound, so
        // the listener gets the entry currently at that row.
        holder.setOnClickListener { position ->
            getItem(position).item?.let { itemClickListener(it) }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's class rather than the view type, because several view types
        // share a holder class. Unknown holders are left unbound.
        when (holder) {
            is ListHeaderViewHolder -> {
                onBindListHeaderViewHolder(holder, item)
            }

            is GridHeaderViewHolder -> {
                onBindGridHeaderViewHolder(holder, item)
            }

            is ContentDirectoryListViewHolder -> {
                onBindListViewHolder(holder, item)
            }

            is ContentDirectoryGridViewHolder -> {
                onBindGridViewHolder(holder, item)
            }

            is CollationContentDirectoryItemHolder -> {
                onBindCollationHolder(holder, item)
            }

            is NumberedTitleListViewHolder -> {
                onBindNumberedTitleListViewHolder(holder, item)
            }

            else -> {}
        }
    }

    private fun onBindCollationHolder(
        holder: CollationContentDirectoryItemHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        // Only collationTitle is shown. Rows without an item keep whatever text the recycled view
        // already had.
        item.item?.let { entity ->
            holder.binding.gridNumberedChapterTextView.text = entity.collationTitle
        }
    }

    private fun onBindListHeaderViewHolder(
        holder: ListHeaderViewHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        // A null header leaves the binding's previous header in place.
        item.header?.let { header ->
            holder.binding.header = header
        }
    }

    private fun onBindGridHeaderViewHolder(
        holder: GridHeaderViewHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        // Same null handling as the list header: the previous value is kept.
        item.header?.let { header ->
            holder.binding.header = header
        }
    }

    private fun onBindListViewHolder(
        holder: ContentDirectoryListViewHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        item.item?.let { entity ->
            with(holder.binding) {
                // Indent width is the level times the unit. For example, level 2 with a unit of 16
                // gives 32, and level 0 collapses the spacer to zero width.
                listIndentationView.layoutParams.width = entity.sectionIndentLevel * singleIndentationSize
                // The super title is parsed as HTML, and a null or empty value hides the view
                // instead of showing blank space.
                listSuperTitleTextView.showAndSetText(entity.superTitle?.parseAsHtml())
                listTitleTextView.setTitleTextView(entity.title)
                listSubtitleTextView.showAndSetText(entity.subtitle?.parseAsHtml())
                listContentImageView.bindImageView(entity.imageRenditions)
            }
        }
    }

    private fun onBindNumberedTitleListViewHolder(
        holder: NumberedTitleListViewHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        item.item?.let { entity ->
            with(holder.binding) {
                listIndentationView.layoutParams.width = entity.sectionIndentLevel * singleIndentationSize
                listSuperTitleTextView.showAndSetText(entity.superTitle?.parseAsHtml())
                // This layout shows subitemTitle rather than title. The number is formatted into a
                // separate view through a string resource.
                listTitleTextView.setTitleTextView(entity.subitemTitle)
                listNumberTitleTextView.setTitleTextView(
                    holder.itemView.context.getString(R.string.content_directory_numbered_title_list_item, entity.number)
                )
                listSubtitleTextView.showAndSetText(entity.subtitle?.parseAsHtml())
                listContentImageView.bindImageView(entity.imageRenditions)
            }
        }
    }

    private fun onBindGridViewHolder(
        holder: ContentDirectoryGridViewHolder,
        item: ListItemWithHeader<ContentDirectoryItem, String>
    ) {
        item.item?.let { entity ->
            with(holder.binding) {
                // The grid layout has no indentation spacer, so sectionIndentLevel is ignored
                // here.
                gridSuperTitleTextView.showAndSetText(entity.superTitle?.parseAsHtml())
                gridTitleTextView.setTitleTextView(entity.title)
                gridSubTitleTextView.showAndSetText(entity.subtitle?.parseAsHtml())
                gridContentImageView.bindImageView(entity.imageRenditions)
            }
        }
    }

    private fun TextView.showAndSetText(text: CharSequence?) {
        // Null and empty text are treated alike. The view is hidden but its old text is not
        // cleared.
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    // Shrinks superscript parts of the title
    private fun TextView.setTitleTextView(text: String) {
        // Copying the parsed HTML into a SpannableString keeps its existing spans, such as bold.
        // Each SuperscriptSpan, as produced by sup tags, then gets a RelativeSizeSpan over the
        // same range, so superscript characters draw at 0.66 of the normal size.
        val source = text.parseAsHtml()
        val spannableString = SpannableString(source)
        // All spans are fetched and then filtered, so only superscript ranges are resized.
        source.getSpans(0, source.length, Any::class.java).filterIsInstance<SuperscriptSpan>().forEach {
            spannableString.setSpan(
                RelativeSizeSpan(SUPERSCRIPT_RELATIVE_SIZE),
                source.getSpanStart(it),
                source.getSpanEnd(it),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.text = spannableString
    }

    private fun ImageView.bindImageView(imageRenditions: ImageRenditions?) {
        // No renditions hides the image entirely, so the row takes no space for it.
        if (imageRenditions == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The request targets this view. The placeholder drawable is shown both while loading
            // and if the load fails, with a crossfade into the loaded image.
            val builder = LoadRequestBuilder(context)
                .data(imageRenditions)
                .target(this)
            builder.crossfade(true)
            builder.placeholder(R.drawable.placeholder)
            builder.error(R.drawable.placeholder)
            Coil.imageLoader(context).execute(builder.build())
        }
    }

    fun setDisplayList(displayList: Boolean) {
        // Returning early on an unchanged mode avoids a needless full redraw.
        if (this.displayList == displayList) return

        this.displayList = displayList

        // A full refresh is needed because view types and holder classes both depend on
        // displayList, so item-level diffing cannot switch existing rows.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Header entries have a null item, so they keep their own type, normally HEADER_TYPE.
        var type = getItem(position).type
        getItem(position).item?.let { item ->
            val number = item.number
            // The first matching rule wins. For example, an entry with number "5" and a super
            // title becomes NAV_ITEM_NUMBER_LIST_ITEM in list mode but TITLE_NUMBER_ITEM in grid
            // mode. A collation entry takes COLLATION_ITEM before either rule is tried.
            type = when {
                type == SINGLE_TYPE && item.sectionIsCollation && collationViewSupported -> COLLATION_ITEM

                !number.isNullOrEmpty() && displayList -> NAV_ITEM_NUMBER_LIST_ITEM

                !item.superTitle.isNullOrEmpty() -> TITLE_NUMBER_ITEM

                else -> type
            }
        }
        return type
    }

    companion object {
        // Types of ListItemWithHeader entries
        private const val SINGLE_TYPE = 1
        private const val HEADER_TYPE = 2

        /**
         * View types produced only by getItemViewType. They are kept apart from the entry types 1
         * and 2 so the when branches cannot collide.
         */
        private const val COLLATION_ITEM = 200
        private const val TITLE_NUMBER_ITEM = 300
        private const val NAV_ITEM_NUMBER_LIST_ITEM = 400
        /**
         * Scale applied by setTitleTextView to superscript ranges.
         */
        private const val SUPERSCRIPT_RELATIVE_SIZE = 0.66f

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<ContentDirectoryItem, String>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<ContentDirectoryItem, String>,
                    newItem: ListItemWithHeader<ContentDirectoryItem, String>
                ): Boolean {
                    // Identity is the item id. Two header rows both have a null item, so they
                    // count as the same item, and only their header text then decides whether they
                    // rebind.
                    return oldItem.item?.id == newItem.item?.id
                }

                // Only the title and header are compared. Changes to other fields, such as subtitle, image or
                // number, do not by themselves cause a rebind.
                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<ContentDirectoryItem, String>,
                    newItem: ListItemWithHeader<ContentDirectoryItem, String>
                ): Boolean {
                    return oldItem.item?.title == newItem.item?.title && oldItem.header == newItem.header
                }
            }
    }

    /**
     * Holder construction is left to BindingViewHolder with the given layout. The bind methods
     * only set the header on its binding.
     */
    class ListHeaderViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class GridHeaderViewHolder(
        parent: ViewGroup
    ) : BindingViewHolder<GridHeaderStandardBinding>(R.layout.grid_header_standard, parent)

    /**
     * Inflated with attachToParent false, since RecyclerView attaches holder views itself. The
     * binding parameter can be supplied for a different inflation.
     */
    class ContentDirectoryListViewHolder(
        parent: ViewGroup,
        val binding: ListItemContentBinding = ListItemContentBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Grid counterpart of the list holder. It has no indentation view, so entries bound here are
     * never indented.
     */
    class ContentDirectoryGridViewHolder(
        parent: ViewGroup,
        val binding: GridItemContentBinding = GridItemContentBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows only the collation title text, bound by onBindCollationHolder.
     */
    class CollationContentDirectoryItemHolder(
        parent: ViewGroup,
        val binding: GridItemContentChapterBinding = GridItemContentChapterBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Adds a separate number view to the list layout. It is used only in list mode, for entries
     * with a number.
     */
    class NumberedTitleListViewHolder(
        parent: ViewGroup,
        val binding: ListItemNumberedTitleBinding = ListItemNumberedTitleBinding.inflate(
            parent.inflater(),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
