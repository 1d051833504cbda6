/*
 * Collects flow with the summaryCollector built from fragment and 1, suspending until cancelled or
 * completed.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import kotlinx.coroutines.flow.Flow

internal suspend fun collectWhenStartedBlock10(
    flow: Flow<*>,
    fragment: StudyPlanWizardSummaryFragment,
) {
    flow.collect(summaryCollector(fragment, 1))
}
