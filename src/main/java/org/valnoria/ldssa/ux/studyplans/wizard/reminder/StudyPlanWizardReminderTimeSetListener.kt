/*
 * Stores the hour and minute picked in the time dialog as a LocalTime in the view model's reminder
 * time flow. The hour arrives as 0–23 even in 12-hour view.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalTime

internal class StudyPlanWizardReminderTimeSetListener(private val fragment: StudyPlanWizardReminderFragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        fragment.wizardViewModel._reminderTimeFlow.value = LocalTime.of(hourOfDay, minute)
    }
}
