/*
 * Filters link-dialog suggestions and catalog data against a playlist's subitems and the
 * downloaded content. Recent and goto searches are kept only when their subitem id matches a
 * non-null subitem id of the given playlist items. Catalog items are copied with plain-text
 * titles, and the copies are flagged as installed. Playlist items are also checked for downloaded
 * audio.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.runtime.toMutableStateList
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudio
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchAllUiModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRecentUiModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchAllUiModel.Goto
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchRecentUiModel.Recent
import org.valnoria.ldssa.ux.catalog.browsecompose.search.PlaylistItemSubitemIdAudioType
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * Keeps order: every element of a, then every element of b; duplicates are not removed.
 */
internal fun <T> concatSearchSuggestions(a: List<T>, b: List<T>): List<T> =
    a + b

internal fun recentSearchesForSubitems(
    playlistItems: Iterable<PlaylistItemSubitemIdAudioType>,
    recentSearches: Iterable<CatalogBrowserComposeSearchRecentUiModel>,
): List<CatalogBrowserComposeSearchRecentUiModel> {
    // Items with a null subitemId are dropped, so an empty result here means no search can match.
    val subitemIds = playlistItems.mapNotNull { it.subitemId }
    return recentSearches
        .filterIsInstance<Recent>()
        .filter {
            // A missing route becomes an empty string, so the subitem id is still parsed from a
            // NavRoute rather than skipping the entry.
            val route = it.searchHistory.route.orEmpty()
            val subitemId = ContentRoute.getSubitemId(NavRoute(route))
            subitemIds.contains(subitemId)
        }
}

/**
 * Same matching as for recent searches, but the subitem id is read straight from the goto
 * suggestion.
 */
internal fun gotoSearchesForSubitems(
    playlistItems: Iterable<PlaylistItemSubitemIdAudioType>,
    gotoSearches: Iterable<CatalogBrowserComposeSearchAllUiModel>,
): List<CatalogBrowserComposeSearchAllUiModel> {
    val subitemIds = playlistItems.mapNotNull { it.subitemId }
    return gotoSearches
        .filterIsInstance<Goto>()
        .filter { subitemIds.contains(it.gotoSearchSuggestion.subitemId) }
}

// Strips HTML from the titles and flags the items whose itemId is among the downloaded ones as installed.
internal fun catalogDirectoryItemsInstalled(
    items: Iterable<CatalogDirectoryItem>,
    downloadedItems: Iterable<LocaleAndItemId>,
) = items
    .map { it.copy(titleHtml = it.titleHtml.removeHtml()) }
    .toMutableList()
    .apply {
        // map keeps null entries for items lacking an itemId or a locale, so this list is
        // non-empty whenever there is any item; only its emptiness is read below.
        val catalogFlowLocaleAndItemIds = map {
            it.itemId?.let { itemId ->
                val locale = it.locale
                if (locale != null) {
                    LocaleAndItemId(itemId, locale)
                } else null
            }
        }

        if (catalogFlowLocaleAndItemIds.isNotEmpty()) {
            val downloadedItemIds = downloadedItems.map { it.itemId }
            // Matching is by itemId alone. The flag is set on the copies, not on the caller's
            // items.
            filter { downloadedItemIds.contains(it.itemId) }
                .forEach { it.installed = true }
        }
    }
    .toMutableStateList()

internal fun playlistItemsDownloaded(downloads: List<DownloadedAudio>, playlistItems: Iterable<PlaylistItem>): Boolean {
    // Text-to-speech items need no download. If only those remain, the result is true.
    val items = playlistItems.filterNot { it.mediaType == AudioPlaybackVoiceType.TEXT_TO_SPEECH }
    if (items.isEmpty()) {
        return true
    }
    if (downloads.isEmpty()) {
        return false
    }
    // Each remaining assetId needs a download with an equal audioId. For assets A and B with only
    // A downloaded, B fails and the result is false.
    return items.all { item -> downloads.any { it.audioId == item.assetId } }
}
