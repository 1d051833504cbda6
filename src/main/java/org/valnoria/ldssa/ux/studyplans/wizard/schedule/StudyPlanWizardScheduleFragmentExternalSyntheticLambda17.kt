/*
 * Takes a date picked in a DatePickerDialog on the schedule step and stores it as the plan's start
 * or end date, depending on isStartDate. Either way the view model then recomputes the schedule
 * estimate and revalidates Next, so both follow every date change.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate

public final class StudyPlanWizardScheduleFragmentExternalSyntheticLambda17(public val isStartDate: Boolean, public val fragment: StudyPlanWizardScheduleFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        when (isStartDate) {
            true -> {
                val model = fragment.wizardViewModel
                // The picker's month is zero-based
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                model._scheduleStartDateFlow.value = date
                model.updateScheduleEstimate()
                model.validateScheduleNext()
            }
            false -> {
                val model = fragment.wizardViewModel
                // This uses the same zero-based month shift as the start branch, so picker month
                // 11 with day 31 becomes December 31.
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                model._scheduleEndDateFlow.value = date
                model.updateScheduleEstimate()
                model.validateScheduleNext()
            }
        }
    }
}
