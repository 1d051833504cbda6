/*
 * Empty interface; the Hilt base fragment casts its generated component to it.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails;

public interface FeaturedStudyPlanDetailsFragment_GeneratedInjector {}
