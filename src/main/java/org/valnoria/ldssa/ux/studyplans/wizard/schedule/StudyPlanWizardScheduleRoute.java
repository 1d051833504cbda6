package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class StudyPlanWizardScheduleRoute extends SimpleNavFragmentRoute {
  /**
   * Shared schedule-step route; its string differs from the other three wizard routes.
   */
  public static final StudyPlanWizardScheduleRoute INSTANCE = new StudyPlanWizardScheduleRoute("studyPlanWizardSchedule");

  public StudyPlanWizardScheduleRoute(String route) {
    super(route);
  }
}
