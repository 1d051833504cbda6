/*
 * Declares an empty public interface, so implementing it adds no members or obligations.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

public interface StudyPlanWizardWelcomeFragment_GeneratedInjector {

}
