/*
 * Declares a final ViewModel subclass with no fields or methods, keeping only inherited behavior.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import androidx.lifecycle.ViewModel;

public final class StudyPlanWizardSummaryViewModel extends ViewModel {
}
