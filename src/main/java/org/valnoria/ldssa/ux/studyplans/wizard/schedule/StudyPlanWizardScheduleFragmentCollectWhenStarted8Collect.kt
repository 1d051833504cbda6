/*
 * Feeds each value of the flow to the shared fragment collector tagged 7, suspending until the
 * flow ends or is cancelled.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import kotlinx.coroutines.flow.Flow

public suspend fun StudyPlanWizardScheduleFragmentCollectWhenStarted8Collect(events: Flow<Any?>, fragment: StudyPlanWizardScheduleFragment) {
  events.collect(StudyPlanWizardScheduleFragmentCollectWhenStarted1Collector(fragment, 7))
}
