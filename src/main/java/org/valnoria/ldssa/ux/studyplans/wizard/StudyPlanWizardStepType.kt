package org.valnoria.ldssa.ux.studyplans.wizard

/**
 * The steps of the study plan wizard, in the order they are shown: the welcome (where the plan's
 * content is chosen when none came with the route), the schedule, the reminder, then the summary.
 */
enum class StudyPlanWizardStepType {
    WELCOME,
    SCHEDULE,
    REMINDER,
    SUMMARY,
}
