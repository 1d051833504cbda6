/*
 * Only sends the ShowMediaPlayerHeightLayout event on the UI event channel.
 */
package org.valnoria.ldssa.ux.content.item.web

internal suspend fun ContentItemWebViewModel.showMediaPlayerHeightLayout() {
    _eventChannel.sendAsync(ContentItemWebViewModel.Event.ShowMediaPlayerHeightLayout)
}
