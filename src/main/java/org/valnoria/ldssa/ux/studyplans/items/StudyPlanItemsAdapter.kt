/*
 * Shows a study plan's items in a RecyclerView, mixing header rows with item rows drawn in one of
 * two layouts. Each element carries either a header string or a study plan item. getItemViewType
 * picks the header, title-subtitle or date-title layout from the element type, the plan type and
 * whether the list begins with an item row. onCreateViewHolder builds the matching holder and
 * onBindViewHolder dispatches on holder class. DIFF_CALLBACK lets ListAdapter match rows by plan
 * and item id and rebind only when shown fields change.
 */
package org.valnoria.ldssa.ux.studyplans.items

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import java.time.ZoneId

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemStudyPlanItemDateTitleBinding
import org.valnoria.ldssa.databinding.ListItemStudyPlanItemTitleSubtitleBinding
import org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem
import org.valnoria.ldssa.model.db.types.StudyPlanType
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class StudyPlanItemsAdapter( // ViewModel passed in to expose viewModel functionality to Bindings
    val viewModel: StudyPlanItemsViewModel,
) : ListAdapter<ListItemWithHeader<StudyPlanItemListItem, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * View type for item rows drawn with the date layout; it must differ from 1 and 2, the raw
         * element types that getItemViewType otherwise returns unchanged.
         */
        private const val DATE_TITLE_TYPE = 99

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<StudyPlanItemListItem, String>> = object :
            DiffUtil.ItemCallback<ListItemWithHeader<StudyPlanItemListItem, String>>() {

            // Identity is the plan id plus item id. Header elements have no item, so both ids are
            // null on each side and any two headers count as the same row; areContentsTheSame then
            // tells them apart by header text, so a changed header is rebound in place.
            override fun areItemsTheSame(oldItem: ListItemWithHeader<StudyPlanItemListItem, String>, newItem: ListItemWithHeader<StudyPlanItemListItem, String>): Boolean {
                return oldItem.item?.planId == newItem.item?.planId && oldItem.item?.itemId == newItem.item?.itemId
            }

            override fun areContentsTheSame(oldItem: ListItemWithHeader<StudyPlanItemListItem, String>, newItem: ListItemWithHeader<StudyPlanItemListItem, String>): Boolean {
                // Header text, the item fields shown in a row, section dates and plan type trigger
                // a rebind.
                return oldItem.header == newItem.header &&
                        oldItem.item?.itemTitle == newItem.item?.itemTitle &&
                        oldItem.item?.itemSubtitle == newItem.item?.itemSubtitle &&
                        oldItem.item?.itemImageRenditions == newItem.item?.itemImageRenditions &&
                        oldItem.item?.completed == newItem.item?.completed &&
                        oldItem.item?.sectionStartDate == newItem.item?.sectionStartDate &&
                        oldItem.item?.sectionEndDate == newItem.item?.sectionEndDate &&
                        oldItem.item?.planType == newItem.item?.planType
            }
        }
    }

    /**
     * Example: in a list starting with a header, a checklist item returns 1 and a fixed-date item
     * returns DATE_TITLE_TYPE; in a list starting with an item row, a checklist item still returns
     * 1 while any other plan type returns DATE_TITLE_TYPE. Headers always return 2.
     */
    override fun getItemViewType(position: Int): Int {
        val element = getItem(position)
        // type 1 is an item row, type 2 is a header row
        val firstElementDateTitle = itemCount > 0 && getItem(0).type == 1
        val elementDateTitle = element.type == 1 && element.item?.planType == StudyPlanType.FIXED_DATE
        val checklistDateTitle = element.type == 1 && element.item?.planType == StudyPlanType.CHECKLIST
        // Operator precedence makes this (item row AND not checklist AND list starts with an item
        // row) OR fixed-date item. A fixed-date item row always gets the date layout. When the first
        // element is an item row, every item row except a checklist one also gets it.
        return if (element.type == 1 && !checklistDateTitle && firstElementDateTitle || elementDateTitle) {
            DATE_TITLE_TYPE
        } else {
            element.type
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps each value getItemViewType can return to a holder; any other value throws
        // IllegalStateException.
        return when (viewType) {
            2 -> onCreateHeaderViewHolder(parent)
            1 -> onCreateElementTitleSubtitleViewHolder(parent)
            DATE_TITLE_TYPE -> onCreateElementDateTitleViewHolder(parent)

            else -> {
                throw IllegalStateException("Invalid ViewType [$viewType] (be sure \"override fun getItemViewType(position: Int) = items[position].type\" exists)")
            }
        }
    }

    private fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(parent)
    /**
     * The view model is set once at creation because it is the same for every position; header
     * holders don't receive it.
     */
    private fun onCreateElementTitleSubtitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleSubtitleViewHolder(parent).apply {
        binding.viewModel = viewModel
    }
    private fun onCreateElementDateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DateTitleViewHolder(parent).apply {
        binding.viewModel = viewModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = getItem(position)

        // Dispatch goes by holder class, so the 1 and DATE_TITLE_TYPE layouts each reach their own
        // bind method; a holder of any other class is left unbound.
        when (holder) {
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, element)
            is TitleSubtitleViewHolder -> onBindTitleSubtitleViewHolder(holder, element)
            is DateTitleViewHolder -> onBindDateTitleViewHolder(holder, element)
        }
    }

    private fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, element: ListItemWithHeader<StudyPlanItemListItem, String>) {
        // A null header leaves whatever text the recycled holder showed before.
        element.header?.let { header ->
            viewHolder.binding.header = header
        }
    }

    private fun onBindTitleSubtitleViewHolder(viewHolder: TitleSubtitleViewHolder, element: ListItemWithHeader<StudyPlanItemListItem, String>) {
        // Elements without an item aren't bound. listItem goes to the layout, while title,
        // subtitle, icon and image are set directly below.
        element.item?.let { studyPlanItem ->
            viewHolder.binding.listItem = studyPlanItem

            with(viewHolder.binding) {
                // Titles are HTML, parsed in legacy mode; a null title clears the text.
                primaryTextView.text = studyPlanItem.itemTitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

                // Visibility is set on both branches because holders are recycled; without the
                // VISIBLE branch a row reused after a blank subtitle would stay hidden.
                if (studyPlanItem.itemSubtitle.isNullOrBlank()) {
                    secondaryTextView.visibility = View.GONE
                } else {
                    secondaryTextView.visibility = View.VISIBLE
                    secondaryTextView.text = studyPlanItem.itemSubtitle.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                }

                updatePlanItem(studyPlanItem, viewHolder)

                coverArtImageView.visibility = studyPlanItem.itemImageRenditions?.let { View.VISIBLE } ?: View.GONE

                // Coil loads the renditions with a crossfade, showing the placeholder drawable
                // while loading and on error.
                studyPlanItem.itemImageRenditions.let { imageRenditions ->
                    coverArtImageView.load(imageRenditions) {
                        crossfade(true)
                        placeholder(R.drawable.placeholder)
                        error(R.drawable.placeholder)
                    }
                }
            }
        }
    }

    private fun onBindDateTitleViewHolder(viewHolder: DateTitleViewHolder, element: ListItemWithHeader<StudyPlanItemListItem, String>) {
        element.item?.let { studyPlanItem ->
            viewHolder.binding.listItem = studyPlanItem

            with(viewHolder.binding) {
                primaryTextView.text = studyPlanItem.itemTitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

                // A fixed-date item with both dates shows a range from the start of its first day
                // to the end of its last; any other item with an end date shows only that date; no
                // end date hides the view.
                if (studyPlanItem.sectionEndDate != null) {
                    // Converted to epoch millis in the device's default zone so DateUtils formats
                    // the day in local time.
                    val endDateTimeMillis = studyPlanItem.sectionEndDate.atEndOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                    if (studyPlanItem.planType == StudyPlanType.FIXED_DATE && studyPlanItem.sectionStartDate != null) {
                        val startDateTimeMillis = studyPlanItem.sectionStartDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        dateTextView.visibility = View.VISIBLE
                        dateTextView.text = DateUtils.formatDateRange(
                            viewHolder.itemView.context,
                            startDateTimeMillis,
                            endDateTimeMillis,
                            DateUtils.FORMAT_SHOW_DATE,
                        )
                    } else {
                        dateTextView.visibility = View.VISIBLE
                        dateTextView.text = DateUtils.formatDateTime(
                            viewHolder.itemView.context,
                            endDateTimeMillis,
                            DateUtils.FORMAT_SHOW_DATE,
                        )
                    }
                } else {
                    dateTextView.visibility = View.GONE
                }

                // The DateTitleViewHolder overload of updatePlanItem is chosen from the holder's
                // static type.
                updatePlanItem(studyPlanItem, viewHolder)

                coverArtImageView.visibility = studyPlanItem.itemImageRenditions?.let { View.VISIBLE } ?: View.GONE

                studyPlanItem.itemImageRenditions.let { imageRenditions ->
                    coverArtImageView.load(imageRenditions) {
                        crossfade(true)
                        placeholder(R.drawable.placeholder)
                        error(R.drawable.placeholder)
                    }
                }
            }
        }
    }

    /**
     * Sets the completion checkmark and its spoken label. A completed item gets the filled
     * checkmark tinted with colorSecondary and accessibility_toggle_completed with the parsed
     * title; an incomplete one gets the outline checkmark, the gray underline color and
     * accessibility_toggle_incomplete. Returns the same holder.
     */
    private fun updatePlanItem(studyPlanItem: StudyPlanItemListItem, holderTitleSubtitle: TitleSubtitleViewHolder): TitleSubtitleViewHolder {
        // run makes the holder's context the receiver, so getString and the tint resolve against
        // the view's theme.
        holderTitleSubtitle.itemView.context.run {
            val text = studyPlanItem.itemTitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            val completed = studyPlanItem.completed
            val outlineResId = if (completed) R.drawable.ic_lds_checkmark_circle_selected_filled_24dp else R.drawable.ic_lds_checkmark_circle_unselected_24dp
            val attrId = if (completed) R.attr.colorSecondary else R.attr.themeStyleColorHighlightGrayUnderline
            holderTitleSubtitle.binding.completedIconView.setImageDrawable(LdsDrawableUtil.tintDrawableForTheme(this, outlineResId, attrId))
            holderTitleSubtitle.binding.completedIconView.contentDescription = if (completed) {
                getString(R.string.accessibility_toggle_completed, text)
            } else {
                getString(R.string.accessibility_toggle_incomplete, text)
            }

            return holderTitleSubtitle
        }
    }

    /**
     * Same steps as the overload above, for the date layout's own completedIconView.
     */
    private fun updatePlanItem(studyPlanItem: StudyPlanItemListItem, holderDateTitle: DateTitleViewHolder): DateTitleViewHolder {
        holderDateTitle.itemView.context.run {
            val text = studyPlanItem.itemTitle?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

            val completed = studyPlanItem.completed
            val outlineResId = if (completed) R.drawable.ic_lds_checkmark_circle_selected_filled_24dp else R.drawable.ic_lds_checkmark_circle_unselected_24dp
            val attrId = if (completed) R.attr.colorSecondary else R.attr.themeStyleColorHighlightGrayUnderline
            holderDateTitle.binding.completedIconView.setImageDrawable(LdsDrawableUtil.tintDrawableForTheme(holderDateTitle.itemView.context, outlineResId, attrId))
            holderDateTitle.binding.completedIconView.contentDescription = if (completed) {
                getString(R.string.accessibility_toggle_completed, text)
            } else {
                getString(R.string.accessibility_toggle_incomplete, text)
            }

            return holderDateTitle
        }
    }

    /**
     * Each holder pairs a generated binding class with its layout resource through
     * BindingViewHolder.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)
    class TitleSubtitleViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemStudyPlanItemTitleSubtitleBinding>(R.layout.list_item_study_plan_item_title_subtitle, parent)
    class DateTitleViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemStudyPlanItemDateTitleBinding>(R.layout.list_item_study_plan_item_date_title, parent)
}
