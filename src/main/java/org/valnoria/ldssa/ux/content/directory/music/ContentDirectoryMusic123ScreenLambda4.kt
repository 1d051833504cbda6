/*
 * Zero-argument callback bound to a ContentDirectoryMusicUiState; invoking it reports a keyboard
 * FAB click to that state.
 */
package org.valnoria.ldssa.ux.content.directory.music

class ContentDirectoryMusic123ScreenLambda4(
    private val state: ContentDirectoryMusicUiState,
    private val classId: Int,
) : Function0<Unit> {
    /**
     * Every classId, including unlisted ones, calls onKeyboardFabClick.
     */
    override fun invoke() {
        when (classId) {
            0 -> state.onKeyboardFabClick()
            1 -> state.onKeyboardFabClick()
            2 -> state.onKeyboardFabClick()
            else -> state.onKeyboardFabClick()
        }
    }
}
