package org.valnoria.ldssa.util

import kotlinx.coroutines.coroutineScope
import io.ktor.http.getSearchDatabasePath
import org.valnoria.ldssa.shared.util.deleteDatabaseFiles
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId

/**
 * Removes everything that belongs to the catalog of [locale]: its screens, downloaded audio and video,
 * the verse of the day (unless it is the device locale), the search database, the items,
 * the language notification and finally the catalog file itself.
 */
suspend fun CatalogAssetsUtil.deleteCatalog(currentAndroidTaskId: AndroidTaskId?, currentScreenId: ScreenId, locale: LocaleIso3) = coroutineScope {
    screensRepository.removeAllScreensForLanguage(currentAndroidTaskId, currentScreenId, locale)

    // Read the installed items once, before anything is deleted; the same list drives both the
    // audio and video cleanup and bulkDeleteItems.
    val installedItems = downloadRepository.downloadedItemDao().findAllInstalledByLocale(locale)

    installedItems.forEach { localeAndItemId ->
        downloadRepository.getAllDownloadedAudioByItemId(localeAndItemId.itemId).forEach { downloadedAudio ->
            downloadRepository.deleteDownloadedAudio(downloadedAudio)
        }
        downloadRepository.getAllDownloadedVideoByItemId(localeAndItemId.itemId).forEach { downloadedVideo ->
            downloadRepository.deleteDownloadedVideo(downloadedVideo)
        }
    }

    // the verse of the day is kept for the device locale
    if (locale != languageRepository.getDeviceLocale()) {
        verseQuoteOfTheDayRepository.deleteAllByLocale(locale)
    }

    // Close the open search database, if one is returned, before deleting its files so no open
    // connection still points at removed files.
    searchDatabaseRepository.getDatabase(locale)?.close()
    deleteDatabaseFiles(fileSystem, getSearchDatabasePath(locale))

    bulkDeleteItems(installedItems)

    languageNotificationRepository.deleteLanguageNotification(locale)

    // The catalog file goes last, after everything else for this locale is removed.
    deleteCatalogFile(locale)
}
