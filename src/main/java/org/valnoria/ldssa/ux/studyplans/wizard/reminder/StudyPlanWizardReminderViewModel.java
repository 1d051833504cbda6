/*
 * Declares a final ViewModel subclass with no fields or methods, keeping only inherited behavior.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import androidx.lifecycle.ViewModel;

public final class StudyPlanWizardReminderViewModel extends ViewModel {
}
