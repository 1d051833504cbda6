/*
 * Reads related audio, content, video, video-source, topic and subitem data from per-database
 * content stores, returning an empty list or zero whenever a database or DAO lookup yields null.
 * Related audio items need two lookups: the item's content type from the catalog database, then
 * the audio rows, and both go through the injected voice-type filter. Each call is an independent
 * suspend lookup with no shared mutable state.
 */
package org.valnoria.ldssa.model.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import javax.inject.Inject
import org.valnoria.ldssa.domain.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.model.db.content.subitem.SubitemDao

class ContentRepository
@Inject
constructor(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val filterAudioVoiceTypes: GetFilteredAudioVoiceTypesUseCase,
) {

    // Returns empty without loading any audio rows when the catalog database or the item's content
    // type is not found.
    suspend fun getAllRelatedAudioItemsByNavCollection(
        navCollectionId: Long,
        databaseId: String,
        itemId: String,
    ): List<RelatedAudioItem> {
        // the item's content type decides which audio voice types are kept
        val contentType = catalogDatabaseRepository
            .getDatabase(databaseId)
            ?.itemDao()
            ?.findItemContentType(itemId)
            ?: return emptyList()
        // If this chain yields null, the filter still runs on an empty list.
        val relatedAudioItems = contentDatabase(itemId)
            ?.relatedAudioItemDao()
            ?.findAllByNavCollectionId(navCollectionId)
            .orEmpty()
        return filterAudioVoiceTypes(contentType, relatedAudioItems)
    }

    // A null at any step of the safe-call chain becomes an empty list through orEmpty.
    suspend fun getAllRelatedContentItems(databaseId: String, subitemId: String) =
        contentDatabase(databaseId)?.relatedContentItemDao()?.findAllBySubitemId(subitemId).orEmpty()

    suspend fun getAllRelatedVideoItems(databaseId: String, subitemId: String) =
        contentDatabase(databaseId)?.relatedVideoItemDao()?.findAllBySubitemId(subitemId).orEmpty()

    suspend fun getAllRelatedVideoSourceItems(relatedVideoItemId: Long, databaseId: String) =
        contentDatabase(databaseId)?.relatedVideoItemSourceDao()?.findAllByRelatedVideoItemId(relatedVideoItemId).orEmpty()

    suspend fun getAllSubitemIds(databaseId: String) = subitemDao(databaseId)?.findAllIds().orEmpty()

    suspend fun getAllTopicsBySubitemId(databaseId: String, subitemId: String) =
        contentDatabase(databaseId)?.topicSubitemDao()?.findBySubitemId(subitemId).orEmpty()

    // Runs the shared study-plan count query as a raw query and yields 0 when no subitem DAO is
    // available.
    suspend fun getAllStudyPlanSubitemCount(databaseId: String): Long =
        subitemDao(databaseId)?.findCountByRawQuery(SimpleSQLiteQuery(SubitemDao.ALL_STUDY_PLAN_ITEMS_COUNT_QUERY)) ?: 0L
}
