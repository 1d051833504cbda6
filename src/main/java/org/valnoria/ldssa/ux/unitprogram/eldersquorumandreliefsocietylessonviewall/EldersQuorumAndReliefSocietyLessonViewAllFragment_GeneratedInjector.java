package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall;

/**
 * Empty type, used only as a cast target for EldersQuorumAndReliefSocietyLessonViewAllFragment's component.
 */
public interface EldersQuorumAndReliefSocietyLessonViewAllFragment_GeneratedInjector {
}
