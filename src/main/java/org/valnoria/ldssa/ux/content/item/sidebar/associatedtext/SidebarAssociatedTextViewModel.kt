/*
 * Loads one associated text for the sidebar and tells the screen what to show or open.
 * setAssociatedTextInformation must be called first, because it records the item id that
 * onTextClicked later needs and starts the load. The load runs in viewModelScope, adds link
 * details from the catalog, and then posts the result to displayAssociatedTextEvent. A click logs
 * analytics and then posts the text to openAssociatedTextContentEvent.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.model.db.content.associatedtext.AssociatedText
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.SubitemInformation
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.mobile.livedata.SingleLiveEvent

class SidebarAssociatedTextViewModel(
    private val contentRepository: ContentRepository,
    private val catalogRepository: CatalogRepository,
    private val uriUtil: UriUtil,
    private val analyticsUtil: AnalyticsUtil
) : BaseViewModel<SidebarAssociatedTextViewModel.Event>() {

    /**
     * Receives null when no associated text matches the given ids, so observers must handle a
     * missing text.
     */
    val displayAssociatedTextEvent = SingleLiveEvent<AssociatedText?>()
    val openAssociatedTextContentEvent = SingleLiveEvent<AssociatedText>()
    /**
     * This stays empty until setAssociatedTextInformation runs, and a click before then looks up
     * the subitem URI with an empty item id.
     */
    private var currentItemId: String = ""

    fun setAssociatedTextInformation(
        languageId: Long,
        itemId: String,
        subitemId: String,
        id: String
    ) {
        currentItemId = itemId
        loadAssociatedText(languageId, itemId, subitemId, id)
    }

    private fun loadAssociatedText(languageId: Long, itemId: String, subitemId: String, id: String): Job =
        viewModelScope.launch {
            val assocText: AssociatedText? =
                contentRepository.getAssociatedTextByIdAndSubitemId(itemId, subitemId, id)
            // A missing text maps to an empty URI so that the lookup below still runs, but its
            // result is used only when the text exists.
            val uri = assocText?.uri ?: ""
            val itemIdSubitemId = uriUtil.findItemIdSubitemIdByUri(uri)
            if (assocText != null) {
                // The item and subitem that this link information describes come from the text's
                // own URI, not from the itemId and subitemId arguments.
                val subitemInformation: SubitemInformation = catalogRepository.getSubitemInformation(
                    languageId,
                    itemIdSubitemId.itemId,
                    itemIdSubitemId.subitemId
                )
                assocText.setLinkInformation(subitemInformation)
            }
            displayAssociatedTextEvent.postValue(assocText)
        }

    fun onTextClicked(associatedText: AssociatedText): Job = viewModelScope.launch {
        // A missing subitem URI is logged as an empty string instead of skipping the analytics
        // call, and the open event is posted only after the logging call returns.
        val uri = contentRepository.getSubitemUri(currentItemId, associatedText.subitemId) ?: ""
        analyticsUtil.logAssociatedContentViewed(
            Analytics.AssociatedContentViewed.Type.TEXT,
            associatedText.uri,
            uri
        )
        openAssociatedTextContentEvent.postValue(associatedText)
    }

    sealed class Event
}
