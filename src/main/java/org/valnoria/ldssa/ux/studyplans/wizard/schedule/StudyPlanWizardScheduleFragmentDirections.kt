/*
 * Exposes navigation actions for the wizard's schedule step by passing every call straight through
 * to StudyPlanNavigationDirections, so this step reaches the same four destinations as the other
 * steps.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import androidx.navigation.NavDirections
import org.valnoria.ldssa.StudyPlanNavigationDirections

/**
 * Never instantiated; callers use the companion functions directly.
 */
class StudyPlanWizardScheduleFragmentDirections private constructor() {
    companion object {
        fun showWelcome(): NavDirections =
            StudyPlanNavigationDirections.showWelcome()

        fun showSchedule(): NavDirections =
            StudyPlanNavigationDirections.showSchedule()

        fun showReminder(): NavDirections =
            StudyPlanNavigationDirections.showReminder()

        fun showSummary(): NavDirections =
            StudyPlanNavigationDirections.showSummary()
    }
}
