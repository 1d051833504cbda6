package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.Composable

// Recomposes the 123 directory content for classId 0 and the ABC directory content otherwise.
internal class ContentMusicDirectory123ContentLambda9(
    private val uiState: ContentMusicDirectoryUiState,
    private val classId: Int
) {
    /**
     * Runs only inside composition; classId is fixed at construction, so switching content needs
     * another instance.
     */
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> ContentMusicDirectory123Content(uiState)
            else -> ContentMusicDirectoryAbcContent(uiState)
        }
    }

}
