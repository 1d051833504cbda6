package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class StudyPlanWizardReminderRoute extends SimpleNavFragmentRoute {
  /**
   * Shared reminder-step route; its string differs from the other three wizard routes.
   */
  public static final StudyPlanWizardReminderRoute INSTANCE = new StudyPlanWizardReminderRoute("studyPlanWizardReminder");

  public StudyPlanWizardReminderRoute(String route) {
    super(route);
  }
}
