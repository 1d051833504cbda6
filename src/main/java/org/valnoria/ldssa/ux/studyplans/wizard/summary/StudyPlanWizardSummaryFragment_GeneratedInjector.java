/*
 * Declares an empty public interface, so implementing it adds no members or obligations.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

public interface StudyPlanWizardSummaryFragment_GeneratedInjector {

}
