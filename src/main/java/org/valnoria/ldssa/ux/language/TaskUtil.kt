package org.valnoria.ldssa.ux.language

/**
 * Android task ids as the language screen sees them.
 */
object TaskUtil {
    /**
     * The task id LanguageSelectionFragment passes when it has no activity of its own task
     * (Activity.getTaskId's "no task" value): such a screen belongs to the root task.
     */
    const val ROOT_TASK_ID = -1
}
