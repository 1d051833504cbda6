/*
 * Reads paragraph metadata, subitem media types and related audio items from the content store of
 * one item, and returns an empty list whenever that store or its access object can't be obtained.
 * Each query first looks up the access object scoped to the given itemId, then passes the
 * remaining arguments through unchanged. Related audio items also need the item's content type,
 * taken from the catalog database picked by contentId, which drives the voice-type filtering.
 */
package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import org.valnoria.ldssa.domain.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

class ContentRepository @Inject constructor(
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val filterAudioVoiceTypes: GetFilteredAudioVoiceTypesUseCase,
) {

    /**
     * The range bounds go straight to the access object, so it decides whether they are inclusive
     * and how the aids are ordered.
     */
    suspend fun getAllParagraphAidsBetweenBySubItemId(
        itemId: ItemId,
        subitemId: SubitemId,
        startParagraphAid: ParagraphAid,
        endParagraphAid: ParagraphAid
    ): List<String> = paragraphMetadataDao(itemId)?.getAllParagraphAidsBetweenBySubItemId(
        subitemId = subitemId,
        startParagraphAid = startParagraphAid,
        endParagraphAid = endParagraphAid,
    ) ?: emptyList()

    suspend fun getAllParagraphIdsWithinStartAndEndIndex(
        itemId: ItemId,
        subitemId: SubitemId,
        startParagraphId: ParagraphId,
        endParagraphId: ParagraphId,
    ): List<String> = paragraphMetadataDao(itemId)?.getAllParagraphIdsWithinStartAndEndIndex(
        subitemId = subitemId,
        startParagraphId = startParagraphId,
        endParagraphId = endParagraphId,
    ) ?: emptyList()

    suspend fun getAllBySubitemIdAndIsParagraph(
        itemId: ItemId,
        subitemId: SubitemId,
    ): List<ParagraphMetadata> =
        paragraphMetadataDao(itemId)?.getAllBySubitemIdAndIsParagraph(subitemId)
            ?: emptyList()

    suspend fun getAllParagraphMetadataBySubitemIds(
        itemId: ItemId,
        subItemIds: List<SubitemId>,
    ): List<ParagraphMetadata> =
        paragraphMetadataDao(itemId)?.getAllBySubitemIds(subItemIds) ?: emptyList()

    suspend fun getAllByParagraphAid(
        itemId: ItemId,
        paragraphAids: List<ParagraphAid>,
    ): List<ParagraphMetadata> =
        paragraphMetadataDao(itemId)?.getAllByParagraphAids(paragraphAids) ?: emptyList()

    /**
     * Returns whatever media type codes the access object gives for the subitem; nothing here
     * narrows them to PDF types.
     */
    suspend fun getAllPdfTypes(
        itemId: ItemId,
        subItemId: SubitemId,
    ): List<Int> =
        subitemMediaDao(itemId)?.getMediaTypesBySubitemId(
            subitemId = subItemId,
        ) ?: emptyList()

    suspend fun getAllRelatedAudioItems(contentId: String, itemId: ItemId): List<RelatedAudioItem> {
        // If the catalog database, its item access object or the item's content type is missing,
        // this returns an empty list before touching the content store.
        val itemType = catalogDatabaseRepository.getDatabase(contentId)?.itemDao()?.findItemContentType(itemId) ?: return emptyList()
        // The content type and every related audio item go to the filtering use case, with an
        // empty list standing in when the content store is unavailable; its result is returned as
        // is.
        return filterAudioVoiceTypes(
            itemType,
            contentDatabase(itemId)?.relatedAudioItemDao()?.findAll() ?: emptyList()
        )
    }

}
