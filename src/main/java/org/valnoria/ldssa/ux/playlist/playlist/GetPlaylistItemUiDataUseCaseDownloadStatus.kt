/*
 * Turns a downloaded flag and an optional DownloadProgress into Complete, DownloadInProgress or
 * null. For TEXT_TO_SPEECH items the flag passed in is discarded: a null itemId counts as not
 * downloaded, and otherwise CatalogAssetsUtil is asked with itemId and the item's locale. Null is
 * returned when the item is neither downloaded nor reported with statusId 2 or 8.
 */
package org.valnoria.ldssa.ux.playlist.playlist

import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.mobile.download.DownloadProgress

// Maps the downloaded flag and download progress of a playlist item to its download status;
// text-to-speech items are checked against the downloaded catalog items instead
class GetPlaylistItemUiDataUseCaseDownloadStatus(
  val item: PlaylistItem,
  val itemId: ItemId?,
  val useCase: GetPlaylistItemUiDataUseCase
) : suspend (Boolean, DownloadProgress?) -> DownloadStatusUiModel? {

  override suspend fun invoke(downloaded: Boolean, downloadProgress: DownloadProgress?): DownloadStatusUiModel? {
    var isDownloaded = downloaded
    if (item.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
      isDownloaded = if (itemId == null) {
        false
      } else {
        val catalogAssetsUtil = useCase.catalogAssetsUtil
        catalogAssetsUtil.isItemDownloaded(LocaleAndItemId(itemId, item.locale))
      }
    }
    // A true flag or statusId 8 yields Complete, whatever the other says.
    if (!isDownloaded && (downloadProgress == null || downloadProgress.statusId != 8)) {
      // Only statusId 2 is shown as in progress; e.g. not downloaded with statusId 1 returns null,
      // with statusId 2 returns DownloadInProgress.
      if (downloadProgress != null && downloadProgress.statusId == 2) {
        return DownloadStatusUiModel.DownloadInProgress(downloadProgress)
      }
      return null
    }
    return DownloadStatusUiModel.Complete
  }
}
