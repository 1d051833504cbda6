/*
 * Wraps a downstream collector so that each emitted list of playlist items is forwarded as a list
 * of PlaylistItemSubitemIdAudioType. Each item in the list maps to one entry, in the same order,
 * and its subitem is resolved from its share URL.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.search

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem

internal class PlaylistItemSubitemCollector(
    private val collector: FlowCollector<List<PlaylistItemSubitemIdAudioType>>,
    private val model: CatalogBrowserComposeSearchViewModel,
) : FlowCollector<List<PlaylistItem>> {
    override suspend fun emit(value: List<PlaylistItem>) {
        collector.emit(
            value
                .map { playlistItem ->
                    val shareUrl = playlistItem.shareUrl ?: ""
                    // A missing share URL is parsed as an empty string, and a null formatted path
                    // also becomes empty, so the subitem lookup gets a non-null string.
                    val path = Uri.parse(shareUrl).path
                    val value = model.uriUtil.formatUriPath(path) ?: ""
                    // The locale is read from localeFlow on each emission, so lookups follow the
                    // current locale.
                    PlaylistItemSubitemIdAudioType(
                        playlistItemId = playlistItem.id,
                        subitemId = model.uriUtil.findSubitemIdByUri(model.localeFlow.value, value),
                        audioType = playlistItem.mediaType,
                    )
                }
        )
    }
}
