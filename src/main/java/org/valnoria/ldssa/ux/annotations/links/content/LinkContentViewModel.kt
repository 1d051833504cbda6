/*
 * Lets the user pick paragraphs from one rendered subitem to build a link, and reports each step
 * to the view as an Event. Navigation arguments are read from the SavedStateHandle once, at
 * construction. start renders HTML into contentDataFlow. When the web view finishes rendering, it
 * scrolls to the requested paragraph and restores earlier marks into markedParagraphs. Taps go
 * back to the view as position requests, and saveLink turns markedParagraphs into a LinkSaved
 * event.
 */
package org.valnoria.ldssa.ux.annotations.links.content

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.domain.inlinevalue.LinkId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAidCsvList
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ui.web.ContentWebViewModel
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class LinkContentViewModel(
    private val contentRenderer: ContentRenderer,
    private val citationUtil: CitationUtil,
    internal val analytics: DefaultAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle
) : ContentWebViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel = _eventChannel

    /**
     * requireNotNull throws IllegalArgumentException with the built message when "linkId" is
     * absent, so the view model fails at construction instead of holding a null id.
     */
    val uniqueId = requireNotNull(savedStateHandle.get<String>("linkId")?.let { LinkId(it) }) { createSaveStateErrorMessage("linkId") }
    val locale = savedStateHandle.requireLocale("locale")
    val itemId = savedStateHandle.requireItemId()
    val subitemId = savedStateHandle.requireSubitemId("subitemId")
    /**
     * This is null when no earlier selection was passed, and then restoring marks after rendering
     * is skipped.
     */
    val paragraphAidsCsv = savedStateHandle.get<String>("paragraphAidsCsv")?.let { ParagraphAidCsvList(it) }
    val linkToTitle = savedStateHandle.get<String>("linkToTitle")
    val scrollToParagraphAid = savedStateHandle.get<String>("scrollToParagraphAid")?.let { ParagraphAid(it) }
    /**
     * The current selection, read by saveLink. The MarkParagraphByAids event carries this same
     * list instance, so a later clear or addAll also changes what that event holds.
     */
    internal val markedParagraphs = mutableListOf<ParagraphAid>()

    private val _contentDataFlow = MutableStateFlow(ContentData())
    val contentDataFlow = _contentDataFlow.asStateFlow()

    override fun onWebViewRenderingFinished() {
        viewModelScope.launch {

            // Scroll to the selected paragraph
            scrollToParagraphAid?.let {
                _eventChannel.sendAsync(Event.ScrollToParagraphByAid(it.value))
            }

            // Mark previously selected paragraphs
            paragraphAidsCsv?.toList()?.ifEmpty { null }?.let {
                markedParagraphs.apply {
                    clear()
                    addAll(it)
                }

                _eventChannel.sendAsync(Event.MarkParagraphByAids(markedParagraphs))

                // Also scroll to the first one
                _eventChannel.sendAsync(Event.ScrollToParagraphByAid(it.first().value))
            }
        }
    }

    override fun onWebViewSingleClick(webTouchDto: WebTouchDto, count: Int) {
        // count is ignored, and the float touch coordinates are truncated toward zero, so 12.9
        // becomes 12.
        _eventChannel.sendAsync(Event.RequestAidFromTapPosition(webTouchDto.x.toInt(), webTouchDto.y.toInt()))
    }

    fun saveLink() {
        viewModelScope.launch {
            // Nothing is emitted until at least one paragraph is marked.
            if (markedParagraphs.isEmpty()) return@launch
            // A null citation becomes an empty name, so LinkSaved never carries a null linkName
            // from here.
            val linkName = citationUtil.createCitationText(locale, itemId, subitemId, markedParagraphs) ?: ""
            _eventChannel.sendAsync(Event.LinkSaved(LinkSelectedParagraphs(uniqueId, linkName, locale, subitemId, markedParagraphs.toCsv())))
        }
    }

    fun start(viewContext: Context) {
        viewModelScope.launch {
            // Until this finishes, contentDataFlow holds the default ContentData().
            val data = contentRenderer.generateDefaultHtmlText(viewContext, itemId, subitemId)
            _contentDataFlow.value = data
        }
    }

    /**
     * Messages to the view. Most carry aids as raw strings, but MarkParagraphByAids carries
     * ParagraphAid values.
     */
    sealed class Event {
        class ScrollToParagraphByAid(val aid: String) : Event()
        class RemoveParagraphMarkByAid(val aid: String) : Event()
        class AddParagraphMarkByAid(val aid: String) : Event()
        class LinkSaved(val selectedParagraphs: LinkSelectedParagraphs) : Event()
        class EnableSave(val enable: Boolean) : Event()
        class MarkParagraphByAids(val aids: List<ParagraphAid>) : Event()
        class RequestAidFromTapPosition(val xPos: Int, val yPos: Int) : Event()
    }
}
