/*
 * Two constants, PARAGRAPH and SUBITEM, with no data or behavior attached.
 */
package org.valnoria.ldssa.util.studyplans

enum class StudyPlanCalculationStrategy {
    PARAGRAPH,
    SUBITEM
}
