package org.valnoria.ldssa.shared.sync.annotation

/**
 * The state of a running annotation sync: its current stage and, when the total is known, how
 * many of the changes have been handled. Left out, the stage is null and both counts are 0.
 */
data class AnnotationSyncProgress(
    val annotationSyncProgressType: AnnotationSyncProgressType? = null,
    val maxProgress: Int = 0,
    val progress: Int = 0,
    val active: Boolean = true,
)
