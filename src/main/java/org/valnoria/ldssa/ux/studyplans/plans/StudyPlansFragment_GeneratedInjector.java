/*
 * Empty interface the StudyPlansFragment component is cast to during attach.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

public interface StudyPlansFragment_GeneratedInjector {}
