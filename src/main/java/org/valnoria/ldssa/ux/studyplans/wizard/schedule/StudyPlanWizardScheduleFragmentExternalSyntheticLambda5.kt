/*
 * Navigates away from the schedule step, picking the target route by classId: 0 goes to the
 * summary route, 1 to the welcome route, and any other value to the reminder route, each through
 * the fragment's NavController using the created route's value.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.navigation.fragment.findNavController
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryRoute
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeRoute

public final class StudyPlanWizardScheduleFragmentExternalSyntheticLambda5(public val fragment: StudyPlanWizardScheduleFragment, public val classId: Int) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> fragment.findNavController().navigate(StudyPlanWizardSummaryRoute.createRoute().value)
            1 -> fragment.findNavController().navigate(StudyPlanWizardWelcomeRoute.createRoute().value)
            else -> fragment.findNavController().navigate(StudyPlanWizardReminderRoute.createRoute().value)
        }
    }
}
