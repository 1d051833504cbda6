/*
 * Forwards a no-argument callback to the UI state's keyboard FAB click handler.
 */
package org.valnoria.ldssa.ux.content.directory.music

internal class ContentMusicDirectory123ContentLambda4(private val uiState: ContentMusicDirectoryUiState) :
    Function0<Unit> {
    override fun invoke() {
        uiState.onKeyboardFabClicked()
    }

}
