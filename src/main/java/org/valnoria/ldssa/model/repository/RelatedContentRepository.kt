/*
 * Builds sidebar related-content entries for the associated texts attached to a subitem, combining
 * rows from a per-content-file database with lookups in a per-locale catalog database. The content
 * database supplies each associated-text row plus its paragraph's sort order and paragraph text.
 * The URI utility maps each row's uri to a target item and subitem. The catalog database then
 * supplies that target's renditions, cover image and titles. Both public methods assemble the same
 * fields and share the private title helpers, which fall back step by step to an empty string.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.util.UriUtil

class RelatedContentRepository(
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val contentDatabaseRepository: ContentDatabaseRepository,
    private val uriUtil: UriUtil,
) {
    /**
     * Returns one entry per associated-text row of the subitem, or an empty list when the content
     * database or its DAO is absent; the list can be shorter than the row set, because rows are
     * dropped as described below.
     */
    suspend fun getAllAssociatedTextItemsForSubitemIdRelatedContent(libraryIso3: LocaleIso3, contentFileId: ItemId, subitemId: SubitemId): List<RelatedContent.AssociatedText> {
        val associatedTexts = contentDatabaseRepository.getDatabase(contentFileId)?.associatedTextDao()?.getAllBySubitemId(subitemId)
            ?: return emptyList()

        val result = mutableListOf<RelatedContent.AssociatedText>()
        associatedTexts.forEach {
            // A uri the utility cannot map to an item and subitem drops only this row; the loop
            // moves on to the next one.
            val itemIdSubitemId = uriUtil.findItemIdSubitemIdByUri(libraryIso3, it.uri) ?: return@forEach
            val renditions = catalogDatabaseRepository.getDatabase(libraryIso3)?.itemDao()?.getRenditionsByUri(it.uri)
            val imageAssetId = catalogDatabaseRepository.getDatabase(libraryIso3)?.itemDao()?.findImageAssetIdCoverById(itemIdSubitemId.itemId)
            val associatedTextTitle = getAssociatedTextTitle(libraryIso3, itemIdSubitemId.itemId, itemIdSubitemId.subitemId, it.text)
            val libraryItemTitle = getLibraryItemTitle(libraryIso3, itemIdSubitemId.itemId)
            val paragraphOrderText = contentDatabaseRepository.getDatabase(contentFileId)?.paragraphMetadataDao()?.getParagraphText(it.paragraphId, subitemId)
            val isFullContentUpdate = uriUtil.isFullContentUri(it.uri)
            // A missing sort order defaults to 0, so the entry is still kept with start index 0.
            val sortOrder = contentDatabaseRepository.getDatabase(contentFileId)?.paragraphMetadataDao()?.getSortOrder(subitemId, it.paragraphId) ?: 0L
            result.add(
                RelatedContent.AssociatedText(
                    id = it.id,
                    itemId = itemIdSubitemId.itemId,
                    subitemId = itemIdSubitemId.subitemId,
                    paragraphId = it.paragraphId,
                    title = associatedTextTitle,
                    subtitle = libraryItemTitle,
                    uri = it.uri,
                    imageAssetId = imageAssetId,
                    imageRenditions = renditions,
                    isFullContentItem = isFullContentUpdate,
                    verseNumber = paragraphOrderText,
                    startIndex = sortOrder
                )
            )
        }
        return result
    }

    /**
     * Returns null when the content database, the row, the paragraph's sort order or the uri
     * mapping is missing; otherwise it builds the same entry as the list method.
     */
    suspend fun getAssociatedTextForRelatedContentByIdAndSubitemId(libraryIso3: LocaleIso3, contentFileId: ItemId, subitemId: SubitemId, associatedTextId: AssociatedTextId): RelatedContent.AssociatedText? {
        val associatedText = contentDatabaseRepository.getDatabase(contentFileId)?.associatedTextDao()?.getByIdAndSubitemId(associatedTextId, subitemId)
            ?: return null
        // Unlike the list method, a missing sort order rejects the whole entry instead of
        // defaulting to 0.
        val sortOrder = contentDatabaseRepository.getDatabase(contentFileId)?.paragraphMetadataDao()?.getSortOrder(subitemId, associatedText.paragraphId) ?: return null
        val paragraphOrderText = contentDatabaseRepository.getDatabase(contentFileId)?.paragraphMetadataDao()?.getParagraphText(associatedText.paragraphId, subitemId)

        val itemIdSubitemId = uriUtil.findItemIdSubitemIdByUri(libraryIso3, associatedText.uri) ?: return null
        val renditions = catalogDatabaseRepository.getDatabase(libraryIso3)?.itemDao()?.getRenditionsByUri(associatedText.uri)
        val imageAssetId = catalogDatabaseRepository.getDatabase(libraryIso3)?.itemDao()?.findImageAssetIdCoverById(itemIdSubitemId.itemId)
        val associatedTextTitle = getAssociatedTextTitle(libraryIso3, itemIdSubitemId.itemId, itemIdSubitemId.subitemId, associatedText.text)
        val libraryItemTitle = getLibraryItemTitle(libraryIso3, itemIdSubitemId.itemId)
        val isFullContentUpdate = uriUtil.isFullContentUri(associatedText.uri)

        // The id is the argument that the row lookup already matched, so it equals the row's id.
        return RelatedContent.AssociatedText(
            id = associatedTextId,
            itemId = itemIdSubitemId.itemId,
            subitemId = itemIdSubitemId.subitemId,
            paragraphId = associatedText.paragraphId,
            title = associatedTextTitle,
            subtitle = libraryItemTitle,
            uri = associatedText.uri,
            imageAssetId = imageAssetId,
            imageRenditions = renditions,
            isFullContentItem = isFullContentUpdate,
            verseNumber = paragraphOrderText,
            startIndex = sortOrder
        )
    }

    /**
     * The title resolves in order: the row's own text, then the catalog subitem title, then its
     * short title, then the library item title. For example, with a null text, a null subitem
     * title and a short title "Ch 3", the result is "Ch 3".
     */
    private suspend fun getAssociatedTextTitle(libraryIso3: LocaleIso3, libraryItemId: ItemId, libraryItemSubitemId: SubitemId, title: String?) = title
        ?: catalogDatabaseRepository.getDatabase(libraryIso3)?.subitemMetadataDao()?.getTitleBySubitemId(libraryItemSubitemId)
        ?: catalogDatabaseRepository.getDatabase(libraryIso3)?.subitemMetadataDao()?.getShortTitleBySubitemId(libraryItemSubitemId)
        ?: getLibraryItemTitle(libraryIso3, libraryItemId)

    /**
     * Gives an empty string when the catalog database, the DAO or the title is absent, so this
     * helper never returns null and ends the fallback chain above.
     */
    private suspend fun getLibraryItemTitle(libraryIso3: LocaleIso3, libraryItemId: ItemId) = catalogDatabaseRepository.getDatabase(libraryIso3)
        ?.libraryItemDao()
        ?.findItemTitleByItemId(libraryItemId)
        ?: ""
}
