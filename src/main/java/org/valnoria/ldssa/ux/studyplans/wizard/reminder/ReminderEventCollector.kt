/*
 * Consumes wizard view-model events for the reminder step and turns them into UI actions on the
 * given fragment. A time-selection event opens a 12-hour time picker seeded with the event's time.
 * A next-enabled event switches the right button on both wizard nav bars. Any other event type is
 * ignored.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import android.app.TimePickerDialog
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

internal suspend fun collectReminderEvents(
    eventChannel: ReceiveChannel<StudyPlanWizardViewModel.Event>,
    fragment: StudyPlanWizardReminderFragment
) {
    // Suspends between events and ends only when the channel is closed or the calling coroutine is
    // cancelled.
    for (event in eventChannel) {
        when (event) {
            is StudyPlanWizardViewModel.Event.ReminderShowTimeSelection -> {
                // The listener writes the picked time back into the view model's reminder time
                // flow, which drives the time text.
                val timePicker = TimePickerDialog(
                    /* context = */ fragment.requireActivity(),
                    /* listener = */ StudyPlanWizardReminderTimeSetListener(fragment),
                    /* hourOfDay = */ event.time.hour,
                    /* minute = */ event.time.minute,
                    /* is24HourView = */ false,
                )
                timePicker.show()
            }
            is StudyPlanWizardViewModel.Event.ReminderNextEnabled -> {
                // Both nav bars are updated because either one may be the visible bar at that
                // moment.
                fragment.binding.topWizardNavBar.setRightTextButtonEnabled(event.enabled)
                fragment.binding.bottomWizardNavBar.setRightTextButtonEnabled(event.enabled)
            }
            else -> {}
        }
    }

}
