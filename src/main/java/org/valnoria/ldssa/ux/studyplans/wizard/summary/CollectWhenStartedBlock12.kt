/*
 * Collects flow through one summaryCollector, built from fragment and 3, which receives every
 * emitted value.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import kotlinx.coroutines.flow.Flow

internal suspend fun collectWhenStartedBlock12(
    flow: Flow<*>,
    fragment: StudyPlanWizardSummaryFragment,
) {
    flow.collect(summaryCollector(fragment, 3))
}
