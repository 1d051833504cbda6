/*
 * Publishes position data for the top visible paragraph, or null when no aid is given.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.updateTopVisibleParagraphAid(paragraphAid: String?) {
    if (paragraphAid == null) {
        topVisibleParagraphAidDataStateFlow.value = null
        return
    }
    val subitemId = subitemId
    val paragraphMetaData = contentRepository.getParagraphMetaData(itemId, subitemId, paragraphAid)
    // A paragraph without metadata is still published, with start index 0.
    val startIndex = paragraphMetaData?.startIndex ?: 0
    topVisibleParagraphAidDataStateFlow.value = ContentItemWebViewModel.ParagraphAidData(startIndex, itemId, subitemId, paragraphAid)
}
