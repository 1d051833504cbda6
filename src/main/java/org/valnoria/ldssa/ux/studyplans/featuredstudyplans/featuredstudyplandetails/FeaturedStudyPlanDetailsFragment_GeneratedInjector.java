package org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails;

/**
 * Generated entry point to inject into {@link FeaturedStudyPlanDetailsFragment}.
 */
public interface FeaturedStudyPlanDetailsFragment_GeneratedInjector {}
