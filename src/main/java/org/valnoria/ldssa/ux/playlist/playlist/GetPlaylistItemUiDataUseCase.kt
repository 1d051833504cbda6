package org.valnoria.ldssa.ux.playlist.playlist

import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.db.util.observeOne
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.download.DownloadProgress

/**
 * The rows of a playlist: each item with the catalog item it comes from and its download status,
 * kept up to date while the download runs.
 */
class GetPlaylistItemUiDataUseCase(
    val uriUtil: UriUtil,
    val downloadRepository: DownloadRepository,
    val downloadManagerHelper: DownloadManagerHelper,
    val catalogAssetsUtil: CatalogAssetsUtil,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope, items: List<PlaylistItem>): List<PlaylistItemUiData> {
        // One query of the downloaded audio serves every row.
        val downloadedAudioIdsFlow = downloadRepository.glDatabase.downloadedAudioDao().findAllFlow()
            .map { downloadedAudios -> downloadedAudios.mapTo(HashSet()) { it.audioId } }
        return items.map { item ->
            val itemId = getItemId(item)
            val downloadStatus = GetPlaylistItemUiDataUseCaseDownloadStatus(item, itemId, this)
            val downloadStatusFlow = combine(
                downloadedAudioIdsFlow.map { item.assetId in it },
                getDownloadProgressFlow(item),
            ) { downloaded, downloadProgress -> downloadStatus(downloaded, downloadProgress) }
                .stateIn(coroutineScope, SharingStarted.Eagerly, null)
            PlaylistItemUiData(item, itemId, downloadStatusFlow)
        }
    }

    /**
     * The catalog item named by the item's share url; null when it has none or names no item.
     */
    private suspend fun getItemId(item: PlaylistItem): ItemId? {
        val uri = uriUtil.getUriFromPlaylistItemShareUrl(item.shareUrl) ?: return null
        return runCatching { uriUtil.findItemIdByUri(item.locale, URI(uri), false) }.getOrNull()
    }

    /**
     * The progress of the item's queued audio download; null while none is queued.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun getDownloadProgressFlow(item: PlaylistItem): Flow<DownloadProgress?> =
        downloadRepository.glDatabase.observeOne(
            arrayOf("DownloadQueueItem"),
            "SELECT androidDownloadId FROM DownloadQueueItem WHERE audioId = ? AND androidDownloadId IS NOT NULL LIMIT 1",
            { it.bindText(1, item.assetId.value) },
        ) { it.getLong(0) }
            .flatMapLatest { androidDownloadId ->
                if (androidDownloadId == null) flowOf(null) else downloadManagerHelper.getDownloadProgressFlow(androidDownloadId)
            }
}
