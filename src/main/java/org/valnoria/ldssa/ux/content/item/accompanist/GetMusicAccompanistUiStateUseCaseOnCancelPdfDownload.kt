/*
 * Cancels a running PDF or MusicXML download. Each handler cancels its job if one exists, deletes
 * that item's downloaded files of that kind, hides the downloading indicator and shows the
 * download prompt again.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import org.valnoria.ldssa.shared.model.domain.ItemId

suspend fun GetMusicAccompanistUiStateUseCase.onCancelPdfDownload(itemId: ItemId) {
    downloadPdfJob?.cancel()
    catalogAssetsUtil.deleteAllItemPdfs(itemId)
    showMusicDownloadingFlow.value = false
    showMusicDownloadPromptFlow.value = true
}

suspend fun GetMusicAccompanistUiStateUseCase.onCancelMusicXmlDownload(itemId: ItemId) {
    downloadMusicXmlJob?.cancel()
    catalogAssetsUtil.deleteMusicXmlZip(itemId)
    showMusicDownloadingFlow.value = false
    showMusicDownloadPromptFlow.value = true
}
