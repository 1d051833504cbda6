package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class StudyPlanWizardWelcomeRoute extends SimpleNavFragmentRoute {
  /**
   * Shared welcome-step route; its string differs from the other three wizard routes.
   */
  public static final StudyPlanWizardWelcomeRoute INSTANCE = new StudyPlanWizardWelcomeRoute("studyPlanWizardWelcome");

  public StudyPlanWizardWelcomeRoute(String route) {
    super(route);
  }
}
