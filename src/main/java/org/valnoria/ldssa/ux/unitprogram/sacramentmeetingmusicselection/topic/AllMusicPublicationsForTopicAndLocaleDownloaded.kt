/*
 * Checks whether the music items that the given URIs name in one locale are all among the
 * downloaded publications, comparing catalog item ids.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId

internal suspend fun GetSacramentMeetingMusicTopicUiStateUseCase.allMusicPublicationsForTopicAndLocaleDownloaded(
    locale: String,
    musicItemUris: List<String>,
    musicPublicationsDownloaded: List<LocaleAndItemId>,
): Boolean {
    val allMusicItemIds = catalogRepository.getAllItemIdsByUris(locale, musicItemUris)
    val allDownloadedMusicItemIds = musicPublicationsDownloaded.map { ItemId(it.itemId) }
    // Order and duplicates don't matter, and if no URI resolves to an id the result is true.
    return allDownloadedMusicItemIds.containsAll(allMusicItemIds)
}
