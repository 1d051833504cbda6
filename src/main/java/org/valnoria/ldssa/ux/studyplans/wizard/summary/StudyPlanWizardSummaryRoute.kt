/*
 * Names the wizard's summary step as a navigation destination, "studyPlanWizardSummary".
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object StudyPlanWizardSummaryRoute : SimpleNavFragmentRoute("studyPlanWizardSummary")
