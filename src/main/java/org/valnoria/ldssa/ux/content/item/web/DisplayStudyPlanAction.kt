/*
 * Shows a study plan item in the content web view, using the same steps as the Come Follow Me
 * action but keyed by the plan's book and document ids. It records the item and loads the
 * paragraph aids between its start and end. When the document is the subitem on screen, it sends
 * scroll, mark, clear-search and overlay events in that order.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem

internal class DisplayStudyPlanAction(private val model: ContentItemWebViewModel, private val item: StudyPlanItem) {

    private val channel = model._eventChannel

    suspend fun invoke() {
        if (model.studyPlanItemForOverlay == item) return
        model.studyPlanItemForOverlay = item
        // A plan item without a book id skips the lookup, leaving markStudyParagraphAids
        // unchanged.
        item.bookId?.let { bookId ->
            val startParagraphAid = item.startParagraphAid
            val endParagraphAid = item.endParagraphAid
            if (startParagraphAid != null && endParagraphAid != null) {
                model.markStudyParagraphAids = model.contentRepository.getAllParagraphAidsBetweenBySubItemId(bookId, item.docId, startParagraphAid, endParagraphAid)
            }
        }
        val highlightType = ContentItemWebViewModel.HIGHLIGHT_DEFAULT_COLOR
        // The plan's docId is compared with the shown subitem; a plan for another document only
        // updates model state.
        item.takeIf { item.docId == model.subitemId }?.let { selectedItem ->
            selectedItem.startParagraphAid.also {
                model.scrollToParagraphAid = it
                if (it != null) channel.sendAsync(ContentItemWebViewModel.Event.ScrollToParagraphByAid(it, model.markParagraphAids))
            }

            channel.sendAsync(ContentItemWebViewModel.Event.MarkStudyParagraphs(model.markStudyParagraphAids))
            channel.sendAsync(ContentItemWebViewModel.Event.ClearFindOnPageMatches)
            // The overlay event is sent only for the document currently shown, after the marks are
            // set.
            channel.sendAsync(ContentItemWebViewModel.Event.ShowStudyPlanOverlay)
        }
    }
}
