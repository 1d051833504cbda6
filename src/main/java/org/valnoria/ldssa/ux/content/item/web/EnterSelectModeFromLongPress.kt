package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto

/**
 * Called when the user long presses on a WebView
 */
internal fun ContentItemWebViewModel.enterSelectModeFromLongPress(webTouchDto: WebTouchDto) {
    highlightPopupVisibleFlow.value = highlightPopupVisibleFlow.value.copy(visible = false)
    // The popup is hidden first; coordinates are truncated toward zero, so 12.9 becomes 12.
    _eventChannel.sendAsync(ContentItemWebViewModel.Event.EnterSelectModeFromLongPress(webTouchDto.x.toInt(), webTouchDto.y.toInt()))
}
