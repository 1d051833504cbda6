/*
 * Shows the user's study plans in a RecyclerView as plan rows (view type 1) and header rows (view
 * type 2), built from ListItemWithHeader entries and diffed with DIFF_CALLBACK. getItemViewType
 * reads each entry's type, and onCreateViewHolder uses it to build the matching holder, attaching
 * click and popup-menu listeners once per plan holder. onBindViewHolder then hands each row to the
 * header or plan binder. Drag moves pass through move, which keeps plans at MAX_PERCENTAGE
 * progress below the first header. Row taps go to clickListener, while menu and reminder taps go
 * to viewModel.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder
import coil.request.execute

import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ListHeaderStandardBinding
import org.valnoria.ldssa.databinding.ListItemStudyPlanBinding
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.ext.setOnMenuClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.recyclerview.MovableListAdapter
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class StudyPlansAdapter(
    val viewModel: StudyPlansViewModel,
    val studyPlanUtil: StudyPlanUtil,
) :
    MovableListAdapter<ListItemWithHeader<StudyPlanListItem, String>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Does nothing until the owner assigns it; it is read when a tap happens, so assigning it
     * after holders exist still takes effect.
     */
    var clickListener: (StudyPlanListItem) -> Unit = {}

    /**
     * Example with the header at index 3: a plan at 100 dropped on index 2 is refused, a plan at
     * 40 dropped on 3 or later is refused, and a plan at 40 moved from 0 to 2 goes through. A
     * refused move only redraws the list, so the row snaps back to where it was.
     */
    override fun move(originalPosition: Int, endPosition: Int) {
        // position of the header (view type 2) that separates the completed plans
        val firstCompletedItemIndex = currentList.indexOfFirst { it.type == 2 }
        // With no header row in the list, every move is accepted unchanged.
        if (firstCompletedItemIndex == -1) {
            super.move(originalPosition, endPosition)
        } else {
            // completed plans stay below the header and the others above it; a refused move is reset
            val itemToMove = getItem(originalPosition)
            // A header row has no item, so its progress is null; that fails this check and passes
            // the next one.
            if ((itemToMove.item?.progress == MAX_PERCENTAGE) && (endPosition <= firstCompletedItemIndex)) {
                notifyDataSetChanged()
            } else if ((itemToMove.item?.progress != MAX_PERCENTAGE) && (endPosition >= firstCompletedItemIndex)) {
                notifyDataSetChanged()
            } else {
                super.move(originalPosition, endPosition)
            }
        }
    }

    /**
     * The value must be 1 or 2, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = currentList[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> onCreatePlanViewHolder(parent)
            2 -> StudyPlansAdapter.HeaderViewHolder(parent)
            else -> throw IllegalStateException("Invalid ViewType [$viewType] (be sure \"override fun getItemViewType(position: Int) = items[position].type\" exists)")
        }
    }

    private fun onCreatePlanViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holder = ViewHolder(parent)
        // The listener is given the row's position at tap time and looks the item up then, so it
        // still matches the right plan after moves and diffs.
        holder.setOnClickListener { position ->
            getItem(position).item?.let { clickListener(it) }
        }
        // The lambda returns false for a row that holds no plan.
        holder.setOnMenuClickListener(holder.binding.menuView, R.menu.menu_popup_study_plans) { position, menuItem ->
            getItem(position).item?.let { viewModel.onPlanMenuItemClicked(it, menuItem) } ?: false
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, item)
            is ViewHolder -> onBindPlanViewHolder(holder, item)
        }
    }

    private fun onBindHeaderViewHolder(holder: HeaderViewHolder, item: ListItemWithHeader<StudyPlanListItem, String>) {
        // When the entry has no header text, nothing is bound.
        item.header?.apply {
            holder.binding.header = this
            holder.binding.listItemLayout.setBackgroundColor(
                LdsDrawableUtil.resolvedColorIntResourceId(
                    holder.itemView.context,
                    R.attr.themeStyleColorListBackground
                )
            )
        }
    }

    /**
     * Entries without a plan leave the holder untouched.
     */
    fun onBindPlanViewHolder(holder: ViewHolder, item: ListItemWithHeader<StudyPlanListItem, String>) {
        item.item?.also { plan ->
            val binding = holder.binding
            val context = holder.itemView.context

            // Screen readers get the title and progress together in one card description.
            binding.studyPlanCard.contentDescription = context.getString(
                R.string.accessibility_study_plan_title_progress,
                plan.title,
                plan.progress
            )
            binding.titleTextView.text = plan.title
            // The subtitle text comes from the plan's type, item count, weekdays and end date, and
            // is shown in upper case.
            binding.subtitleTextView.text = studyPlanUtil.createStudyPlanReadingInfo(
                context,
                plan.type,
                plan.totalItems,
                plan.scheduleDaysOfWeek,
                plan.scheduleEndDate
            ).toUpperCase()

            val imageView = binding.imageView
            // Coil loads the plan's imageRenditions into the row image, cross-fading it in. The
            // placeholder shows while loading and also when loading fails.
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = LoadRequestBuilder(imageView.context)
                .data(plan.imageRenditions)
                .target(imageView)
                .apply {
                    crossfade(true)
                    placeholder(R.drawable.placeholder)
                    error(R.drawable.placeholder)
                }
                .build()
            imageLoader.execute(request)

            // With a max of MAX_PERCENTAGE, progress reads as a percentage, and the same constant
            // marks a plan as completed in move.
            binding.progressView.max = MAX_PERCENTAGE
            binding.progressView.progress = plan.progress
            binding.progressView.contentDescription = plan.progress.toString()
            // Both reminder views call the same viewModel method. They are set again on every
            // bind, so they always carry the plan id of the row's current plan.
            binding.reminderBackgroundView.setOnClickListener {
                viewModel.onReminderClicked(plan.studyPlanId)
            }
            binding.reminderIconView.setOnClickListener {
                viewModel.onReminderClicked(plan.studyPlanId)
            }

            // The two tint colors swap between states: an enabled reminder gets a colorSecondary
            // background, and a disabled one gets a colorSecondary icon.
            if (plan.reminderEnabled) {
                LdsDrawableUtil.tintDrawableForTheme(
                    context, binding.reminderBackgroundView.drawable, R.attr.colorSecondary
                )
                LdsDrawableUtil.tintDrawableForTheme(
                    context, binding.reminderIconView.drawable, R.attr.themeStyleColorStudyPlanListItemButtonBackground
                )
            } else {
                LdsDrawableUtil.tintDrawableForTheme(
                    context, binding.reminderBackgroundView.drawable, R.attr.themeStyleColorWizardButtonBackgroundColor
                )

                LdsDrawableUtil.tintDrawableForTheme(
                    context, binding.reminderIconView.drawable, R.attr.colorSecondary
                )
            }
        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListHeaderStandardBinding>(R.layout.list_header_standard, parent)

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemStudyPlanBinding>(R.layout.list_item_study_plan, parent)

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ListItemWithHeader<StudyPlanListItem, String>> = object : DiffUtil.ItemCallback<ListItemWithHeader<StudyPlanListItem, String>>() {
            // Rows match by studyPlanId. Header rows have a null item, so any two headers count as
            // the same item.
            override fun areItemsTheSame(
                oldItem: ListItemWithHeader<StudyPlanListItem, String>,
                newItem: ListItemWithHeader<StudyPlanListItem, String>
            ) = oldItem.item?.studyPlanId == newItem.item?.studyPlanId

            override fun areContentsTheSame(
                oldItem: ListItemWithHeader<StudyPlanListItem, String>,
                newItem: ListItemWithHeader<StudyPlanListItem, String>
            ): Boolean {
                val oldStudyPlanItem = oldItem.item
                val newStudyPlanItem = newItem.item
                // Only the values shown in the row decide whether a row is redrawn. Two
                // header rows always count as equal here.
                return oldStudyPlanItem?.title == newStudyPlanItem?.title &&
                    oldStudyPlanItem?.progress == newStudyPlanItem?.progress &&
                    oldStudyPlanItem?.reminderEnabled == newStudyPlanItem?.reminderEnabled &&
                    oldStudyPlanItem?.type == newStudyPlanItem?.type &&
                    oldStudyPlanItem?.totalItems == newStudyPlanItem?.totalItems &&
                    oldStudyPlanItem?.scheduleDaysOfWeek == newStudyPlanItem?.scheduleDaysOfWeek &&
                    oldStudyPlanItem?.scheduleEndDate == newStudyPlanItem?.scheduleEndDate &&
                    oldStudyPlanItem?.imageRenditions == newStudyPlanItem?.imageRenditions
            }
        }

        /**
         * Full progress. It is used both as the progress bar's maximum and as the test for a
         * completed plan.
         */
        private const val MAX_PERCENTAGE = 100
    }
}
