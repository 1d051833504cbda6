package org.valnoria.ldssa.ux.studyplans.wizard.summary

import kotlinx.coroutines.flow.Flow

// Switches between the top and bottom nav bars as the flow emits.
internal suspend fun StudyPlanWizardSummaryFragment.collectSummaryFlow(flow: Flow<Boolean>) {
    // Suspends for as long as the flow keeps emitting.
    flow.collect(StudyPlanWizardSummaryFragmentCollector(this, 0))
}
