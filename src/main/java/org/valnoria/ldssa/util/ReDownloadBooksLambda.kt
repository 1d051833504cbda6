/*
 * Decides which downloaded books to keep and refreshes them. The wanted set joins remote-config
 * initial items for the device locale, items that own bookmarked subitems and items from
 * last-opened screens. Downloaded entries outside that set are bulk-deleted first, then downloaded
 * entries whose itemId is wanted are queued for bulk download.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger

import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId

internal class ReDownloadBooksLambda(
    private val util: CatalogAssetsUtil,
) {
    suspend operator fun invoke() {
        val downloadedBooks = util.downloadRepository.glDatabase.downloadedItemDao().getAll().map { LocaleAndItemId(it.itemId, it.locale) }
        val locale = util.languageRepository.getDeviceLocale()
        val remoteConfigContentUris = util.remoteConfig.getInitialContentDownloads()
        val remoteConfigBooks = when {
            // Without an installed catalog for the device locale, no URIs are resolved, so remote
            // config adds no books.
            !util.downloadCatalogRepository.isCatalogInstalled(locale) -> emptyList()
            else -> util.catalogRepository.getAllItemIdsByUris(remoteConfigContentUris, locale).map {
                LocaleAndItemId(it, locale)
            }
        }
        val bookmarkBooks = util.annotationRepository.getAllBookmarkSubitemIdAndLocale()
            .mapNotNull { subitemIdAndLocale ->
                val itemId = util.catalogRepository.getItemIdBySubitemId(subitemIdAndLocale.locale, subitemIdAndLocale.subitemId)
                itemId?.let {
                    LocaleAndItemId(itemId, subitemIdAndLocale.locale)
                }
            }
            .distinctBy { it.itemId }
        val lastOpenedScreenBooks = util.screensRepository.getAllScreenItemIds().distinctBy { it.itemId }
        // distinctBy keeps the first entry. If remote config and a bookmark both give item 5, the
        // remote-config entry and its locale win.
        val preDownloadBooks = (remoteConfigBooks + bookmarkBooks + lastOpenedScreenBooks).distinctBy { it.itemId }
        val deleteBooks = (downloadedBooks.toSet() - preDownloadBooks.toSet()).toList()
        Logger.i { "Deleting Books: $deleteBooks" }
        util.bulkDeleteItems(deleteBooks)
        // Matches on itemId alone and ignores locale.
        val downloadBooks = downloadedBooks.filter { localeAndItemId -> preDownloadBooks.any { preDownloadBook -> preDownloadBook.itemId == localeAndItemId.itemId } }
        Logger.i { "Downloading Books: $downloadBooks" }
        util.workScheduler.scheduleBulkContentDownload(downloadBooks, true)
    }
}
