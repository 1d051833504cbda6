/*
 * Hands every value from the flow to a new ScheduleCollector made with the fragment and 2,
 * suspending until the flow completes or the caller is cancelled.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import kotlinx.coroutines.flow.Flow

class ScheduleStartedBlock3(
    private val flow: Flow<*>,
    private val fragment: StudyPlanWizardScheduleFragment,
) {
    suspend fun run() {
        flow.collect(ScheduleCollector(fragment, 2))
    }
}
