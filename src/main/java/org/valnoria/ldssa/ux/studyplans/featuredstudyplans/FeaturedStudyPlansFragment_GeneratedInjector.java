package org.valnoria.ldssa.ux.studyplans.featuredstudyplans;

/**
 * Generated entry point to inject into {@link FeaturedStudyPlansFragment}.
 */
public interface FeaturedStudyPlansFragment_GeneratedInjector {}
