/*
 * Helpers the model uses around scrolling: re-show the highlight popup after a pause, push all
 * topics of the current subitem to the web view, and read the subitem title and the hide-footnotes
 * preference.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.WebViewEvent

internal class ContentViewerViewModelOnScrollChanged(val model: ContentViewerViewModel) {
    suspend fun showHighlightPopup() {
        // The flow is read after the 250 ms wait, so the popup becomes visible again only if
        // selection data is still present at that point.
        delay(250)
        if (model.highlightPopupVisibleFlow.value.selectionModeData != null)
            model.setHighlightPopupVisible(model.highlightPopupVisibleFlow.value.copy(visible = true))
    }

    suspend fun showAllTopics() {
        if (!model.uriUtil.uriHasContentSubitemTopics(model.locale, model.itemId, model.subitemUri)) return

        val allTopics = model.contentRepository.getAllTopicsBySubitemId(
            itemId = model.itemId,
            subitemId = model.subitemId,
        )
        // An empty topic list sends no event to the web view.
        if (allTopics.isNotEmpty())
            model.webViewEventChannel.sendAsync(WebViewEvent.ShowAllTopics(allTopics))
    }

    suspend fun subitemTitle(): String {
        return model.contentRepository.getSubitemTitle(model.itemId, model.subitemId).orEmpty()
    }

    internal suspend fun hideFootnotesPreference(): Boolean {
        return model.settingsRepository.devicePreferenceDataSource.hideFootnotesPref.flow.first()
    }
}
