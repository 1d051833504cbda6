/*
 * Runs one of the summary screen's click handlers, picked by the actionId fixed at construction,
 * when invoked as a no-argument function. Id 0 opens the schedule step only while
 * scheduleCanBeShownFlow currently holds true. Ids 1 and 3 both open the reminder step. Id 2
 * finishes the host activity only if it is a StudyPlanWizardActivity. Id 4 and every unknown id
 * save the plan using the title field's current text.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import androidx.navigation.fragment.findNavController
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardActivity
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderRoute
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleRoute

// Click actions of the summary screen; actionId selects which one runs.
class StudyPlanWizardSummaryFragmentAction(
    private val fragment: StudyPlanWizardSummaryFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                if (fragment.wizardViewModel.scheduleCanBeShownFlow.value) {
                    fragment.findNavController().navigate(StudyPlanWizardScheduleRoute.createRoute().value)
                }
            }
            1 -> {
                fragment.findNavController().navigate(StudyPlanWizardReminderRoute.createRoute().value)
            }
            2 -> {
                if (fragment.activity is StudyPlanWizardActivity) {
                    (fragment.activity as StudyPlanWizardActivity).finish()
                }
            }
            3 -> {
                fragment.findNavController().navigate(StudyPlanWizardReminderRoute.createRoute().value)
            }
            4 -> {
                val wizardViewModel = fragment.wizardViewModel
                // _binding!! throws if the fragment's view binding has been cleared, so this
                // action must only run while the view exists.
                val editText = fragment._binding!!.titleTextView
                wizardViewModel.saveStudyPlan(editText.text.toString())
            }
            else -> {
                val wizardViewModel2 = fragment.wizardViewModel
                val editText2 = fragment._binding!!.titleTextView
                wizardViewModel2.saveStudyPlan(editText2.text.toString())
            }
        }
    }
}
