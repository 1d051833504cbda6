/*
 * Shows a Come Follow Me item in the content web view. It records the item as the overlay item and
 * loads the paragraph aids that the item's range covers. When the item belongs to the subitem on
 * screen, it then sends scroll, mark and clear-search events through the model's event channel.
 * The repository lookup runs before these events, so the mark event carries the new range.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.repository.ComeFollowMeItem

internal class DisplayComeFollowMeAction(private val model: ContentItemWebViewModel, private val item: ComeFollowMeItem) {

    private val channel = model._eventChannel

    suspend fun invoke() {
        // A repeat call for an item equal to the current overlay item stops here, so its events
        // are not sent twice.
        if (model.comeFollowMeItemForOverlay == item) return
        model.comeFollowMeItemForOverlay = item
        item.itemId.let { bookId ->
            val startParagraphAid = item.startParagraphAid
            val endParagraphAid = item.endParagraphAid
            if (startParagraphAid != null && endParagraphAid != null) {
                // This is set only when both ends are known; otherwise the previously marked aids
                // stay as they were.
                model.markStudyParagraphAids = model.contentRepository.getAllParagraphAidsBetweenBySubItemId(bookId, item.subitemId, startParagraphAid, endParagraphAid)
            }
        }
        val highlightType = ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR
        // Events go out only when the item's subitem is the one shown; for another subitem, only
        // model state changes.
        item.takeIf { item.subitemId == model.subitemId }?.let { selectedItem ->
            selectedItem.startParagraphAid.also {
                model.scrollToParagraphAid = it
                if (it != null) channel.sendAsync(ContentItemWebViewModel.Event.ScrollToParagraphByAid(it, model.markParagraphAids))
            }

            channel.sendAsync(ContentItemWebViewModel.Event.MarkStudyParagraphs(model.markStudyParagraphAids))
            channel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
        }
    }
}
