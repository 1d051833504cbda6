/*
 * Names the wizard's reminder step as a navigation destination, "studyPlanWizardReminder".
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object StudyPlanWizardReminderRoute : SimpleNavFragmentRoute("studyPlanWizardReminder")
