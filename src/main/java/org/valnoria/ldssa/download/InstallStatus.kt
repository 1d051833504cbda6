/*
 * Lifecycle states for a download and for the install step that follows it.
 */
package org.valnoria.ldssa.download

enum class InstallStatus {
    DOWNLOAD_PAUSED,
    DOWNLOAD_PENDING,
    DOWNLOAD_RUNNING,
    DOWNLOAD_FAILED,
    DOWNLOAD_DOES_NOT_EXIST,
    INSTALL_RUNNING,
    INSTALL_SUCCESSFUL,
    INSTALL_FAILED,
    INSTALL_PROCESSING,
    INSTALL_PROCESSED
}
