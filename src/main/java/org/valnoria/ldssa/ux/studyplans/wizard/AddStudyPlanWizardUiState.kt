package org.valnoria.ldssa.ux.studyplans.wizard

/**
 * Defaults of a new study plan made in the wizard.
 */
object AddStudyPlanWizardUiState {
    /**
     * Length of a new book or chapter plan's schedule, from today to its default end date: one year.
     */
    const val BooksChaptersDefaultScheduleTimeLengthDays = 365
}
