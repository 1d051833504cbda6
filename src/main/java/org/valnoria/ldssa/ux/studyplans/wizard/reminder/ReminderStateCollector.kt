/*
 * Pushes values from the wizard's reminder flows into the reminder step's views, with one
 * collector instance per flow. The constructor id picks which branch handles each emitted value,
 * so each id must be paired with a flow of the matching type. A mismatch fails with a
 * ClassCastException at the cast. The enabled branch also reads the schedule-enabled flow to
 * decide between showing the day pickers and showing the schedule text.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import android.text.format.DateUtils
import androidx.core.view.isVisible
import java.time.LocalTime
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

// id 0: reminder enabled, 1: day selection, 2: reminder time, 3: schedule text, other: top nav bar shown
internal class ReminderStateCollector(
    private val fragment: StudyPlanWizardReminderFragment,
    private val id: Int
) : FlowCollector<Any?> {
    /**
     * The id is fixed at construction, so every value this instance receives goes through the same
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val enabled = value as Boolean
                // The schedule flag is read only when a new enabled value arrives, so a change to
                // the schedule flag alone does not re-run this branch.
                val scheduleEnabled = fragment.wizardViewModel.scheduleEnabledFlow.value
                fragment.binding.reminderSwitch.isChecked = enabled
                fragment.binding.timeTextView.isVisible = enabled
                // The day controls and the schedule text are mutually exclusive. With enabled=true
                // and scheduleEnabled=false, the daily box and seven day selectors show and the
                // schedule views hide. With scheduleEnabled=true the reverse applies. With
                // enabled=false all of them hide.
                fragment.binding.dailyCheckBox.isVisible = enabled && !scheduleEnabled
                fragment.binding.mondayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.tuesdayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.wednesdayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.thursdayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.fridayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.saturdayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.sundayDaySelector.isVisible = enabled && !scheduleEnabled
                fragment.binding.scheduleTitleTextView.isVisible = enabled && scheduleEnabled
                fragment.binding.scheduleValueTextView.isVisible = enabled && scheduleEnabled
                // The composable content is replaced on every emission, so the message tracks the
                // latest enabled value.
                fragment.binding.notificationPermissionView.setContent {
                    NotificationPermissionContent(enabled = enabled)
                }
            }
            1 -> {
                val selection = value as StudyPlanWizardViewModel.DaySelection
                fragment.binding.dailyCheckBox.isChecked = selection.daily
                // All seven selectors are set from the same snapshot, so a daily toggle that sets
                // every day appears at once.
                fragment.binding.mondayDaySelector.setSelectedValueWithoutListenerCall(selection.monday)
                fragment.binding.tuesdayDaySelector.setSelectedValueWithoutListenerCall(selection.tuesday)
                fragment.binding.wednesdayDaySelector.setSelectedValueWithoutListenerCall(selection.wednesday)
                fragment.binding.thursdayDaySelector.setSelectedValueWithoutListenerCall(selection.thursday)
                fragment.binding.fridayDaySelector.setSelectedValueWithoutListenerCall(selection.friday)
                fragment.binding.saturdayDaySelector.setSelectedValueWithoutListenerCall(selection.saturday)
                fragment.binding.sundayDaySelector.setSelectedValueWithoutListenerCall(selection.sunday)
            }
            2 -> {
                // A null time is allowed and leaves the time text empty.
                val time = value as LocalTime?
                val timeTextView = fragment.binding.timeTextView
                timeTextView.text = if (time != null) {
                    // DateUtils formats epoch millis, so the time is placed on today's date in the
                    // current offset. FORMAT_SHOW_TIME then follows the device's 12/24-hour
                    // setting, so 14:30 shows as 2:30 PM on a 12-hour device.
                    val millis = OffsetDateTime.now().with(time).toInstant().toEpochMilli()
                    DateUtils.formatDateTime(timeTextView.context, millis, DateUtils.FORMAT_SHOW_TIME)
                } else {
                    ""
                }
            }
            3 -> {
                // The value must be a non-null String.
                fragment.binding.scheduleValueTextView.text = value as String
            }
            else -> {
                // Exactly one nav bar is visible. When the top bar shows, it offers only its right
                // button. Otherwise the bottom bar shows with both its left and right buttons.
                val showTop = value as Boolean
                fragment.binding.topWizardNavBar.isVisible = showTop
                fragment.binding.topWizardNavBar.showRightTextButton(showTop)
                fragment.binding.bottomWizardNavBar.isVisible = !showTop
                fragment.binding.bottomWizardNavBar.showLeftTextButton(!showTop)
                fragment.binding.bottomWizardNavBar.showRightTextButton(!showTop)
            }
        }
    }
}
