/*
 * Sync status for observers; a positive maximum appends a count, e.g. "Syncing(3 / 10)".
 */
package org.valnoria.ldssa.ui.notification

class AnnotationSyncStatusEvent(
    message: String,
    maxProgress: Int = 0,
    progress: Int = 0,
    val active: Boolean = true
) {
    val message: String = when {
        maxProgress > 0 -> "$message($progress / $maxProgress)"
        else -> message
    }
}
