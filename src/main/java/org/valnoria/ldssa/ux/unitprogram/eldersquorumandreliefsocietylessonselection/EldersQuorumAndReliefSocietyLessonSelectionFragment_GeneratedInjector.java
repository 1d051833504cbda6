/*
 * Empty interface that the Hilt base fragment casts its component to in both onAttach overloads.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

public interface EldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector {
}
