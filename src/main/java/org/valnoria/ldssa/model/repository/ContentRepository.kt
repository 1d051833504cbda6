package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.ldssa.model.db.content.topic.ContentTopicDirectoryItem
import org.valnoria.ldssa.model.db.content.topicsubitem.ContentTopicSubdirectoryItem
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.contentmetadata.ContentMetaDataDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.type.content.ContentDirectoryItemType

/**
 * Each content item has its own database. Every lookup here returns null, false or an empty list
 * when no database is found for the item id, so callers never need to check for one first.
 * The older screens' content lookups, by item id string (and the language id they keep), over the
 * content and catalog databases that the program opens.
 */
@Singleton
class ContentRepository @Inject constructor(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    private val languageRepository: LanguageRepository,
) {

    /**
     * Equality and hashing compare all three fields, including a null paragraphAid.
     */
    data class AssociatedContentMarginIndicatorData(
        val type: MarginIndicatorDisplayType,
        val id: String,
        val paragraphAid: ParagraphAid?
    )

    fun contentDatabase(itemId: String?): ContentDatabase? = itemId?.let { contentDatabaseRepository.getDatabase(ItemId(it)) }

    // ContentMetaDataDao -------------------------------------------------------------------
    fun contentMetaDataDao(itemId: String?): ContentMetaDataDao_Impl? =
        contentDatabase(itemId)?.contentMetaDataDao()

    // NavItemDao ---------------------------------------------------------------------
    fun navItemDao(itemId: String?): NavItemDao_Impl? =
        contentDatabase(itemId)?.navItemDao()

    // NavCollectionDao ---------------------------------------------------------------------
    fun navCollectionDao(itemId: String?): NavCollectionDao? =
        contentDatabase(itemId)?.navCollectionDao()
    // End Daos -------------------------------------------------------------------

    suspend fun getTitleByItemId(libraryItemId: String?): String? =
        contentMetaDataDao(libraryItemId)?.getTitle()

    /** The locale of the item's content. */
    suspend fun getLocale(itemId: String?): LocaleIso3? =
        contentMetaDataDao(itemId)?.getLocale()?.let { LocaleIso3(it) }

    suspend fun getSubtitle(languageId: Long, itemId: String?, isDownloaded: Boolean): String {
        // The downloaded flag also switches the lookup from the item title to the collection title
        // in the catalog database.
        val catalogDatabase = languageRepository.getLocaleById(languageId)?.let { catalogDatabaseRepository.getDatabase(it) }
        val subtitle = itemId?.let { ItemId(it) }?.let { id ->
            if (!isDownloaded) catalogDatabase?.libraryItemDao()?.findItemTitleByItemId(id)
            else catalogDatabase?.libraryCollectionDao()?.getSubtitle(id)
        }
        return subtitle.orEmpty()
    }

    suspend fun getTitle(searchLibraryId: String, collectionId: Long, isDownloaded: Boolean): String {
        val navCollectionDao = navCollectionDao(searchLibraryId)
        // When downloaded, the passed collectionId is ignored and replaced by the top-level
        // collection (the one without a nav section).
        val resolvedCollectionId = if (isDownloaded) navCollectionDao?.getRootCollectionId() else collectionId.takeIf { it > 0 }?.let { NavCollectionId(it) }

        // A null collection id or a missing DAO gives an empty title, never null.
        return resolvedCollectionId?.let { navCollectionDao?.findTitleById(it) }.orEmpty()
    }

    suspend fun getSubitemIdByNavId(searchLibraryId: String, navId: Long): String? {
        if (navId <= 0) return null
        return navItemDao(searchLibraryId)?.getSubitemIdByNavId(NavItemId(navId))?.value
    }

    // Content directory ----------------------------------------------------------------------
    /** The items and child collections of the nav collection whose title or subtitle holds [filterText]. */
    fun getContentDirectoryItemsFlow(itemId: String, navCollectionId: Long, filterText: String): Flow<List<ContentDirectoryItem>> = flow {
        val navCollection = navCollectionId.takeIf { it > 0 }?.let { NavCollectionId(it) }
        emit(navCollection?.let { navCollectionDao(itemId)?.getContentDirectoryItems(it, filterText) }.orEmpty())
    }

    /** The songs of the item's top-level collection that match [filterText], by title. */
    fun getContentDirectoryItemsForMusicAbcFlow(itemId: String, filterText: String): Flow<List<ContentDirectoryItem>> = flow {
        emit(getRootContentDirectoryItems(itemId, filterText).filter { it.type == ContentDirectoryItemType.ITEM }.sortedBy { it.subitemTitle.lowercase() })
    }

    /** The songs of the item's top-level collection that match [filterText], in their numbered order, by section. */
    fun getContentDirectoryItemsForMusic123Flow(itemId: String, filterText: String): Flow<List<ContentDirectoryItem>> = flow {
        emit(getRootContentDirectoryItems(itemId, filterText).filter { it.type == ContentDirectoryItemType.ITEM })
    }

    private suspend fun getRootContentDirectoryItems(itemId: String, filterText: String): List<ContentDirectoryItem> {
        val navCollectionDao = navCollectionDao(itemId) ?: return emptyList()
        val rootCollectionId = navCollectionDao.getRootCollectionId() ?: return emptyList()
        return navCollectionDao.getContentDirectoryItems(rootCollectionId, filterText)
    }

    /** The item's topics whose name holds [filterText], by name, each with its number of subitems. */
    fun getContentTopicDirectoryItemsFlow(itemId: String, filterText: String): Flow<List<ContentTopicDirectoryItem>> = flow {
        emit(contentDatabase(itemId)?.topicSubitemDao()?.getAllContentTopicDirectoryItems(filterText).orEmpty())
    }

    /** The subitems filed under the topic (by its row id), in their order in the item. */
    fun getContentTopicSubdirectoryItemsFlow(itemId: String, topicId: Long): Flow<List<ContentTopicSubdirectoryItem>> = flow {
        emit(contentDatabase(itemId)?.topicSubitemDao()?.getAllContentTopicSubdirectoryItems(topicId).orEmpty())
    }

    // Related audio ---------------------------------------------------------------------------
    // Collection 1 is the whole item; any other nav collection limits the audio to its subitems.
    suspend fun getAllRelatedAudioItemsByVoice(itemId: String, voice: AudioPlaybackVoiceType): List<RelatedAudioItem> =
        contentDatabase(itemId)?.relatedAudioItemDao()?.getAllRelatedAudioItems().orEmpty().filter { it.audioVoiceType == voice }

    suspend fun getAllRelatedAudioItemsByNavCollectionIdAndVoice(itemId: String, navCollectionId: Long, voice: AudioPlaybackVoiceType): List<RelatedAudioItem> =
        navCollectionId.takeIf { it > 0 }?.let { contentDatabase(itemId)?.relatedAudioItemDao()?.getAllRelatedAudioItemsByNavCollectionId(NavCollectionId(it)) }.orEmpty().filter { it.audioVoiceType == voice }

    suspend fun getRelatedAudioItemCount(itemId: String, voice: AudioPlaybackVoiceType): Int =
        getAllRelatedAudioItemsByVoice(itemId, voice).size

    suspend fun getRelatedAudioItemCountByNavCollectionIdAndVoice(itemId: String, navCollectionId: Long, voice: AudioPlaybackVoiceType): Int =
        getAllRelatedAudioItemsByNavCollectionIdAndVoice(itemId, navCollectionId, voice).size

    /** The size in bytes of all the item's audio files in [voice]. */
    suspend fun getTotalAudioDownloadSizeForVoice(itemId: String, voice: AudioPlaybackVoiceType): Long =
        getAllRelatedAudioItemsByVoice(itemId, voice).sumOf { it.fileSize.toLong() }

    suspend fun getTotalAudioDownloadSizeForNavCollectionAndVoice(itemId: String, navCollectionId: Long, voice: AudioPlaybackVoiceType): Long =
        getAllRelatedAudioItemsByNavCollectionIdAndVoice(itemId, navCollectionId, voice).sumOf { it.fileSize.toLong() }
}
