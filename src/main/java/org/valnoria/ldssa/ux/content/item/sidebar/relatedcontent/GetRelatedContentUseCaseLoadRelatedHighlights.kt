/*
 * Turns highlight margin-indicator entries into related-content sidebar items. Each entry's
 * display type picks the repository lookup that turns its associated id into an annotation, image,
 * video or linked text. Each item then gets a start index and verse number from the paragraph it
 * sits in. The list is sorted by start index, so items follow their order in the content. Any
 * entry whose lookup returns null is dropped without an error.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import org.valnoria.ldssa.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.model.webview.content.dto.HighlightInfoDto

/**
 * Private extension that reads the use case's repositories and utilities. The locale is used only
 * by the BOOK_LINK branch.
 */
private suspend fun GetRelatedContentUseCase.loadRelatedHighlights(
    highlightList: MutableList<HighlightInfoDto>,
    isDarkTheme: Boolean,
    itemId: String,
    subitemId: String,
    locale: String
): ArrayList<RelatedContentListItem> {
    val relatedList = arrayListOf<RelatedContentListItem>()

    highlightList.forEach { info ->
        val associatedId = info.associatedId
        // Display types without a branch here add nothing to the list.
        when (info.displayType) {
            MarginIndicatorDisplayType.FOOTNOTE,
            MarginIndicatorDisplayType.NOTE,
            MarginIndicatorDisplayType.DIRECT_QUOTE -> {
                // return@forEach skips only the current entry, and the loop goes on with the next
                // highlight.
                val annotation = annotationRepository.getFullAnnotationByAnnotationId(associatedId) ?: return@forEach
                val aidAnnotation = annotatedStringUtil.loadAidAnnotation(annotation = annotation, isDarkTheme = isDarkTheme)
                // Only the first highlight's paragraph is used. An annotation with no highlights
                // is skipped, even though its aid annotation has already been loaded.
                val paragraphAid = annotation.highlights.firstOrNull()?.paragraphAid ?: return@forEach
                val listItem = RelatedContentListItem(aidAnnotation = aidAnnotation)
                // If no paragraph metadata is found, the item is still added with the startIndex
                // and verseNumber set by the RelatedContentListItem constructor.
                contentRepository.getParagraphMetaData(itemId, subitemId, paragraphAid)?.let { metaData ->
                    listItem.verseNumber = metaData.verseNumber
                    listItem.startIndex = metaData.startIndex
                }
                relatedList.add(listItem)
            }

            MarginIndicatorDisplayType.IMAGE -> {
                val associatedImage = contentRepository.associatedImageDao(itemId)?.findById(associatedId, subitemId) ?: return@forEach
                val listItem = RelatedContentListItem(associatedImage = associatedImage)
                listItem.startIndex =
                    contentRepository.getStartIndexByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedImage.paragraphId) ?: 0L
                listItem.verseNumber =
                    contentRepository.getVerseNumberByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedImage.paragraphId) ?: ""
                relatedList.add(listItem)
            }

            MarginIndicatorDisplayType.VIDEO -> {
                val associatedVideo = contentRepository.getAssociatedVideoByVideoIdAndSubitemId(itemId = itemId, subitemId = subitemId, videoId = associatedId) ?: return@forEach
                val listItem = RelatedContentListItem(associatedVideo = associatedVideo)
                listItem.startIndex =
                    contentRepository.getStartIndexByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedVideo.paragraphId) ?: 0L
                listItem.verseNumber =
                    contentRepository.getVerseNumberByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedVideo.paragraphId) ?: ""
                relatedList.add(listItem)
            }

            MarginIndicatorDisplayType.GOSPEL_LINK,
            MarginIndicatorDisplayType.CROSS_REFERENCE -> {
                // The entry's id is converted with toInverseAnnotationId before lookup. The item
                // is built from createInverseLinkAnnotation on the stored annotation's first link,
                // so an annotation that is missing or has no links skips the entry.
                val inverseAnnotationId = associatedId.toInverseAnnotationId()
                val annotation =
                    annotationRepository.getFullAnnotationByAnnotationId(inverseAnnotationId)?.links?.firstOrNull()?.let { link ->
                        annotationRepository.createInverseLinkAnnotation(link)
                    } ?: return@forEach
                val paragraphAid = annotation.highlights.firstOrNull()?.paragraphAid ?: return@forEach
                val aidAnnotation = annotatedStringUtil.loadAidAnnotation(annotation = annotation, isDarkTheme = isDarkTheme)
                val listItem = RelatedContentListItem(aidAnnotation = aidAnnotation)
                contentRepository.getParagraphMetaData(itemId, subitemId, paragraphAid)?.let { metaData ->
                    listItem.verseNumber = metaData.verseNumber
                    listItem.startIndex = metaData.startIndex
                }
                relatedList.add(listItem)
            }

            MarginIndicatorDisplayType.BOOK_LINK -> {
                val associatedText = contentRepository.getAssociatedTextByIdAndSubitemId(
                    id = associatedId,
                    subitemId = subitemId,
                    itemId = itemId
                ) ?: return@forEach
                // The linked text's URI must resolve to an item and subitem pair for this locale.
                // Otherwise the entry is dropped.
                val (linkItemId, linkSubitemId) = uriUtil.findItemIdSubitemIdByUri(locale = locale, uri = associatedText.uri) ?: return@forEach
                // linkInformation is set on associatedText before it is wrapped in the list item,
                // so the item carries the catalog details of the link target.
                associatedText.linkInformation = catalogRepository.getSubitemInformation(
                    locale = locale,
                    itemId = linkItemId,
                    subitemId = linkSubitemId
                )
                val listItem = RelatedContentListItem(associatedText = associatedText)
                listItem.startIndex =
                    contentRepository.getStartIndexByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedText.paragraphId) ?: 0L
                listItem.verseNumber =
                    contentRepository.getVerseNumberByParagraphId(itemId = itemId, subitemId = subitemId, paragraphId = associatedText.paragraphId) ?: ""
                relatedList.add(listItem)
            }
        }
    }

    // order the related items by their position in the content
    relatedList.sortWith(compareBy { it.startIndex })
    // Kotlin's sortWith on a MutableList is stable. Items with equal start indices, such as
    // several that fell back to 0, keep the order of highlightList.
    return relatedList
}
