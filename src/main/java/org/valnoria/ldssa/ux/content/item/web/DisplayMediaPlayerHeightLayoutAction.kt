/*
 * Asks the view, through the model's event channel, to show the media player height layout; it
 * sends one event and changes no state.
 */
package org.valnoria.ldssa.ux.content.item.web

internal class DisplayMediaPlayerHeightLayoutAction(private val model: ContentItemWebViewModel) {

    private val channel = model._eventChannel

    suspend fun invoke() {
        channel.sendAsync(ContentItemWebViewModel.Event.ShowMediaPlayerHeightLayout)
    }
}
