/*
 * Feeds each emitted pair to a StudyPlanSummaryCollector built from the fragment and 11.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import kotlinx.coroutines.flow.Flow

internal suspend fun summaryCollectWhenStarted8Body(flow: Flow<Pair<Set<StudyPlanSummaryViewUiModel>, StudyPlanNameModel?>>, it: StudyPlanWizardSummaryFragment) {
    // A StateFlow never completes, so this suspends until cancelled.
    flow.collect(StudyPlanSummaryCollector(it, 11))
}
