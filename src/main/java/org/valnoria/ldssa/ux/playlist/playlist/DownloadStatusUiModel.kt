/*
 * UI-side download state of a playlist item: finished, or running with an optional progress value.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import org.valnoria.mobile.download.DownloadProgress

sealed class DownloadStatusUiModel {
    object Complete : DownloadStatusUiModel()
    data class DownloadInProgress(val downloadProgress: DownloadProgress?) : DownloadStatusUiModel()
}
