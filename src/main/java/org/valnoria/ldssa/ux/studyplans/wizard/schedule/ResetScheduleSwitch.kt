package org.valnoria.ldssa.ux.studyplans.wizard.schedule

/**
 * Event on the wizard view model's event channel that turns the schedule step's switch off.
 */
data object ResetScheduleSwitch
