/*
 * Handles clicks on the schedule step's controls, switching on classId to change view-model state
 * or to request a date picker. Branch 0 selects or clears all days, 1 and any unmatched value open
 * start-date selection, 2 and 3 request the end-date picker, and 4 flips whether chapters may be
 * split.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import android.view.View
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import java.time.LocalDate

public final class StudyPlanWizardScheduleFragmentExternalSyntheticLambda8(public val fragment: StudyPlanWizardScheduleFragment, public val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                // Select every day, or clear them all when every day was already selected
                val model = fragment.wizardViewModel
                val flow = model._scheduleDaySelectionFlow
                // If daily is currently true, all seven days become false; otherwise all seven
                // become true.
                val selectAll = !flow.value.daily
                flow.value = StudyPlanWizardViewModel.DaySelection(selectAll, selectAll, selectAll, selectAll, selectAll, selectAll, selectAll)
                model.validateScheduleNext()
                model.updateScheduleEstimate()
            }
            1 -> fragment.wizardViewModel.onScheduleStartDateClicked()
            2 -> {
                val model = fragment.wizardViewModel
                // When no end date is set yet, the picker opens on DEFAULT_SCHEDULE_END_DATE
                // rather than null.
                val value: LocalDate = model._scheduleEndDateFlow.value ?: StudyPlanWizardViewModel.DEFAULT_SCHEDULE_END_DATE
                // The fragment receives this event in receiveViewModelEvents and calls
                // showDateSelector with isStartDate false.
                model._eventChannel.sendAsync(StudyPlanWizardViewModel.Event.ScheduleShowEndDateSelection(value))
            }
            3 -> {
                val model = fragment.wizardViewModel
                val value: LocalDate = model._scheduleEndDateFlow.value ?: StudyPlanWizardViewModel.DEFAULT_SCHEDULE_END_DATE
                model._eventChannel.sendAsync(StudyPlanWizardViewModel.Event.ScheduleShowEndDateSelection(value))
            }
            4 -> {
                val model = fragment.wizardViewModel
                val flow = model._scheduleAllowSplitChaptersFlow
                // For this toggle only the estimate is refreshed; validateScheduleNext is not
                // called.
                flow.value = !flow.value
                model.updateScheduleEstimate()
            }
            else -> fragment.wizardViewModel.onScheduleStartDateClicked()
        }
    }
}
