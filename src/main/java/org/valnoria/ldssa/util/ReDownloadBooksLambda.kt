package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger

import org.valnoria.ldssa.model.data.LocaleAndItemId

internal class ReDownloadBooksLambda(
    private val util: CatalogAssetsUtil,
) {
    suspend operator fun invoke() {
        // Each downloaded item keeps its own locale, so the set difference and the filter below
        // compare against real download locales.
        val downloadedBooks = util.downloadRepository.getAllDownloadedContentItems().map { LocaleAndItemId(it.locale, it.itemId) }
        val locale = util.languageRepository.getDeviceLocale()
        val remoteConfigContentUris = util.remoteConfig.getInitialContentDownloads()
        val remoteConfigBooks = when {
            // If no catalog is installed for the device locale, remote-config URIs cannot be
            // resolved and add no books.
            !util.catalogRepository.isCatalogInstalled(locale) -> emptyList()
            else -> util.catalogRepository.getAllItemIdsByUris(locale, remoteConfigContentUris).map {
                LocaleAndItemId(locale, it)
            }
        }
        val bookmarkBooks = util.annotationRepository.getAllBookmarkSubitemIdAndLocale()
            .mapNotNull { subitemIdAndLocale ->
                val itemId = util.catalogRepository.getItemIdBySubItemId(subitemIdAndLocale.locale, subitemIdAndLocale.subitemId)
                // Bookmarks whose subitem maps to no item are dropped.
                itemId?.let {
                    LocaleAndItemId(subitemIdAndLocale.locale, itemId)
                }
            }
            .distinctBy { it.itemId }
        val lastOpenedScreenBooks = util.screensRepository.getAllScreenItemIds().distinctBy { it.itemId }
        // The first entry per itemId wins (remote config, then bookmarks, then screens): [(en,A)]
        // + [(es,A),(en,B)] gives [(en,A),(en,B)].
        val preDownloadBooks = (remoteConfigBooks + bookmarkBooks + lastOpenedScreenBooks).distinctBy { it.itemId }
        val deleteBooks = (preDownloadBooks.toSet() - downloadedBooks.toSet()).toList()
        Logger.i { "Deleting Books: $deleteBooks" }
        util.bulkDeleteItems(deleteBooks)
        // Matches on itemId only, so a download in any locale qualifies.
        val downloadBooks = downloadedBooks.filter { localeAndItemId -> preDownloadBooks.any { preDownloadBook -> preDownloadBook.itemId == localeAndItemId.itemId } }
        Logger.i { "Downloading Books: $downloadBooks" }
        util.workScheduler.scheduleBulkContentDownload(downloadBooks, force = true)
    }
}
