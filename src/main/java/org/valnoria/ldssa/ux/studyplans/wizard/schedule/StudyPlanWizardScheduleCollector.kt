/*
 * Applies values emitted by a flow to the schedule fragment's views through fragment._binding,
 * choosing the branch from the classId fixed at construction rather than from the value. Each
 * instance therefore handles one kind of value, and a caller creates a separate collector per
 * flow, with the id matching that flow's element type. Each branch casts the value to the type it
 * expects (Boolean, DaySelection, LocalDate or Number), so a flow paired with the wrong id fails
 * with ClassCastException. Every branch dereferences _binding with !!, so values must only arrive
 * while the fragment's views exist.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import android.view.View
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel.DaySelection

// classId picks which view model flow the collected value belongs to
internal class StudyPlanWizardScheduleCollector(private val fragment: StudyPlanWizardScheduleFragment, private val classId: Int) : FlowCollector<Any?> {

    /**
     * Called once per collected value; the same classId branch runs every time for this instance.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // For classId 0, one Boolean drives the switch and the whole schedule section
                // together. For example, false unchecks scheduleSwitch and sets every day
                // selector, date row, split checkbox and summary to GONE, so their layout space
                // collapses.
                val repeat = value as Boolean
                fragment._binding!!.scheduleSwitch.isChecked = repeat
                fragment._binding!!.dailyCheckBox.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.mondayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.tuesdayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.wednesdayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.thursdayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.fridayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.saturdayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.sundayDaySelector.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.startTitleTextView.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.startValueTextView.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.endTitleTextView.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.endValueTextView.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.splitChaptersCheckBox.visibility = if (repeat) View.VISIBLE else View.GONE
                fragment._binding!!.summaryTextView.visibility = if (repeat) View.VISIBLE else View.GONE
            }
            1 -> {
                val showScheduleSwitch = value as Boolean
                // GONE rather than INVISIBLE takes the switch out of the layout entirely.
                fragment._binding!!.scheduleSwitch.setVisibility(if (showScheduleSwitch) View.VISIBLE else View.GONE)
            }
            2 -> {
                val startDateEnabled = value as Boolean
                // Only enabled state changes here; the start date row stays visible whatever this
                // value is.
                fragment._binding!!.startTitleTextView.isEnabled = startDateEnabled
                fragment._binding!!.startValueTextView.isEnabled = startDateEnabled
            }
            3 -> {
                val daySelection = value as DaySelection
                // The daily checkbox and the seven weekday selectors each take their own
                // DaySelection field; nothing in this branch makes them agree with each other.
                fragment._binding!!.dailyCheckBox.isChecked = daySelection.daily
                fragment._binding!!.mondayDaySelector.setSelectedValueWithoutListenerCall(daySelection.monday)
                fragment._binding!!.tuesdayDaySelector.setSelectedValueWithoutListenerCall(daySelection.tuesday)
                fragment._binding!!.wednesdayDaySelector.setSelectedValueWithoutListenerCall(daySelection.wednesday)
                fragment._binding!!.thursdayDaySelector.setSelectedValueWithoutListenerCall(daySelection.thursday)
                fragment._binding!!.fridayDaySelector.setSelectedValueWithoutListenerCall(daySelection.friday)
                fragment._binding!!.saturdayDaySelector.setSelectedValueWithoutListenerCall(daySelection.saturday)
                fragment._binding!!.sundayDaySelector.setSelectedValueWithoutListenerCall(daySelection.sunday)
            }
            4 -> {
                val startDate = value as LocalDate
                // Both date branches call setTextDate and differ only in the target text view,
                // start here and end in the next branch.
                fragment.setTextDate(fragment._binding!!.startValueTextView, startDate)
            }
            5 -> {
                val endDate = value as LocalDate
                fragment.setTextDate(fragment._binding!!.endValueTextView, endDate)
            }
            6 -> {
                val splitChapters = value as Boolean
                fragment._binding!!.splitChaptersCheckBox.setChecked(splitChapters)
            }
            7 -> {
                // Casting through Number accepts any numeric type, and toInt drops any fraction.
                // The count both picks the plural form and fills the format argument, so 1 and 12
                // can use different wording. If the fragment has no context, the text is cleared
                // instead of throwing.
                val summary = (value as Number).toInt()
                val summaryText = fragment.context?.resources?.getQuantityString(R.plurals.study_plan_reading_estimate_chapters, summary, summary) ?: ""
                fragment._binding!!.summaryTextView.text = summaryText
            }
            else -> {
                // Any classId outside 0 to 7 lands here. True shows the top bar with its right
                // button and hides the bottom bar. False does the reverse and shows both bottom
                // buttons, so exactly one bar is visible.
                val showNavBar = value as Boolean
                fragment._binding!!.topWizardNavBar.visibility = if (showNavBar) View.VISIBLE else View.GONE
                fragment._binding!!.topWizardNavBar.showRightTextButton(showNavBar)
                fragment._binding!!.bottomWizardNavBar.visibility = if (!showNavBar) View.VISIBLE else View.GONE
                fragment._binding!!.bottomWizardNavBar.showLeftTextButton(!showNavBar)
                fragment._binding!!.bottomWizardNavBar.showRightTextButton(!showNavBar)
            }
        }
    }
}
