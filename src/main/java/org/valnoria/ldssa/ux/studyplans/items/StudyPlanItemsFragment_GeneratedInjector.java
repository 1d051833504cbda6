/*
 * Empty interface that the fragment's component is cast to when attaching.
 */
package org.valnoria.ldssa.ux.studyplans.items;

public interface StudyPlanItemsFragment_GeneratedInjector {}
