/*
 * Holds an install status, its download progress and a failure message resource.
 */
package org.valnoria.ldssa.download

import androidx.annotation.StringRes

data class InstallProgress(
    val status: InstallStatus,
    val downloadProgress: Int = 0,
    @StringRes val failureReasonId: Int = 0,
)
