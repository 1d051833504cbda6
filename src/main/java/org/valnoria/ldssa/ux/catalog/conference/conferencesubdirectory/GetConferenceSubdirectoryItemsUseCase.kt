/*
 * Loads the conference subdirectory items for a speaker or topic, then marks each item with
 * download state, availability and a subtitle, all on the I/O dispatcher.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.shared.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.mobile.network.NetworkUtil

class GetConferenceSubdirectoryItemsUseCase(
    private val catalogRepository: CatalogRepository,
    private val downloadRepository: DownloadRepository,
    private val networkUtil: NetworkUtil,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(locale: LocaleIso3, speakerId: SpeakerId?, topicNameId: TopicNameId?, conferenceSubdirectoryType: ConferenceSubdirectoryType): List<ConferenceSubdirectoryItem> =
        withContext(ioDispatcher) {
            // A null result from the repository becomes an empty list, which is returned
            // unchanged.
            val conferenceSubdirectoryItems = catalogRepository.getConferenceSubdirectoryItems(locale, speakerId, topicNameId, conferenceSubdirectoryType) ?: emptyList()

            // Makes one download lookup for each item.
            val downloadedItems = conferenceSubdirectoryItems.filter { downloadRepository.getDownloadedContentItemExists(it.itemId) }
            downloadedItems.forEach { it.downloaded = true }

            // When offline, items that are not downloaded become unavailable; when online,
            // availability stays as the repository set it.
            if (!networkUtil.isConnected(true)) {
                conferenceSubdirectoryItems.filter { !it.downloaded }.forEach { it.available = false }
            }

            when (conferenceSubdirectoryType) {
                ConferenceSubdirectoryType.TOPIC -> {
                    // Example: name Alma and conference April gives "Alma  |  April", with two
                    // spaces on each side of the bar.
                    conferenceSubdirectoryItems.forEach { it.subtitle = "${it.fullName}  |  ${it.conference}" }
                }

                ConferenceSubdirectoryType.SPEAKER -> {
                    conferenceSubdirectoryItems.forEach { it.subtitle = it.conference }
                }
            }

            // Returns the same list whose items were changed in place above.
            conferenceSubdirectoryItems
        }
}
