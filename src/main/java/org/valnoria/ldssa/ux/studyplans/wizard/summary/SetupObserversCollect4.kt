/*
 * Suspends while passing each emission of the flow to a SetupObserversCollector built with the
 * fragment and 7.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import kotlinx.coroutines.flow.Flow

internal suspend fun SetupObserversCollect4(
    flow: Flow<Any?>,
    fragment: StudyPlanWizardSummaryFragment,
) {
    flow.collect(SetupObserversCollector(fragment, 7))
}
