/*
 * Builds the sidebar's related-content list from the highlights on a page, turning each highlight
 * DTO into at most one RelatedContent entry. The DTO's display type picks the lookup: annotations,
 * inverse links, associated images, videos or texts, all reached through the repositories that the
 * given use case exposes. Lookups that return null are skipped, so unresolved highlights drop out.
 * The result is sorted by start index, so entries follow their position in the content.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.toInverseAnnotationId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto

/**
 * The item and subitem scope every lookup, and locale is used only for associated texts.
 */
suspend fun loadRelatedContentMultiAnnotationSelections(
    highlightList: List<HighlightInfoDto>,
    useCase: GetSidebarRelatedContentUiStateUseCase,
    darkTheme: Boolean,
    itemId: ItemId,
    subitemId: SubitemId,
    locale: LocaleIso3,
): List<RelatedContent> {
    // Collects results in input order; the sort at the end sets the final order.
    val RelatedContentList = mutableListOf<RelatedContent>()
    highlightList.forEach { dto ->
        val displayType = dto.displayType
        val associatedId = dto.associatedId
        when (displayType) {
            // Display Inverse Link Annotations
            MarginIndicatorDisplayType.NOTEBOOK,
            MarginIndicatorDisplayType.OTHER,
            -> {
                // For NOTEBOOK and OTHER, the stored annotation is looked up under the inverse of
                // the associated id, and the entry is built from its link, not from that
                // annotation itself.
                val inverseLinkAnnotation = useCase.annotationRepository.getFullAnnotationByAnnotationId(
                    AnnotationId(associatedId).toInverseAnnotationId(),
                )
                // Only the first link is used; an annotation with no links adds nothing.
                val linkAnnotationDto = inverseLinkAnnotation?.links?.firstOrNull()
                if (linkAnnotationDto != null) {
                    val annotation = useCase.annotationRepository.createInverseLinkAnnotation(linkAnnotationDto)
                    val displayText = annotation?.highlights?.firstOrNull()?.paragraphAid
                    // Nothing is added if no inverse annotation was built or it has no highlight,
                    // because the paragraph aid locates the verse.
                    if (annotation != null && displayText != null) {
                        val aidAnnotation = useCase.annotatedStringUtil.loadAidAnnotation(darkTheme, annotation, true)
                        val paragraphMetadata = useCase.contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(
                            itemId,
                            subitemId,
                            displayText,
                        )
                        // Missing paragraph metadata gives a null verse number and a start index
                        // of 0. For example, with no metadata the entry's start index is 0L, so it
                        // sorts ahead of all located content.
                        RelatedContentList.add(
                            RelatedContent.Annotation(
                                aidAnnotation,
                                paragraphMetadata?.verseNumber,
                                paragraphMetadata?.startIndex?.toLong() ?: 0L,
                            ),
                        )
                    }
                }
            }

            MarginIndicatorDisplayType.NOTE,
            MarginIndicatorDisplayType.LINK,
            MarginIndicatorDisplayType.TAG,
            -> {
                // NOTE, LINK and TAG use the associated id directly as the annotation id.
                val annotation = useCase.annotationRepository.getFullAnnotationByAnnotationId(AnnotationId(associatedId))
                if (annotation != null) {
                    val aidAnnotation = useCase.annotatedStringUtil.loadAidAnnotation(darkTheme, annotation, true)
                    val displayText = annotation.highlights.firstOrNull()?.paragraphAid
                    // An annotation without highlights is dropped, even though its display text
                    // was already loaded.
                    if (displayText != null) {
                        val paragraphMetadata = useCase.contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(
                            itemId,
                            subitemId,
                            displayText,
                        )
                        RelatedContentList.add(
                            RelatedContent.Annotation(
                                aidAnnotation,
                                paragraphMetadata?.verseNumber,
                                paragraphMetadata?.startIndex?.toLong() ?: 0L,
                            ),
                        )
                    }
                }
            }

            MarginIndicatorDisplayType.ASSOCIATED_IMAGE -> {
                useCase.contentRepository.getAssociatedImageByIdAndSubitemId(
                    itemId = itemId,
                    subitemId = subitemId,
                    imageAssetId = ImageAssetId(associatedId),
                )?.let {
                    // Image position comes from its paragraph id. A missing start index becomes 0
                    // and a missing verse number becomes an empty string, unlike the null used for
                    // annotations.
                    val startIndex = useCase.contentRepository.getStartIndexByParagraphId(itemId, subitemId, it.paragraphId) ?: 0L
                    val verseNumber = useCase.contentRepository.getVerseNumberByParagraphId(itemId, subitemId, it.paragraphId) ?: ""
                    RelatedContentList.add(
                        RelatedContent.AssociatedImage(
                            id = it.imageAssetId ?: ImageAssetId(dto.associatedId),
                            subitemId = it.subitemId,
                            paragraphId = it.paragraphId,
                            imageRenditions = it.imageRenditions,
                            imageAssetId = it.imageAssetId,
                            title = it.title,
                            verseNumber = verseNumber,
                            startIndex = startIndex,
                        ),
                    )
                }
            }
            // The repository returns a finished RelatedContent, and a null result is skipped.
            MarginIndicatorDisplayType.ASSOCIATED_VIDEO -> {
                useCase.contentRepository.getAssociatedVideoByVideoIdAndSubitemIdAsRelatedContent(
                    itemId,
                    subitemId,
                    VideoAssetId(associatedId),
                )?.let { RelatedContentList.add(it) }
            }
            // Associated texts are the only lookup that takes the locale.
            MarginIndicatorDisplayType.ASSOCIATED_TEXT -> {
                useCase.relatedContentRepository.getAssociatedTextForRelatedContentByIdAndSubitemId(
                    locale,
                    itemId,
                    subitemId,
                    AssociatedTextId(associatedId),
                )?.let { RelatedContentList.add(it) }
            }
        }
    }
    // sortedBy returns a new list and is stable, so entries with equal start indexes, such as
    // several at 0, keep their input order.
    return RelatedContentList.toMutableList().sortedBy { it.startIndex }
}
