/*
 * Reads catalog data for a given locale through locale-specific database accessors, and returns
 * empty strings, nulls, zero or empty lists when a database or row is absent. Most methods query a
 * single DAO. getContentInfoByUri resolves an item id first and then gathers title and image data
 * for it. getImageAssetIdByItemId falls back to the other downloaded catalog locales.
 */
package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.SpeakerId

@Singleton
class CatalogRepository @Inject constructor(
    private val defaultLocaleProvider: DefaultLocaleProvider,
    private val downloadCatalogRepository: DownloadCatalogRepository,

    ) {

    suspend fun getCollectionTitleById(
        collectionId: Long,
        locale: String
    ): String {
        // Both a null accessor and a missing title collapse to "", so callers cannot tell an
        // unknown id from a locale without a database.
        return libraryCollectionDao(locale)
            ?.findTitleById(collectionId) ?: ""
    }

    suspend fun getCollectionTitleByUri(
        locale: String,
        uri: String
    ): String? {
        // Unlike the id-based lookup, this one leaves a miss as null rather than "".
        return libraryCollectionDao(locale)
            ?.findTitleByUri(uri)
    }

    // Talks are limited to collections whose uri matches the general conference pattern
    suspend fun getConferenceSubdirectoryItems(
        locale: String,
        speakerId: SpeakerId?,
        topicId: String?,
        type: ConferenceSubdirectoryType
    ) = when {
        // A branch runs only when the type matches and its id is present; for example, SPEAKER
        // with a null speakerId falls to else, and orEmpty turns that into an empty list.
        type == ConferenceSubdirectoryType.SPEAKER && speakerId != null -> {
            catalogDatabase(locale)
                ?.conferenceSubdirectoryDao()
                ?.findAllTalksBySpeakerId(speakerId.value, "/general-conference%")
        }

        type == ConferenceSubdirectoryType.TOPIC && topicId != null -> {
            catalogDatabase(locale)
                ?.conferenceSubdirectoryDao()
                ?.findAllTalksByTopicId(topicId, "/general-conference%")
        }

        else -> null
    }.orEmpty()

    suspend fun getContentInfoByUri(locale: String, uri: String): ItemInfo? {
        // Returns null early when the uri yields no item id, so none of the follow-up lookups run.
        val itemId = getItemIdByUri(locale, uri, true)?.value
            ?: return null

        return ItemInfo(
            itemId = itemId,
            title = getLibraryItemTitle(locale, itemId),
            imageRenditions = getImageRenditionsByItemId(locale, itemId),
            imageAssetId = getImageAssetIdByItemId(locale, itemId),
        )
    }

    suspend fun getCountByItemIdAndType(id: LocaleAndItemId, type: ItemMediaType): Int {
        // A null accessor or a null count both give 0.
        return itemMediaDao(id.locale)
            ?.findCountByItemIdAndType(id.itemId, type)
            ?: 0
    }

    suspend fun getCurrentFirstPresidencyAndApostlesSpeakerNameIds(locale: String): List<SpeakerId> {
        return catalogDatabase(locale)
            ?.speakerDao()
            ?.findCurrentFirstPresidencyAndApostlesSpeakerNameIds()
            ?: emptyList()
    }

    suspend fun getDefaultCollectionIdByItemId(locale: String, itemId: String): String? {
        return libraryCollectionDao(locale)
            ?.findDefaultIdByItemId(itemId)
    }

    suspend fun getImageAssetIdByItemId(locale: String, itemId: String): String? {
        // Attempt to load asset id from the given locale
        itemDao(locale)
            ?.findImageAssetIdCoverById(itemId)
            ?.value?.let { result ->
                return result
            }

        // Check other downloaded locales if not found
        val downloadedLocales = downloadCatalogRepository.getDownloadedCatalogLocales()

        // Queries every other downloaded locale in the order returned, skipping the one already
        // tried, and exits on the first non-null asset id.
        downloadedLocales
            .filter { it.value != locale }
            .forEach { l ->
                itemDao(l.value)
                    ?.findImageAssetIdCoverById(itemId)
                    ?.value?.let { result ->
                        return result
                    }
            }

        // Return null if asset id not found
        return null
    }
}
