/*
 * Deletes the downloaded copy of a video found by its asset id, doing nothing when no download
 * record exists.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.domain.inlinevalue.VideoAssetId

internal suspend fun ContentItemWebViewModel.removeVideo(videoId: VideoAssetId) {
    downloadRepository.downloadedVideoDao().findByVideoId(videoId)
        ?.let { downloadRepository.deleteDownloadedVideo(it) }
}
