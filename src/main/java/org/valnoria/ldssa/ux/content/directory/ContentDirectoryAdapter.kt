/*
 * Turns a list of content directory items, each wrapped with an optional header, into RecyclerView
 * rows that switch between list and grid layouts and give fast-scroll section names.
 * getItemViewType refines the wrapper's type into collation or title-number variants.
 * onCreateViewHolder maps that type and the displayList flag to one of five holder classes, and
 * onBindViewHolder then picks a bind method by the holder's class. Shared helpers hide empty text
 * and image views and shrink superscripts in HTML titles. setDisplayList changes the layout mode
 * and refreshes the whole list.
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
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.GridHeaderStandardBinding
import org.valnoria.ldssa.databinding.GridItemContentBinding
import org.valnoria.ldssa.databinding.GridItemContentChapterBinding
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemContentBinding
import org.valnoria.ldssa.glide.GlideRequests
import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.db.content.navcollectionindexentry.NavCollectionIndexEntry
import org.valnoria.mobile.glide.ImageRenditions
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter

/**
 * singleIndentationSize is scaled by each list item's indent level. containsCollation, together
 * with the view model's support flag, forces list holders for regular items even in grid mode.
 */
class ContentDirectoryAdapter(private val viewModel: ContentDirectoryViewModel, private val glideRequests: GlideRequests, private val singleIndentationSize: Int,
                              private val containsCollation: Boolean)
    : MovableListAdapter<ListItemWithHeader<out ContentDirectoryItem, out String>, RecyclerView.ViewHolder>(DIFF_CALLBACK),
        FastScrollRecyclerView.SectionedAdapter {

    companion object {
        /**
         * These two view types sit beside the wrapper's own types 1 (item) and 2 (header), so they
         * must not collide with those values.
         */
        private const val COLLATION_ITEM = 200
        private const val TITLE_NUMBER_ITEM = 300
        private const val SUPERSCRIPT_RELATIVE_SIZE = 0.66f
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemWithHeader<ContentDirectoryItem, String>>() {
            override fun areItemsTheSame(oldItem: ListItemWithHeader<ContentDirectoryItem, String>, newItem: ListItemWithHeader<ContentDirectoryItem, String>): Boolean {
                // Header rows carry no item, so any two headers match here by null id, and
                // areContentsTheSame then tells them apart by header text.
                return oldItem.item?.id == newItem.item?.id
            }

            override fun areContentsTheSame(oldItem: ListItemWithHeader<ContentDirectoryItem, String>, newItem: ListItemWithHeader<ContentDirectoryItem, String>): Boolean {
                // Only the title and the header are compared, so a change to only the subtitle or
                // image is not rebound.
                return oldItem.item?.title == newItem.item?.title && oldItem.header == newItem.header
            }
        }
    }

    private var displayList = false
    /**
     * The view model is asked only on first use, and the answer is cached for the adapter's
     * lifetime.
     */
    private val collationViewSupported: Boolean by lazy { viewModel.collationViewSupported() }

    var itemClickListener: (ContentDirectoryItem) -> Unit = { }

    /**
     * getSectionName's takeWhile stops at the first entry whose listIndex exceeds the position, so
     * entries must be in ascending listIndex order.
     */
    var fastScrollSections: List<NavCollectionIndexEntry> = listOf()

    // view type 1 is a regular item, 2 is a header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // In grid mode, regular items still get list holders when the directory contains a
        // collation and the view model supports collation views.
        1 -> if (displayList || (containsCollation && collationViewSupported)) {
            ContentDirectoryListViewHolder(parent)
        } else {
            ContentDirectoryGridViewHolder(parent)
        }
        2 -> if (displayList) ListHeaderViewHolder(parent) else GridHeaderViewHolder(parent)
        // Collation rows use the same chapter holder in both list and grid mode.
        COLLATION_ITEM -> CollationContentDirectoryItemHolder(parent)
        // Title-number rows follow only displayList and ignore the collation setting.
        TITLE_NUMBER_ITEM -> if (displayList) ContentDirectoryListViewHolder(parent) else ContentDirectoryGridViewHolder(parent)
        else -> error("Invalid ViewType [$viewType (be sure \"override fun getItemViewType(position: Int) = items[position].type\" exists)")
    }.also { holder ->
        holder.setOnClickListener {
            // Header rows have no item, so tapping them does nothing.
            getItem(it).item?.let { item -> itemClickListener(item) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The bind method is chosen by the holder's class rather than by the view type.
        when (holder) {
            is ListHeaderViewHolder -> onBindListHeaderViewHolder(holder, item)
            is GridHeaderViewHolder -> onBindGridHeaderViewHolder(holder, item)
            is ContentDirectoryListViewHolder -> onBindListViewHolder(holder, item)
            is ContentDirectoryGridViewHolder -> onBindGridViewHolder(holder, item)
            is CollationContentDirectoryItemHolder -> onBindCollationHolder(holder, item)
        }
    }

    private fun onBindCollationHolder(holder: CollationContentDirectoryItemHolder, item: ListItemWithHeader<out ContentDirectoryItem, out String>) {
        item.item?.let {
            // Only collationTitle is bound, so the chapter layout's other views keep their
            // inflated state.
            holder.binding.gridNumberedChapterTextView.text = it.collationTitle
        }
    }

    private fun onBindListHeaderViewHolder(holder: ListHeaderViewHolder, item: ListItemWithHeader<out ContentDirectoryItem, out String>) {
        item.header?.let {
            // A null header leaves the binding's previous header in place.
            holder.binding.header = it
        }
    }

    private fun onBindGridHeaderViewHolder(holder: GridHeaderViewHolder, item: ListItemWithHeader<out ContentDirectoryItem, out String>) {
        item.header?.let {
            holder.binding.header = it
        }
    }

    private fun onBindListViewHolder(holder: ContentDirectoryListViewHolder, item: ListItemWithHeader<out ContentDirectoryItem, out String>) {
        item.item?.let {
            holder.binding.apply {
                // The width is an indent step times the level, so a size of 16 at level 2 gives
                // 32. Level 0 collapses the spacer.
                listIndentationView.layoutParams.width = singleIndentationSize * it.sectionIndentLevel
                showAndSetText(listSuperTitleTextView, it.titleNumber)
                setTitleTextView(listTitleTextView, it.title)
                // The subtitle is parsed as HTML, and a null subtitle hides the view through
                // showAndSetText.
                showAndSetText(listSubtitleTextView, it.subtitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
                bindImageView(listContentImageView, it.imageRenditions)
            }
        }
    }

    private fun onBindGridViewHolder(holder: ContentDirectoryGridViewHolder, item: ListItemWithHeader<out ContentDirectoryItem, out String>) {
        item.item?.let {
            holder.binding.apply {
                showAndSetText(gridSuperTitleTextView, it.titleNumber)
                setTitleTextView(gridTitleTextView, it.title)
                showAndSetText(gridSubTitleTextView, it.subtitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
                bindImageView(gridContentImageView, it.imageRenditions)
            }
        }
    }

    private fun showAndSetText(textView: TextView, text: CharSequence?) {
        // Both null and empty text hide the view with GONE, so it takes no space. VISIBLE is set
        // again explicitly because recycled holders may still be hidden.
        if (text == null || text.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    private fun setTitleTextView(titleTextView: TextView, text: String) {
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableString(spanned)
        // The HTML parser turns sup tags into SuperscriptSpan, which only raises the text. For a
        // title such as "Verse<sup>1</sup>", the raised part is shrunk to 0.66 of the normal size.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java).filter { span -> span is SuperscriptSpan }
        for (span in spans) {
            // The span offsets are read from the original parsed text, because SpannableString
            // keeps the same character positions.
            spannableString.setSpan(RelativeSizeSpan(SUPERSCRIPT_RELATIVE_SIZE), spanned.getSpanStart(span), spanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        titleTextView.text = spannableString
    }

    private fun bindImageView(imageView: ImageView, imageRenditions: String?) {
        // A null or blank renditions string hides the image and makes no Glide request.
        if (imageRenditions.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            glideRequests.load(ImageRenditions(imageRenditions))
                    .centerCrop()
                    .into(imageView)
        }
    }

    fun setDisplayList(displayList: Boolean) {
        // Returning early avoids a full rebind when the mode has not changed.
        if (this.displayList == displayList) return
        this.displayList = displayList
        // A full refresh is needed because view types and holder classes depend on displayList.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val value = getItem(position).type
        val contentDirectoryItem = getItem(position).item
        // The collation check runs first, so a collation item that also has a titleNumber still
        // gets COLLATION_ITEM. The check applies only to regular items (type 1) in a collation
        // section when support is on.
        return if (value == 1 && contentDirectoryItem?.sectionIsCollation == true && collationViewSupported) {
            COLLATION_ITEM
        } else {
            // Header rows have no item, so this test is true for them and they keep type 2. Any
            // item with a non-empty titleNumber becomes TITLE_NUMBER_ITEM.
            return if (contentDirectoryItem?.titleNumber.isNullOrEmpty()) {
                value
            } else {
                TITLE_NUMBER_ITEM
            }
        }
    }

    // title of the last section starting at or before the position
    override fun getSectionName(position: Int): String {
        // Take sections at indices 0 "A", 10 "B" and 25 "C": position 12 keeps A and B, and the
        // fold returns "B". A position before the first section returns the empty seed.
        return fastScrollSections.takeWhile { position >= it.listIndex }
                .fold("") { acc, next -> next.title }
    }

    class ListHeaderViewHolder(parent: ViewGroup)
        : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class GridHeaderViewHolder(parent: ViewGroup)
        : BindingViewHolder<GridHeaderStandardBinding>(R.layout.grid_header_standard, parent)

    class ContentDirectoryListViewHolder(parent: ViewGroup)
        : BindingViewHolder<ListItemContentBinding>(R.layout.list_item_content, parent)

    class ContentDirectoryGridViewHolder(parent: ViewGroup)
        : BindingViewHolder<GridItemContentBinding>(R.layout.grid_item_content, parent)

    /**
     * The collation holder reuses the chapter grid layout, and only its numbered text view is
     * filled.
     */
    class CollationContentDirectoryItemHolder(parent: ViewGroup)
        : BindingViewHolder<GridItemContentChapterBinding>(R.layout.grid_item_content_chapter, parent)
}
