/*
 * Serves reads for one downloaded content item by asking ContentDatabaseRepository for that item's
 * database on every call and forwarding to the matching DAO. When no database comes back, the
 * safe-call chains turn the read into a default: an empty list, zero, false, an empty string or
 * null, depending on the method. A few reads also use the catalog database picked by a LocaleIso3,
 * and related audio is passed through GetFilteredAudioVoiceTypesUseCase together with the catalog
 * content type. Several methods chain lookups, building RelatedContent entries whose start index
 * and verse number come from paragraph metadata. The class holds only its three injected
 * collaborators.
 */
package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemTitleAndNumber
import kotlin.time.Clock
import kotlinx.datetime.LocalDate
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabase
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.associatedimage.AssociatedImage
import org.valnoria.ldssa.shared.model.db.content.associatedvideo.AssociatedVideo
import org.valnoria.ldssa.shared.model.db.content.category.CategoryWithSubitemCount
import org.valnoria.ldssa.shared.model.db.content.contentmetadata.ContentMetaDataDao_Impl
import org.valnoria.ldssa.shared.model.db.content.navcollection.AutoCollectionItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollection
import org.valnoria.ldssa.shared.model.db.content.navcollection.NavCollectionDao
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItem
import org.valnoria.ldssa.shared.model.db.content.navitem.NavItemDao_Impl
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.shared.model.db.content.paragraphmetadata.ParagraphMetadataDao_Impl
import org.valnoria.ldssa.shared.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitem.RelatedVideoItem
import org.valnoria.ldssa.shared.model.db.content.relatedvideoitemsource.RelatedVideoItemSource
import org.valnoria.ldssa.shared.model.db.content.subitem.Subitem
import org.valnoria.ldssa.shared.model.db.content.subitem.SubitemDao
import org.valnoria.ldssa.shared.model.db.content.subitemcontent.SubitemContent
import org.valnoria.ldssa.shared.model.db.content.subitemmedia.SubitemMediaDao_Impl
import org.valnoria.ldssa.shared.model.db.content.topic.TopicWithSubitemCount
import org.valnoria.ldssa.shared.model.db.content.topicsubitem.TopicSubitem
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.CategoryId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavItemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.RelatedVideoItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase

/**
 * The content repository supplies one database per item id, the catalog repository supplies one
 * database per locale for the audio and subtitle reads, and the use case filters related audio
 * items.
 */
