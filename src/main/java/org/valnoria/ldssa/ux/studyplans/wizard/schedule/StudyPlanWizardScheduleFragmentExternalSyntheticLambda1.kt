/*
 * Forwards a day-button callback on the schedule step to the wizard view model, choosing the day
 * by classId: 0 is Wednesday, 1 Sunday, 2 to 5 Monday, Tuesday, Thursday and Friday, and every
 * other value Saturday.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

public final class StudyPlanWizardScheduleFragmentExternalSyntheticLambda1(public val fragment: StudyPlanWizardScheduleFragment, public val classId: Int) : (Boolean) -> Unit {
    // Each branch toggles a single day of the schedule; the other days keep their defaults
    override fun invoke(checked: Boolean) {
        // Any classId outside 0 to 5, negative values included, falls to the else branch and
        // selects Saturday.
        when (classId) {
            0 -> fragment.wizardViewModel.scheduleDayClicked(wednesday = true)
            1 -> fragment.wizardViewModel.scheduleDayClicked(sunday = true)
            2 -> fragment.wizardViewModel.scheduleDayClicked(monday = true)
            3 -> fragment.wizardViewModel.scheduleDayClicked(tuesday = true)
            4 -> fragment.wizardViewModel.scheduleDayClicked(thursday = true)
            5 -> fragment.wizardViewModel.scheduleDayClicked(friday = true)
            else -> fragment.wizardViewModel.scheduleDayClicked(saturday = true)
        }
    }
}
