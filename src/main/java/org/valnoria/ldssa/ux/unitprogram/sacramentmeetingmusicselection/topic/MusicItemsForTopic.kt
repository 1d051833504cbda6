/*
 * Builds the music list for one topic: the music URIs resolve to catalog item ids, and each id
 * gives a title and that topic's music subitems, looked up in the given locale.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic

import org.valnoria.ldssa.model.domain.unitprogram.MusicItemForTopic

internal suspend fun GetSacramentMeetingMusicTopicUiStateUseCase.musicItemsForTopic(
    locale: String,
    musicItemUris: List<String>,
    publicationTopicId: Long,
): List<MusicItemForTopic> {
    val musicItemIds = catalogRepository.getAllItemIdsByUris(locale, musicItemUris)
    return buildList {
        // The output keeps the order of the resolved ids, and each item costs two repository
        // lookups.
        musicItemIds.forEach { musicItemId ->
            val title = catalogRepository.getLibraryItemTitle(locale, musicItemId.value)
            val musicSubitems = catalogRepository.getAllMusicSubitemsForTopic(
                topicId = publicationTopicId,
                locale = locale,
                itemId = musicItemId.value
            )
            // Items without music for this topic are left out
            if (musicSubitems.isNotEmpty()) {
                add(MusicItemForTopic(title, musicSubitems))
            }
        }
    }
}