class ContentRepository(
    val catalogDatabaseRepository: CatalogDatabaseRepository,
    val contentDatabaseRepository: ContentDatabaseRepository,
    val getFilteredAudioVoiceTypesUseCase: GetFilteredAudioVoiceTypesUseCase,
) {
    /**
     * Every other accessor goes through here, so each read asks the content repository for the
     * database again instead of keeping it in a field; a null result short-circuits the rest of
     * the safe-call chain.
     */
    fun contentDatabase(itemId: ItemId): ContentDatabase? {
        return contentDatabaseRepository.getDatabase(itemId)
    }

    /**
     * The DAO getters below return null whenever the item has no database, and every caller relies
     * on safe calls so that null reaches its own default value.
     */
    fun contentMetaDataDao(itemId: ItemId): ContentMetaDataDao_Impl? {
        return contentDatabase(itemId)?.contentMetaDataDao()
    }

    fun navCollectionDao(itemId: ItemId): NavCollectionDao? {
        return contentDatabase(itemId)?.navCollectionDao()
    }

    fun navItemDao(itemId: ItemId): NavItemDao_Impl? {
        return contentDatabase(itemId)?.navItemDao()
    }

    fun paragraphMetadataDao(itemId: ItemId): ParagraphMetadataDao_Impl? {
        return contentDatabase(itemId)?.paragraphMetadataDao()
    }

    fun subitemDao(itemId: ItemId): SubitemDao? {
        return contentDatabase(itemId)?.subitemDao()
    }

    fun subitemMediaDao(itemId: ItemId): SubitemMediaDao_Impl? {
        return contentDatabase(itemId)?.subitemMediaDao()
    }

    /**
     * Turns a paragraph id within a subitem into its paragraph aid; the margin indicator builder
     * below calls this once for each row it reads.
     */
    suspend fun getAid(itemId: ItemId, subitemId: SubitemId, paragraphId: ParagraphId): ParagraphAid? {
        return paragraphMetadataDao(itemId)?.getAid(subitemId, paragraphId)
    }

    suspend fun getLanguageNameInEnglish(itemId: ItemId): String? {
        return contentMetaDataDao(itemId)?.getLanguageNameInEnglish()
    }

    suspend fun getLocale(itemId: ItemId): String? {
        return contentMetaDataDao(itemId)?.getLocale()
    }

    suspend fun getCategoryName(itemId: ItemId): String? {
        return contentMetaDataDao(itemId)?.getCategoryName()
    }

    suspend fun getAllAidsBySubitemIdAndIsParagraph(itemId: ItemId, subitemId: SubitemId): List<ParagraphAid> {
        // orEmpty maps both a missing database and a null DAO result to an empty list, so callers
        // cannot tell the two apart.
        return paragraphMetadataDao(itemId)?.getAllAidsBySubitemIdAndIsParagraph(subitemId).orEmpty()
    }

    /**
     * Because the ids arrive as a set, duplicates are already gone before the set is copied into
     * the list the DAO expects.
     */
    suspend fun getAllAidsBySubitemAndParagraphIds(itemId: ItemId, subitemId: SubitemId, paragraphIds: Set<ParagraphId>): List<ParagraphAid> {
        return paragraphMetadataDao(itemId)?.getAllAidsBySubitemAndParagraphIds(subitemId, paragraphIds.toList()).orEmpty()
    }

    suspend fun getAidByVerseNumber(itemId: ItemId, subitemId: SubitemId, verseNumber: String): ParagraphAid? {
        return paragraphMetadataDao(itemId)?.getAidByVerseNumber(subitemId, verseNumber)
    }

    suspend fun getAllAssociatedImagesBySubitemId(itemId: ItemId, subitemId: SubitemId): List<AssociatedImage> {
        return contentDatabase(itemId)?.associatedImageDao()?.getAllBySubitemId(subitemId).orEmpty()
    }

    suspend fun getAllAssociatedVideosBySubitemId(itemId: ItemId, subitemId: SubitemId): List<AssociatedVideo> {
        return contentDatabase(itemId)?.associatedVideoDao()?.getAllBySubitemId(subitemId).orEmpty()
    }

    /**
     * For each associated video this makes two more paragraph lookups, so the cost grows with the
     * number of videos. A video whose paragraph has no stored start index is still returned, with
     * start index 0, and its verse number may be null.
     */
    suspend fun getAllAssociatedVideosBySubitemIdAsRelatedContent(itemId: ItemId, subitemId: SubitemId): List<RelatedContent.AssociatedVideo> {
        return getAllAssociatedVideosBySubitemId(itemId, subitemId).map { associatedVideo ->
            val startIndex = getStartIndexByParagraphId(itemId, subitemId, associatedVideo.paragraphId) ?: 0L
            val verseNumber = getVerseNumberByParagraphId(itemId, subitemId, associatedVideo.paragraphId)
            RelatedContent.AssociatedVideo(
                id = associatedVideo.id,
                subitemId = associatedVideo.subitemId,
                paragraphId = associatedVideo.paragraphId,
                stillImageRenditions = associatedVideo.stillImageRenditions,
                stillImageAssetId = associatedVideo.stillImageAssetId,
                title = associatedVideo.title,
                videoRenditions = associatedVideo.videoRenditions,
                hlsUrl = associatedVideo.hlsUrl,
                verseNumber = verseNumber,
                startIndex = startIndex,
            )
        }
    }

    suspend fun getAllByParagraphAid(itemId: ItemId, aids: List<ParagraphAid>): List<ParagraphMetadata> {
        return paragraphMetadataDao(itemId)?.getAllByParagraphAid(aids).orEmpty()
    }

    suspend fun getAllBySubitemIdAndIsParagraph(itemId: ItemId, subitemId: SubitemId): List<ParagraphMetadata> {
        return paragraphMetadataDao(itemId)?.getAllBySubitemIdAndIsParagraph(subitemId).orEmpty()
    }

    suspend fun getAllParagraphAidsBetweenBySubItemId(itemId: ItemId, subitemId: SubitemId, startAid: ParagraphAid, endAid: ParagraphAid): List<ParagraphAid> {
        return paragraphMetadataDao(itemId)?.getAllAidsBySubitemIdAndBetweenAids(subitemId, startAid, endAid).orEmpty()
    }

    suspend fun getAllParagraphIdsWithinStartAndEndIndex(itemId: ItemId, subitemId: SubitemId, startIndex: String, endIndex: String): List<ParagraphId> {
        return paragraphMetadataDao(itemId)?.getParagraphIdsWithinStartAndEndIndex(subitemId, startIndex, endIndex).orEmpty()
    }

    suspend fun getAllParagraphMetadataBySubitemIds(itemId: ItemId, subitemIds: List<SubitemId>): List<ParagraphMetadata> {
        return paragraphMetadataDao(itemId)?.getAllParagraphMetadataBySubitemIds(subitemIds).orEmpty()
    }

    suspend fun getAllPdfTypes(itemId: ItemId, subitemId: SubitemId): List<SubitemMediaType> {
        return subitemMediaDao(itemId)?.getAllPdfTypes(subitemId).orEmpty()
    }

    /**
     * The content type is read from the catalog database for the given locale before the content
     * database is touched. If either that catalog database or the item's type is missing, the
     * method returns an empty list straight away. Otherwise every related audio item of the item
     * is handed to the use case with that type, and the use case decides which items remain.
     */
    suspend fun getAllRelatedAudioItems(itemIso: LocaleIso3, itemId: ItemId): List<RelatedAudioItem> {
        val itemType = catalogDatabaseRepository.getDatabase(itemIso)?.itemDao()?.findItemContentType(itemId) ?: return emptyList()
        val relatedAudioItems = contentDatabase(itemId)
            ?.relatedAudioItemDao()
            ?.getAllRelatedAudioItems()
            .orEmpty()
        return getFilteredAudioVoiceTypesUseCase(list = relatedAudioItems, contentType = itemType)
    }

    /**
     * Follows the same steps as getAllRelatedAudioItems, but reads only the audio items of the
     * given nav collection before filtering.
     */
    suspend fun getAllRelatedAudioItemsByNavCollection(itemIso: LocaleIso3, itemId: ItemId, navCollectionId: NavCollectionId): List<RelatedAudioItem> {
        val itemType = catalogDatabaseRepository.getDatabase(itemIso)?.itemDao()?.findItemContentType(itemId) ?: return emptyList()
        val relatedAudioItems = contentDatabase(itemId)
            ?.relatedAudioItemDao()
            ?.getAllRelatedAudioItemsByNavCollectionId(navCollectionId)
            .orEmpty()
        return getFilteredAudioVoiceTypesUseCase(list = relatedAudioItems, contentType = itemType)
    }

    /**
     * hasFootnotes depends on this list, so an empty result here also means the subitem reports no
     * footnotes.
     */
    suspend fun getAllRelatedContentItems(itemId: ItemId, subitemId: SubitemId): List<RelatedContentItem> {
        return contentDatabase(itemId)?.relatedContentItemDao()?.getAllBySubitemId(subitemId).orEmpty()
    }

    /**
     * True when the subitem has related content items, which the content shows as its footnotes.
     */
    suspend fun hasFootnotes(itemId: ItemId, subitemId: SubitemId): Boolean = getAllRelatedContentItems(itemId, subitemId).isNotEmpty()

    suspend fun getAllRelatedVideoItems(itemId: ItemId, subitemId: SubitemId): List<RelatedVideoItem> {
        return contentDatabase(itemId)?.relatedVideoItemDao()?.getAllBySubItemId(subitemId).orEmpty()
    }

    /**
     * The subitem's related videos (its chapter videos), listed with its associated videos under the
     * related content's Videos filter, at the subitem's first paragraph.
     */
    suspend fun getAllRelatedVideoItemsAsRelatedContent(itemId: ItemId, subitemId: SubitemId): List<RelatedContent.AssociatedVideo> {
        // Only the first paragraph id of the subitem is used as the anchor for every video. When
        // the subitem has no paragraph ids, the result is empty even if related videos exist.
        val paragraphId = paragraphMetadataDao(itemId)?.getParagraphIdsBySubitemId(subitemId)?.firstOrNull() ?: return emptyList()
        // Besides the ids, the anchor paragraph and the title, every argument is null except the
        // final 0L, so these entries carry no renditions, stream URL or verse number.
        return getAllRelatedVideoItems(itemId, subitemId).map { video ->
            RelatedContent.AssociatedVideo(video.videoId, video.subitemId, paragraphId, null, null, video.title, null, null, null, 0L)
        }
    }

    suspend fun getAllRelatedVideoSourceItems(itemId: ItemId, relatedVideoId: RelatedVideoItemId): List<RelatedVideoItemSource> {
        return contentDatabase(itemId)?.relatedVideoItemSourceDao()?.getAllByRelatedVideoId(relatedVideoId).orEmpty()
    }

    /**
     * Zero when the item has no database, the same as an item with no study plan entries.
     */
    suspend fun getAllStudyPlanSubitemCount(itemId: ItemId): Long {
        return subitemDao(itemId)?.getAllStudyPlanItemsCount() ?: 0
    }

    suspend fun getAllSubitemIds(itemId: ItemId): List<SubitemId> {
        return subitemDao(itemId)?.getAllSubitemIds().orEmpty()
    }

    suspend fun getAllTopicsBySubitemId(itemId: ItemId, subitemId: SubitemId): List<TopicSubitem> {
        return contentDatabase(itemId)?.topicSubitemDao()?.getAllBySubitemId(subitemId).orEmpty()
    }

    /**
     * Entries are added in a fixed order: all associated images, then all associated videos, then
     * all associated texts, so each type stays grouped. Every row costs one extra getAid lookup,
     * and a row whose paragraph has no metadata keeps a null paragraphAid. The database is
     * resolved separately for each of the three groups, and a group adds nothing when that lookup
     * yields no DAO.
     */
    suspend fun getAssociatedContentMarginIndicatorData(itemId: ItemId, subitemId: SubitemId): List<AssociatedContentMarginIndicatorData> {
        return buildList {
            // The id stored is the raw string value of the asset id, so image, video and text ids
            // share one String field in the result.
            contentDatabase(itemId)?.associatedImageDao()?.getMarginIndicatorInfo(subitemId).orEmpty().forEach {
                add(
                    AssociatedContentMarginIndicatorData(
                        type = MarginIndicatorDisplayType.ASSOCIATED_IMAGE,
                        id = it.imageAssetId.value,
                        paragraphAid = getAid(itemId, subitemId, it.paragraphId),
                    ),
                )
            }
            contentDatabase(itemId)?.associatedVideoDao()?.getMarginIndicatorInfo(subitemId).orEmpty().forEach {
                add(
                    AssociatedContentMarginIndicatorData(
                        type = MarginIndicatorDisplayType.ASSOCIATED_VIDEO,
                        id = it.videoAssetId.value,
                        paragraphAid = getAid(itemId, subitemId, it.paragraphId),
                    ),
                )
            }
            contentDatabase(itemId)?.associatedTextDao()?.getMarginIndicatorInfo(subitemId).orEmpty().forEach {
                add(
                    AssociatedContentMarginIndicatorData(
                        type = MarginIndicatorDisplayType.ASSOCIATED_TEXT,
                        id = it.associatedTextId.value,
                        paragraphAid = getAid(itemId, subitemId, it.paragraphId),
                    ),
                )
            }
        }
    }

    /**
     * Null when no image with this id exists in this subitem. A found image whose paragraph has no
     * stored start index still returns, with start index 0.
     */
    suspend fun getAssociatedImageByIdAndSubitemId(itemId: ItemId, subitemId: SubitemId, imageAssetId: ImageAssetId): RelatedContent.AssociatedImage? {
        val associatedImage = contentDatabase(itemId)?.associatedImageDao()?.getOneByIdAndSubitemId(imageAssetId, subitemId) ?: return null

        val startIndex = getStartIndexByParagraphId(itemId, subitemId, associatedImage.paragraphId) ?: 0L
        val verseNumber = getVerseNumberByParagraphId(itemId, subitemId, associatedImage.paragraphId)
        return RelatedContent.AssociatedImage(
            id = associatedImage.id,
            subitemId = associatedImage.subitemId,
            paragraphId = associatedImage.paragraphId,
            imageRenditions = associatedImage.imageRenditions,
            imageAssetId = associatedImage.imageAssetId,
            title = associatedImage.title,
            verseNumber = verseNumber,
            startIndex = startIndex,
        )
    }

    suspend fun getAssociatedVideoByVideoIdAndSubitemIdAsRelatedContent(itemId: ItemId, subitemId: SubitemId, videoAssetId: VideoAssetId): RelatedContent.AssociatedVideo? {
        val associatedVideo = contentDatabase(itemId)?.associatedVideoDao()?.getOneByIdAndSubitemId(videoAssetId, subitemId) ?: return null

        // Here a missing start index makes the whole result null, whereas
        // getAllAssociatedVideosBySubitemIdAsRelatedContent keeps such a video with start index 0.
        val startIndex = getStartIndexByParagraphId(itemId, subitemId, associatedVideo.paragraphId) ?: return null
        val verseNumber = getVerseNumberByParagraphId(itemId, subitemId, associatedVideo.paragraphId)
        return RelatedContent.AssociatedVideo(
            id = associatedVideo.id,
            subitemId = associatedVideo.subitemId,
            paragraphId = associatedVideo.paragraphId,
            stillImageRenditions = associatedVideo.stillImageRenditions,
            stillImageAssetId = associatedVideo.stillImageAssetId,
            title = associatedVideo.title,
            videoRenditions = associatedVideo.videoRenditions,
            hlsUrl = associatedVideo.hlsUrl,
            verseNumber = verseNumber,
            startIndex = startIndex,
        )
    }

    suspend fun getAllCategoriesWithSubitemCount(itemId: ItemId): List<CategoryWithSubitemCount> {
        return contentDatabase(itemId)?.categoryDao()?.getAllCategoriesWithSubitemCount().orEmpty()
    }

    suspend fun getAllTopicsWithSubitemCount(itemId: ItemId, filterText: String): List<TopicWithSubitemCount> {
        return contentDatabase(itemId)?.topicSubitemDao()?.getAllTopicsWithSubitemCount(filterText).orEmpty()
    }

    suspend fun getAutoCollectionItems(itemId: ItemId): List<AutoCollectionItem> {
        return navCollectionDao(itemId)?.getAutoCollectionItems().orEmpty()
    }

    suspend fun getCategorySubdirectoryItems(itemId: ItemId, categoryId: CategoryId): List<ContentDirectoryItem> {
        return contentDatabase(itemId)?.categorySubitemDao()?.getCategorySubdirectoryItems(categoryId).orEmpty()
    }

    suspend fun getContentBySubitemId(itemId: ItemId, subitemId: SubitemId): SubitemContent? {
        return contentDatabase(itemId)?.subitemContentDao()?.getContentBySubitemId(subitemId)
    }

    suspend fun getContentDirectoryBrowserItemsForFilter(itemId: ItemId, navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem> {
        return navCollectionDao(itemId)?.getContentDirectoryBrowserItemsForFilter(navCollectionId, filter).orEmpty()
    }

    suspend fun getContentDirectoryItems(itemId: ItemId, navCollectionId: NavCollectionId, filter: String): List<ContentDirectoryItem> {
        return navCollectionDao(itemId)?.getContentDirectoryItems(navCollectionId, filter).orEmpty()
    }

    suspend fun getContentSubitemIds(itemId: ItemId, navCollectionId: NavCollectionId): List<SubitemId> {
        return navCollectionDao(itemId)?.getContentSubitemIds(navCollectionId).orEmpty()
    }

    /**
     * Zero both when the subitem has no media of this type and when the item has no database.
     */
    suspend fun getCountBySubitemIdAndType(itemId: ItemId, subitemId: SubitemId, type: SubitemMediaType): Int {
        return subitemMediaDao(itemId)?.getCountBySubitemIdAndType(subitemId, type) ?: 0
    }

    suspend fun getItemImageAssetId(itemId: ItemId): ImageAssetId? {
        return contentMetaDataDao(itemId)?.findImageAssetId()
    }

    suspend fun getItemImageRenditions(itemId: ItemId): ImageRenditions? {
        return contentMetaDataDao(itemId)?.findImageRenditions()
    }

    /**
     * The stored package version is text and is parsed with toIntOrNull, so "12" gives 12, while a
     * non-numeric value such as "12a" gives null, just like a missing database.
     */
    suspend fun getItemPackageVersion(itemId: ItemId): Int? {
        return contentMetaDataDao(itemId)?.getPackageVersion()?.toIntOrNull()
    }

    suspend fun getItemUri(itemId: ItemId): String? {
        return contentMetaDataDao(itemId)?.getItemUri()
    }

    /**
     * False when the database is missing and also when the DAO returns null for this collection.
     */
    suspend fun getNavCollectionHasQuickScroll(itemId: ItemId, navCollectionId: NavCollectionId): Boolean {
        val navCollectionIndexEntryDao = contentDatabase(itemId)?.navCollectionIndexEntryDao() ?: return false
        return navCollectionIndexEntryDao.getHasQuickScroll(navCollectionId) ?: false
    }

    /**
     * The root collection id is matched here and read with getRootUri; any other id is looked up
     * with getUriById. In both cases a missing value becomes an empty string.
     */
    suspend fun getNavCollectionUri(itemId: ItemId, navCollectionId: NavCollectionId): String {
        return if (navCollectionId == NavCollectionDao.ROOT_NAV_COLLECTION_ID) {
            navCollectionDao(itemId)?.getRootUri().orEmpty()
        } else {
            navCollectionDao(itemId)?.getUriById(navCollectionId).orEmpty()
        }
    }

    suspend fun getNavItemBySubItemId(itemId: ItemId, subitemId: SubitemId): NavItem? {
        return navItemDao(itemId)?.getOneBySubitemId(subitemId)
    }

    /**
     * This is the same DAO query that getAllRelatedVideoItemsAsRelatedContent uses to pick its
     * anchor paragraph, so both see the same first id.
     */
    suspend fun getParagraphAidsIdsBySubitemId(itemId: ItemId, subitemId: SubitemId): List<ParagraphId> {
        return paragraphMetadataDao(itemId)?.getParagraphIdsBySubitemId(subitemId).orEmpty()
    }

    suspend fun getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(itemId: ItemId, subitemId: SubitemId, aid: ParagraphAid): ParagraphMetadata? {
        return paragraphMetadataDao(itemId)?.getOne(subitemId, aid)
    }

    suspend fun getParagraphMetadataByItemIdAndSubitemId(itemId: ItemId, subitemId: SubitemId): List<ParagraphMetadata> {
        return paragraphMetadataDao(itemId)?.getAllBySubitemId(subitemId).orEmpty()
    }

    suspend fun getPdfVersionsMap(itemId: ItemId): Map<String, String> {
        return subitemMediaDao(itemId)?.getPdfVersionsMap().orEmpty()
    }

    suspend fun getPrimaryTitleBySubitemId(itemId: ItemId, subitemId: SubitemId): String? {
        return subitemDao(itemId)?.getOnePrimaryTitleBySubitemId(subitemId)
    }

    /**
     * Null when no start index is stored. The RelatedContent builders above fall back to 0 or to a
     * null result, depending on the method.
     */
    suspend fun getStartIndexByParagraphId(itemId: ItemId, subitemId: SubitemId, paragraphId: ParagraphId): Long? {
        return paragraphMetadataDao(itemId)?.getStartIndexByParagraphId(subitemId, paragraphId)
    }

    suspend fun getStudyPlanSubitemIds(itemId: ItemId, resumeFromSubitemId: SubitemId?): List<SubitemId> {
        // Position 0 is used both when no resume subitem is given and when its position cannot be
        // found.
        val subitemPosition = if (resumeFromSubitemId == null) 0 else subitemDao(itemId)?.getSubitemPositionById(resumeFromSubitemId) ?: 0
        // The answer comes from isFixedDateStudyPlan, which passes the current clock, so the
        // branch taken can depend on when this method is called.
        val fixedDateStudyPlan = isFixedDateStudyPlan(itemId)
        // fixed-date plans and relative plans are read with different queries
        return if (fixedDateStudyPlan) {
            subitemDao(itemId)?.getAllFixedDateStudyPlanItems(currentSubitemPosition = subitemPosition).orEmpty()
        } else {
            subitemDao(itemId)?.getAllStudyPlanItems(currentSubitemPosition = subitemPosition).orEmpty()
        }
    }

    suspend fun getSubitemById(itemId: ItemId, subitemId: SubitemId): Subitem? {
        return subitemDao(itemId)?.getOneById(subitemId)
    }

    suspend fun getSubitemCount(itemId: ItemId): Int {
        return subitemDao(itemId)?.getSubitemCount() ?: 0
    }

    suspend fun getSubitemIdByDate(itemId: ItemId, date: LocalDate): SubitemId? {
        return subitemDao(itemId)?.getSubitemIdByDate(date)
    }

    suspend fun getSubitemIdByNavId(itemId: ItemId, navItemId: NavItemId): SubitemId? {
        return navItemDao(itemId)?.getSubitemIdByNavId(navItemId)
    }

    suspend fun getSubitemTitle(itemId: ItemId, subitemId: SubitemId): String? {
        return subitemDao(itemId)?.getSubitemTitle(subitemId)
    }

    suspend fun getSubitemUri(itemId: ItemId, subitemId: SubitemId): String? {
        return subitemDao(itemId)?.getSubitemUri(subitemId)
    }

    /**
     * isCollection chooses the catalog table. A collection reads its subtitle from the library
     * collection table, while a single item uses its own title as the subtitle. A missing catalog
     * database or row gives an empty string.
     */
    suspend fun getSubtitle(itemIso: LocaleIso3, itemId: ItemId, isCollection: Boolean): String {
        return if (isCollection) {
            catalogDatabaseRepository.getDatabase(itemIso)?.libraryCollectionDao()?.getSubtitle(itemId)
        } else {
            catalogDatabaseRepository.getDatabase(itemIso)?.libraryItemDao()?.findItemTitleByItemId(itemId)
        }.orEmpty()
    }

    /**
     * For a collection, navCollectionId is ignored: the root collection id is fetched first and
     * then its title, in two DAO calls. For a single item, a null navCollectionId returns an empty
     * string before any lookup.
     */
    suspend fun getTitle(itemId: ItemId, navCollectionId: NavCollectionId?, isCollection: Boolean): String {
        return if (isCollection) {
            navCollectionDao(itemId)?.getRootCollectionId()
                ?.let { navCollectionDao(itemId)?.getTitleById(it) }
        } else {
            navCollectionId ?: return ""
            navCollectionDao(itemId)?.getTitleById(navCollectionId)
        }.orEmpty()
    }

    suspend fun getTitleAndNumber(itemId: ItemId, subitemId: SubitemId): SubitemTitleAndNumber? {
        return subitemDao(itemId)?.getTitleAndNumber(subitemId)
    }

    suspend fun getTitleByItemId(itemId: ItemId): String? {
        return contentMetaDataDao(itemId)?.getTitle()
    }

    /**
     * Null when the paragraph has no verse number or when the item has no database.
     */
    suspend fun getVerseNumberByParagraphId(itemId: ItemId, subitemId: SubitemId, paragraphId: ParagraphId): String? {
        return paragraphMetadataDao(itemId)?.getVerseNumberByParagraphId(paragraphId, subitemId)
    }

    /**
     * An empty list means either that no verse numbers matched the given aids in the subitem or
     * that the item has no database.
     */
    suspend fun getVerseNumbers(aidList: List<ParagraphAid>, itemId: ItemId, subitemId: SubitemId): List<String> {
        return paragraphMetadataDao(itemId)?.getAllVerseNumberByAidAndSubitemId(subitemId, aidList).orEmpty()
    }

    /**
     * For the root collection every related audio item of the item is counted; for any other
     * collection only its own items are counted. The count from either branch is then compared
     * with zero, so a missing database gives false.
     */
    suspend fun isAudioDownloadAvailable(itemId: ItemId, navCollectionId: NavCollectionId): Boolean {
        return if (navCollectionId == NavCollectionDao.ROOT_NAV_COLLECTION_ID) {
            contentDatabase(itemId)?.relatedAudioItemDao()?.countAll() ?: 0
        } else {
            contentDatabase(itemId)?.relatedAudioItemDao()?.countByNavCollectionId(navCollectionId) ?: 0
        } > 0
    }

    /**
     * The current instant is passed to the DAO, so the result can depend on the moment of the
     * call. A missing database gives false.
     */
    suspend fun isFixedDateStudyPlan(itemId: ItemId): Boolean {
        return navItemDao(itemId)?.containsFixedDate(Clock.System.now()) ?: false
    }

    /**
     * The subitem id is used as the key for the remote URI lookup. The result is true only for a
     * non-null URI with at least one non-whitespace character, so null, "" and " " all give false.
     */
    suspend fun isPdfAvailableForDownload(itemId: ItemId, subitemId: SubitemId): Boolean {
        return subitemMediaDao(itemId)?.getRemoteUriByMediaAssetId(subitemId).isNullOrBlank().not()
    }

    /**
     * The item's URI is compared exactly with one fixed path, with no prefix or case handling. A
     * missing database or URI makes the comparison false.
     */
    suspend fun isTopicsAndQuestionsUri(itemId: ItemId): Boolean {
        return contentMetaDataDao(itemId)?.getItemUri() == "/manual/gospel-topics"
    }

    /**
     * Positions come from a single DAO read keyed by subitem id; if a subitem appears twice, the
     * last row's position wins. Ids with no known position count as 0, so they sort ahead of
     * positive positions. The sort is stable, so equal positions keep their input order: for A at
     * 3, B unknown and C at 1, the result is B, C, A.
     */
    suspend fun sortBySubitemPosition(itemId: ItemId, subitemIds: List<SubitemId>): List<SubitemId> {
        val positionMap = navItemDao(itemId)?.getAllSubitemPositions().orEmpty().associateBy { it.subitemId }
        return subitemIds.sortedWith { a, b ->
            val subitemPositionA = positionMap[a]?.position ?: 0
            val subitemPositionB = positionMap[b]?.position ?: 0
            subitemPositionA.compareTo(subitemPositionB)
        }
    }

    /**
     * One margin marker: the kind of associated content, its id as a string, and the paragraph aid
     * it attaches to, which is null when the paragraph's aid was not found.
     */
    data class AssociatedContentMarginIndicatorData(
        val type: MarginIndicatorDisplayType,
        val id: String,
        val paragraphAid: ParagraphAid?
    )

    /** Opens the item's content database ahead of the reads of the screen that shows it, keeping it among the open content. */
    suspend fun updateRecentContentAsync(contentItem: LocaleAndItemId) {
        /**
         * The returned database is discarded, so any effect of this call comes only from the
         * repository's getDatabase lookup.
         */
        contentDatabaseRepository.getDatabase(contentItem.itemId)
    }
}
