/*
 * Sends each single tap from the web content view to a handler chosen by the tap's source. A link
 * tap goes straight to the link handler. A reference tap sends a reference-click event unless
 * footnotes are hidden. An image tap sends a show-image event. A margin tap, and a paragraph tap
 * that opens a note, start their work in the view model scope without waiting for it. The
 * reference, image and paragraph branches read only the first id and do nothing when the id list
 * is empty.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto
import org.valnoria.ldssa.model.webview.content.dto.WebTouchSource

internal suspend fun processSingleTap(webTouchDto: WebTouchDto, model: ContentItemWebViewModel) {
    val touchSource = webTouchDto.touchSource
    when (touchSource) {
        WebTouchSource.LINK -> {
            model.handleLinkTapped(webTouchDto, checkValidity = false)
        }

        WebTouchSource.REFERENCE -> {
            if (webTouchDto.ids.isEmpty()) {
                return
            }

            // Takes the current preference value once, suspending until the flow emits. When it is
            // true, reference taps are dropped without an event.
            val hideFootnotes = model.settingsRepository.devicePreferenceDataSource.hideFootnotesPref.flow.first()
            if (!hideFootnotes) {
                model._eventChannel.sendAsync(
                    ContentItemWebViewModel.Event.OnRefClicked(
                        model.locale,
                        model.itemId,
                        model.subitemId,
                        webTouchDto.text,
                        webTouchDto.ids[0].id,
                    )
                )
            }
        }

        WebTouchSource.MARGIN -> {
            // The margin selection is launched rather than awaited, so this function can return
            // before the selection finishes.
            model.viewModelScope.launch {
                selectMarginIndicator(webTouchDto, model = model)
            }
        }

        WebTouchSource.IMAGE -> {
            if (webTouchDto.ids.isNotEmpty()) {
                model._eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowImage(webTouchDto.ids[0].id))
            }
        }

        WebTouchSource.PARAGRAPH -> {
            // A blank first id is rejected as well, so ids of [""] return without creating or
            // opening a note.
            if (webTouchDto.ids.isEmpty() || webTouchDto.ids[0].id.isBlank()) {
                return
            }
            val paragraphAid = webTouchDto.ids[0].id

            // Check if highlights only exists for this paragraph
            val annotationIdList: List<AnnotationId> = model.annotationRepository.getAnnotationIdListByParagraphAidOnly(paragraphAid)
            // No annotations on the paragraph creates a new inline note, and one opens that note
            // for editing. Two or more are only logged, so the tap does nothing.
            when (annotationIdList.size) {
                0 -> model.viewModelScope.launch { recordNewInlineNote(paragraphAid, model = model) }
                1 -> model.viewModelScope.launch { editInlineNote(annotationIdList.first().value, model = model) }
                else -> Logger.e { "Unexpected Inline Note Size > 1" }
            }
        }

        else -> {
            Logger.w { "Unhandled single tap event [${webTouchDto.touchSource}]" }
        }
    }
}
