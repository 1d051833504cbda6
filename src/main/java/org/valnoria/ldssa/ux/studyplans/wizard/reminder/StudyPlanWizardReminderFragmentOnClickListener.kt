/*
 * Handles clicks on the reminder step, choosing behaviour by the constructor id.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import android.view.View
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

// id 0 asks for the time picker; any other id toggles the daily selection
internal class StudyPlanWizardReminderFragmentOnClickListener(
    private val fragment: StudyPlanWizardReminderFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.wizardViewModel
        when (id) {
            0 -> {
                // The event carries the current reminder time, so the picker opens at the time
                // already chosen.
                viewModel._eventChannel.sendAsync(StudyPlanWizardViewModel.Event.ReminderShowTimeSelection(viewModel._reminderTimeFlow.value))
            }
            else -> {
                // Toggles the daily flag and copies the new value to all seven days. For example,
                // daily=false becomes all seven true, and the next-button validation then re-runs
                // against the new selection.
                val daily = !viewModel._reminderDaySelectionFlow.value.daily
                viewModel._reminderDaySelectionFlow.value = StudyPlanWizardViewModel.DaySelection(daily, daily, daily, daily, daily, daily, daily)
                viewModel.validateReminderNext()
            }
        }
    }
}
