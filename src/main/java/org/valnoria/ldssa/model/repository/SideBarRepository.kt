/*
 * Builds the sidebar lists of related material for one subitem, given an item id and subitem id,
 * and for the text-link case a language id. Both public methods wrap their work in
 * RoomFlow.toFlow, tied to change notifications on the annotation table of the user-data database.
 * Each run collects annotations, associated images, videos and text, and (in the full list)
 * related content items from the injected repositories. Each entry gets a paragraph start index
 * and verse number from ContentRepository lookups, and the list is sorted by start index, then by
 * the item type's displayOrder.
 */
package org.valnoria.ldssa.model.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import org.dbtools.android.room.RoomFlow
import org.dbtools.android.room.tableChangeReferences
import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto
import org.valnoria.ldssa.util.UriUtil

/**
 * One shared instance is injected; its only state is the injected dependencies, so the two flows
 * can be built and collected independently.
 */
@Singleton
class SideBarRepository @Inject constructor(
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    private val userDataDatabaseWrapper: UserDataDatabaseWrapper,
    private val uriUtil: UriUtil,
) {
    /**
     * Read through the wrapper on every access instead of being cached, so each flow is built
     * against whatever database the wrapper holds at that moment.
     */
    private val userDataDatabase: UserDataDatabase get() = userDataDatabaseWrapper.database

    /**
     * Returns a flow of every sidebar entry for the subitem, in five groups: active annotations,
     * related content items, associated images, associated videos and associated text. Only the
     * annotation table is listed in tableQueries.
     */
    fun loadRelatedContentList(
        languageId: Long,
        itemId: String,
        subitemId: String
    ) = RoomFlow.toFlow(
        tableQueries = listOf(
            userDataDatabase.tableChangeReferences("annotation"),
        )
    ) {
        // Entries are appended group by group. Because sortWith on a MutableList is a stable sort,
        // entries with equal startIndex and equal displayOrder keep this group order in the
        // result.
        mutableListOf<RelatedContentListItem>().apply {

            // Related Annotations
            annotationRepository.getRelatedAnnotationsFullActiveBySubitemId(subitemId)
                .forEach { annotation ->
                    annotation.firstHighlightParagraphAid?.let {
                        // Annotations with no firstHighlightParagraphAid are skipped entirely,
                        // since the let block never runs for them.
                        RelatedContentListItem(annotation = annotation).apply {
                            // The inner it here is the paragraph metadata, not the paragraph aid.
                            // If no metadata is found, verseNumber and startIndex keep the
                            // defaults set by RelatedContentListItem.
                            contentRepository.getParagraphMetaData(itemId, subitemId, it)?.also {
                                verseNumber = it.verseNumber
                                startIndex = it.startIndex
                            }
                            add(this)
                        }
                    }
                }

            // Related Content Items
            contentRepository.getAllRelatedContentItems(itemId, subitemId)
                .forEach {
                    // Related content items are placed by their originId, which is looked up as a
                    // paragraph id in the current item and subitem.
                    RelatedContentListItem(relatedContentItem = it).apply {
                        // A paragraph that cannot be found gives startIndex 0, so the entry sorts
                        // ahead of every entry with a positive index.
                        startIndex =
                            contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.originId)
                                ?: 0
                        add(this)
                    }
                }

            // Associated Images
            contentRepository.getAllAssociatedImagesBySubitemId(itemId, subitemId)
                .forEach {
                    // Images, videos and text entries are located by paragraphId. Missing lookups
                    // fall back to startIndex 0 and an empty verseNumber.
                    RelatedContentListItem(associatedImage = it).apply {
                        startIndex =
                            contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: 0
                        verseNumber =
                            contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: ""
                        add(this)
                    }
                }

            // Associated Videos
            contentRepository.getAllAssociatedVideosBySubitemId(itemId, subitemId)
                .forEach {
                    RelatedContentListItem(associatedVideo = it).apply {
                        startIndex =
                            contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: 0
                        verseNumber =
                            contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: ""
                        add(this)
                    }
                }

            // Associated Text
            contentRepository.getAllAssociatedTextBySubitemId(itemId, subitemId)
                .forEach {
                    // The associated text's uri is split into a target item id and subitem id.
                    // Catalog information for that target, in the given language, is stored on the
                    // text object itself before it is wrapped.
                    val targetSubitemData = uriUtil.findItemIdSubitemIdByUri(it.uri)
                    it.linkInformation = catalogRepository.getSubitemInformation(
                        languageId,
                        targetSubitemData.itemId,
                        targetSubitemData.subitemId
                    )
                    RelatedContentListItem(associatedText = it).apply {
                        startIndex =
                            contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: 0
                        verseNumber =
                            contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                ?: ""
                        add(this)
                    }
                }

        }.apply {
            // Ascending by startIndex, then by type.displayOrder. For example, entries at
            // startIndex 40 and 12 come out as 12 then 40. Two entries both at 12, with
            // displayOrder 3 and 1, come out as displayOrder 1 then 3.
            sortWith { o1, o2 ->
                var comparison = if (o1.startIndex < o2.startIndex) -1 else if (o1.startIndex == o2.startIndex) 0 else 1
                if (comparison == 0) {
                    comparison = if (o1.type.displayOrder < o2.type.displayOrder) -1 else if (o1.type.displayOrder == o2.type.displayOrder) 0 else 1
                }

                comparison
            }
        }
    }

    /**
     * Returns a flow of entries only for the given highlights, resolving each one by its
     * displayType and uniqueId. The sort at the end makes the output order independent of the
     * order of highlightList.
     */
    fun loadRelatedHighlights(
        languageId: Long,
        itemId: String,
        subitemId: String,
        highlightList: List<HighlightInfoDto>,
    ) = RoomFlow.toFlow(
        tableQueries = listOf(
            userDataDatabase.tableChangeReferences("annotation"),
        )
    ) {
        mutableListOf<RelatedContentListItem>().apply {
            for (highlight in highlightList) {
                // Each highlight yields at most one entry. A failed lookup or a missing paragraph
                // aid drops that highlight silently.
                when (highlight.displayType) {
                    // For note, link and tag highlights, uniqueId is treated as an annotation id,
                    // and the annotation is placed by its first highlighted paragraph, as in the
                    // full list.
                    MarginIndicatorDisplayType.NOTE,
                    MarginIndicatorDisplayType.LINK,
                    MarginIndicatorDisplayType.TAG -> {
                        // Annotation
                        annotationRepository.getFullAnnotationByAnnotationId(highlight.uniqueId)
                            ?.let { annotation ->
                                annotation.firstHighlightParagraphAid?.let {
                                    RelatedContentListItem(annotation = annotation).apply {
                                        contentRepository.getParagraphMetaData(itemId, subitemId, it)?.also {
                                            verseNumber = it.verseNumber
                                            startIndex = it.startIndex
                                        }
                                        add(this)
                                    }
                                }
                            }
                    }
                    // Here uniqueId is the associated image id, looked up within this item and
                    // subitem.
                    MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> {
                        contentRepository.getAssociatedImageByIdAndSubitemId(
                            itemId,
                            subitemId,
                            highlight.uniqueId
                        )?.let {
                            RelatedContentListItem(associatedImage = it).apply {
                                startIndex =
                                    contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: 0
                                verseNumber =
                                    contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: ""
                                add(this)
                            }
                        }
                    }
                    // Here uniqueId is used as the associated video id.
                    MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> {
                        contentRepository.getAssociatedVideoByVideoIdAndSubitemId(
                            itemId,
                            subitemId,
                            highlight.uniqueId
                        )?.let {
                            RelatedContentListItem(associatedVideo = it).apply {
                                startIndex =
                                    contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: 0
                                verseNumber =
                                    contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: ""
                                add(this)
                            }
                        }
                    }
                    // Here uniqueId is the associated text id. The link target is resolved into
                    // catalog information before the entry is built, as in the full list.
                    MarginIndicatorDisplayType.ASSOCIATED_TEXT -> {
                        contentRepository.getAssociatedTextByIdAndSubitemId(
                            itemId,
                            subitemId,
                            highlight.uniqueId
                        )?.let {
                            val targetSubitemData = uriUtil.findItemIdSubitemIdByUri(it.uri)
                            it.linkInformation = catalogRepository.getSubitemInformation(
                                languageId,
                                targetSubitemData.itemId,
                                targetSubitemData.subitemId
                            )
                            RelatedContentListItem(associatedText = it).apply {
                                startIndex =
                                    contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: 0
                                verseNumber =
                                    contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId)
                                        ?: ""
                                add(this)
                            }
                        }
                    }
                    // Notebook and other highlights do not hold the annotation directly. The
                    // uniqueId is mapped with Annotation.getInverseId, and the annotation stored
                    // under that id is loaded.
                    MarginIndicatorDisplayType.NOTEBOOK,
                    MarginIndicatorDisplayType.OTHER -> {
                        // inverse annotation
                        val inverseId = Annotation.getInverseId(highlight.uniqueId)
                        annotationRepository.getFullAnnotationByAnnotationId(inverseId)?.let {
                            // Only the first link of the loaded annotation is used. An annotation
                            // with no links produces no entry.
                            if (it.links.isNotEmpty()) {
                                val annotationLink = it.links[0]
                                // createInverseLinkAnnotation may return null, and then nothing is
                                // added.
                                val inverseLinkAnnotation = annotationRepository.createInverseLinkAnnotation(annotationLink)
                                inverseLinkAnnotation?.also {
                                    // The paragraph aid comes from the newly created inverse
                                    // annotation, and its metadata is looked up in the current
                                    // item and subitem.
                                    it.firstHighlightParagraphAid?.also {
                                        RelatedContentListItem(annotation = inverseLinkAnnotation).apply {
                                            contentRepository.getParagraphMetaData(itemId, subitemId, it)?.also {
                                                verseNumber = it.verseNumber
                                                startIndex = it.startIndex
                                            }
                                            add(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {} // Ignore
                }
            }
        }.apply {
            // Same ordering as the full list: startIndex first, then displayOrder, with ties kept
            // in the order the highlights produced them.
            sortWith { o1, o2 ->
                var comparison = if (o1.startIndex < o2.startIndex) -1 else if (o1.startIndex == o2.startIndex) 0 else 1
                if (comparison == 0) {
                    comparison = if (o1.type.displayOrder < o2.type.displayOrder) -1 else if (o1.type.displayOrder == o2.type.displayOrder) 0 else 1
                }

                comparison
            }
        }
    }

}
