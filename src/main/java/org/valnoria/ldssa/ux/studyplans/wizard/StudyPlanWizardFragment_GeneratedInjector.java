/*
 * Empty marker interface; the fragment base casts its generated component to it during injection.
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

public interface StudyPlanWizardFragment_GeneratedInjector {
}
