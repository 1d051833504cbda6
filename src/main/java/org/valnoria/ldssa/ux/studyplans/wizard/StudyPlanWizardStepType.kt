package org.valnoria.ldssa.ux.studyplans.wizard

/**
 * The steps of the study plan wizard, in the order they are shown: the schedule, the reminder,
 * then the summary.
 */
enum class StudyPlanWizardStepType {
    SCHEDULE,
    REMINDER,
    SUMMARY,
}
