/*
 * Names the wizard's welcome step as a navigation destination, "studyPlanWizardWelcome".
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object StudyPlanWizardWelcomeRoute : SimpleNavFragmentRoute("studyPlanWizardWelcome")
