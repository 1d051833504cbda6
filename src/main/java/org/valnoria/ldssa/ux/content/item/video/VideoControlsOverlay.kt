/*
 * Draws download, cancel, remove and play controls over an inline video, sized from the video
 * element's reported pixel dimensions. The composable collects two progress flows from
 * VideoControlsUiState. It forwards every change of the download flow to setInstallProgress. It
 * then picks the secondary button from the install flow's status. All clicks go back out through
 * the state's callbacks.
 */
package org.valnoria.ldssa.ux.content.item.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.ktor.util.CircularProgressButton
import io.ktor.util.VideoControlButton
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto

/**
 * Compared against the element's pixel width, and also used directly as the column's maximum width
 * in dp.
 */
const val MAX_WIDTH = 640f

@Composable
internal fun VideoControlsOverlay(dto: InlineVideoDto, state: VideoControlsUiState) {
    val info = dto.htmlElementInfo
    // With no video id, nothing is composed, so none of the callbacks below ever gets a null id.
    val videoId = dto.videoId ?: return

    val videoDownloadProgress by state.videoDownloadProgressFlow.collectAsStateWithLifecycle()
    val installProgress by state.installProgressFlow.collectAsStateWithLifecycle()

    // Restarts whenever the download progress value changes, handing the latest value to the state
    // for this video. The button choice below reads installProgressFlow instead.
    LaunchedEffect(videoDownloadProgress) {
        state.setInstallProgress(videoId, videoDownloadProgress)
    }

    // Scale factor that shrinks wide videos to MAX_WIDTH. For example, width 1280 gives 640 / 1280
    // = 0.5, while width 600 gives 1. It is null when the width is unknown.
    val scaledWidthPath = info?.widthPx
        ?.let { width -> if (width > MAX_WIDTH) MAX_WIDTH / width else 1f }

    // height is only scaled when both dimensions are known
    val scaledHeightPx = scaledWidthPath
        ?.let { scale -> info?.heightPx?.let { height -> height * scale } }

    // Half of the width beyond MAX_WIDTH, so 1280 gives 320 and anything up to 640 gives 0.
    val offsetX = info?.widthPx?.let { width -> if (width > MAX_WIDTH) (width - MAX_WIDTH) / 2 else 0f }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Height follows the scaled video height: 720 at scale 0.5 gives 360. Without a known
        // height the column falls back to 1 dp.
        Column(
            modifier = Modifier
                .padding(start = (offsetX ?: 0f).dp)
                .widthIn(max = MAX_WIDTH.dp)
                .height((scaledHeightPx ?: 1f).dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (installProgress.status) {
                // While a download is pending, running or paused, tapping the ring cancels it. The
                // progress is divided by 1000, so a value of 500 draws half the ring.
                InstallStatus.DOWNLOAD_PENDING, InstallStatus.DOWNLOAD_RUNNING, InstallStatus.DOWNLOAD_PAUSED ->
                    CircularProgressButton(
                        modifier = Modifier.size(45.dp),
                        progress = installProgress.downloadProgress / 1000f,
                        onClick = { state.onVideoCancelClick(videoId) }
                    )

                // Offers a fresh download when nothing is downloaded or a previous attempt failed.
                InstallStatus.DOWNLOAD_DOES_NOT_EXIST, InstallStatus.DOWNLOAD_FAILED, InstallStatus.INSTALL_FAILED ->
                    VideoControlButton(
                        modifier = Modifier.size(45.dp),
                        drawable = Icons.Default.FileDownload,
                        contentDescription = stringResource(R.string.accessibility_download_video),
                        onClick = { state.onVideoDownloadClick(dto) }
                    )

                // While the download is being installed there is no download or remove button,
                // only play.
                InstallStatus.INSTALL_RUNNING, InstallStatus.INSTALL_PROCESSING -> {}

                InstallStatus.INSTALL_SUCCESSFUL, InstallStatus.INSTALL_PROCESSED ->
                    VideoControlButton(
                        modifier = Modifier.size(45.dp),
                        drawable = Icons.Default.DeleteOutline,
                        contentDescription = stringResource(R.string.accessibility_remove_video),
                        onClick = { state.onVideoRemoveClick(videoId) }
                    )
            }
            // Placed after the status button, so with bottom arrangement it sits lowest. It is
            // shown for every status.
            VideoControlButton(
                modifier = Modifier.size(60.dp),
                drawable = Icons.Default.PlayArrow,
                contentDescription = stringResource(R.string.accessibility_play_video),
                onClick = { state.onVideoPlayClick(dto) }
            )
        }
    }
}
