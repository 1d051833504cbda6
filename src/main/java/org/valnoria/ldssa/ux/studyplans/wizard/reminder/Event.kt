package org.valnoria.ldssa.ux.studyplans.wizard.reminder

/**
 * Events on the wizard view model's event channel for the reminder step.
 */
sealed class Event {
    /** Leaves the reminder step. */
    data object PopFragment : Event()
}
