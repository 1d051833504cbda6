package org.valnoria.ldssa.ux.content.directory.music

class ContentDirectoryMusic123ScreenLambda4(
    private val state: ContentDirectoryMusicUiState,
    private val classId: Int,
) : Function0<Unit> {
    /**
     * Every classId, including unlisted ones, calls onKeyboardFabClicked.
     */
    override fun invoke() {
        when (classId) {
            0 -> state.onKeyboardFabClicked()
            1 -> state.onKeyboardFabClicked()
            2 -> state.onKeyboardFabClicked()
            else -> state.onKeyboardFabClicked()
        }
    }
}
