/*
 * Names the wizard's schedule step as a navigation destination, "studyPlanWizardSchedule".
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object StudyPlanWizardScheduleRoute : SimpleNavFragmentRoute("studyPlanWizardSchedule")
