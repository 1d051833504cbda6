/*
 * Navigates away from the reminder step, with the constructor id choosing the direction. Instances
 * are invoked as plain functions, so the same class can serve both the back and forward nav
 * actions.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import androidx.navigation.fragment.findNavController
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleRoute
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryRoute
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeRoute

// id 1 goes back to the previous step; any other id goes on to the summary
internal class StudyPlanWizardReminderNavigation(private val fragment: StudyPlanWizardReminderFragment, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> {
                // Going back skips the schedule step when the schedule cannot be shown and returns
                // to the welcome step instead. Otherwise it returns to the schedule step.
                if (!fragment.wizardViewModel.scheduleCanBeShownFlow.value) {
                    fragment.findNavController().navigate(StudyPlanWizardWelcomeRoute.createRoute())
                } else {
                    fragment.findNavController().navigate(StudyPlanWizardScheduleRoute.createRoute())
                }
            }
            else -> fragment.findNavController().navigate(StudyPlanWizardSummaryRoute.createRoute())
        }
    }
}
