package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek;

/**
 * Empty type, used only as a cast target for EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment's component.
 */
public interface EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment_GeneratedInjector {
}
