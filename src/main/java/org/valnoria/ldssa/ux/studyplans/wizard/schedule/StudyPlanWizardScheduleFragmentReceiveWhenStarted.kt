/*
 * Consumes wizard events for the schedule fragment until the channel closes. Each event opens the
 * start or end date picker with its date, or enables or disables the right button on the top and
 * bottom nav bars.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel

internal suspend fun StudyPlanWizardScheduleFragment.receiveViewModelEvents(channel: ReceiveChannel<StudyPlanWizardViewModel.Event>) {
	for (e in channel) {
		when(e) {
			is StudyPlanWizardViewModel.Event.ScheduleShowStartDateSelection -> {
				showDateSelector(e.date, true)
			}
			is StudyPlanWizardViewModel.Event.ScheduleShowEndDateSelection -> {
				showDateSelector(e.date, false)
			}
			is StudyPlanWizardViewModel.Event.ScheduleNextEnabled -> {
				// _binding is asserted non-null, so events must be received only while the
				// fragment's view exists.
				_binding!!.topWizardNavBar.setRightTextButtonEnabled(e.enabled)
				_binding!!.bottomWizardNavBar.setRightTextButtonEnabled(e.enabled)
			}
		}
	}
}
