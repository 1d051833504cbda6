/*
 * Gathers every related-content entry for one subitem into a single list for the sidebar, ordered
 * by where each entry sits in the text. Five sources are read from the repositories in turn:
 * annotations, related content items, associated images, videos and text. Each entry is wrapped in
 * a RelatedContentListItem and given a start index, plus a verse number for all sources except
 * related content items. Entries are appended in load order and sorted once at the end.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

private suspend fun GetRelatedContentUseCase.loadAllRelatedContent(
    annotationTagIds: List<String>,
    itemId: String,
    subitemId: String,
    darkTheme: Boolean,
    locale: String,
): List<RelatedContentListItem> {
    // Sources are appended in a fixed order, and that order matters because the final sort keeps
    // equal start indexes in insertion order.
    val relatedListItems = mutableListOf<RelatedContentListItem>()

    // Load annotations
    getRelatedAnnotationsFullActiveBySubitemId(subitemId, annotationTagIds).forEach { annotation ->
        val annotatedString = annotatedStringUtil.loadAidAnnotation(annotation, darkTheme)
        // An annotation is placed only by the paragraph of its first highlight, so one with no
        // highlights or no paragraph aid is left out of the list entirely.
        annotation.highlights.firstOrNull()?.paragraphAid?.let { paragraphAid ->
            val relatedListItem = RelatedContentListItem(annotation = annotatedString)
            // If no paragraph metadata is found, the item is still added and keeps the verse
            // number and start index it was created with.
            contentRepository.getParagraphMetaData(
                itemId = itemId, subitemId = subitemId, paragraphAid = paragraphAid
            )?.let { paragraphMetaData ->
                relatedListItem.verseNumber = paragraphMetaData.verseNumber
                relatedListItem.startIndex = paragraphMetaData.startIndex
            }
            relatedListItems += relatedListItem
        }
    }

    // Load related content
    contentRepository.getAllRelatedContentItems(itemId = itemId, subitemId = subitemId).forEach { relatedContent ->
        val relatedListItem = RelatedContentListItem(relatedContent = relatedContent)
        val startIndex = contentRepository.getStartIndexByParagraphId(
            itemId = itemId, subitemId = subitemId, paragraphId = relatedContent.originId
        )
        // An unresolved paragraph falls back to start index 0, so the item sorts ahead of located
        // paragraphs with higher indexes.
        relatedListItem.startIndex = startIndex ?: 0L
        relatedListItems += relatedListItem
    }

    // Load associated images
    contentRepository.getAllAssociatedImagesBySubitemId(itemId = itemId, subitemId = subitemId).forEach { image ->
        val relatedListItem = RelatedContentListItem(image = image)
        val startIndex = contentRepository.getStartIndexByParagraphId(
           itemId = itemId, subitemId = subitemId, paragraphId = image.paragraphId
        )
        relatedListItem.startIndex = startIndex ?: 0L
        // A missing verse number becomes an empty string rather than null, for images and videos
        // alike.
        relatedListItem.verseNumber = contentRepository.getVerseNumberByParagraphId(
            itemId = itemId,
            subitemId = subitemId,
            paragraphId = image.paragraphId
        ) ?: ""
        relatedListItems += relatedListItem
    }

    // Load associated video
    contentRepository.getAllAssociatedVideosBySubitemId(itemId = itemId, subitemId = subitemId).forEach { video ->
        val relatedListItem = RelatedContentListItem(video = video)
        val startIndex = contentRepository.getStartIndexByParagraphId(
            itemId = itemId, subitemId = subitemId, paragraphId = video.paragraphId
        )
        relatedListItem.startIndex = startIndex ?: 0L
        relatedListItem.verseNumber = contentRepository.getVerseNumberByParagraphId(
            itemId = itemId,
            subitemId = subitemId,
            paragraphId = video.paragraphId
        ) ?: ""
        relatedListItems += relatedListItem
    }

    // Load associated text
    contentRepository.getAllAssociatedTextBySubitemId(itemId = itemId, subitemId = subitemId).forEach { text ->
        uriUtil.findItemIdSubitemIdByUri(locale = locale, uri = text.uri)?.let { itemSubitemData ->
            text.linkInformation = catalogRepository.getSubitemInformation(
                locale = locale, itemId = itemSubitemData.itemId, subitemId = itemSubitemData.subitemId
            )
            val relatedListItem = RelatedContentListItem(text = text)
            val startIndex = contentRepository.getStartIndexByParagraphId(
                itemId = itemId, subitemId = subitemId, paragraphId = text.paragraphId
            )
            relatedListItem.startIndex = startIndex ?: 0L
            relatedListItem.verseNumber = contentRepository.getVerseNumberByParagraphId(
                itemId = itemId,
                subitemId = subitemId,
                paragraphId = text.paragraphId
            ) ?: ""
            relatedListItems += relatedListItem
        }
    }

    // Sort by start index
    relatedListItems.sortWith(compareBy { it.startIndex })
    return relatedListItems
}
