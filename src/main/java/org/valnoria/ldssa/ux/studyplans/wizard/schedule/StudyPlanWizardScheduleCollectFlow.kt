/*
 * Sends every value of the flow to the collector's scheduleSwitch visibility branch (classId 1).
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import kotlinx.coroutines.flow.Flow

private suspend fun StudyPlanWizardScheduleFragment.collectFlow(flow: Flow<*>) {
    flow.collect(StudyPlanWizardScheduleCollector(this, 1))
}
