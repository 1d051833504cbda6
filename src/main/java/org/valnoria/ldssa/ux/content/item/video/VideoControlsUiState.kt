/*
 * Bundles the flows and callbacks the video overlay needs, so the overlay holds no logic of its
 * own. The overlay reads both flows and feeds the download flow's values back through
 * setInstallProgress.
 */
package org.valnoria.ldssa.ux.content.item.video

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto

data class VideoControlsUiState(
    val videoDownloadProgressFlow: StateFlow<InstallProgress>,
    val installProgressFlow: StateFlow<InstallProgress>,
    val setInstallProgress: (VideoAssetId, InstallProgress) -> Unit,
    val onVideoPlayClick: (InlineVideoDto) -> Unit,
    val onVideoDownloadClick: (InlineVideoDto) -> Unit,
    val onVideoRemoveClick: (VideoAssetId) -> Unit,
    val onVideoCancelClick: (VideoAssetId) -> Unit
)
