package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class StudyPlanWizardSummaryRoute extends SimpleNavFragmentRoute {
  /**
   * Shared summary-step route; its string differs from the other three wizard routes.
   */
  public static final StudyPlanWizardSummaryRoute INSTANCE = new StudyPlanWizardSummaryRoute("studyPlanWizardSummary");

  public StudyPlanWizardSummaryRoute(String route) {
    super(route);
  }
}
