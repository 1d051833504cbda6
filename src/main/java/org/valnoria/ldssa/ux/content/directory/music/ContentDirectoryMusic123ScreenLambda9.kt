/*
 * Compose restart callback that redraws one of two music directory contents for the same state,
 * chosen by classId.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentDirectoryMusic123ScreenLambda9(
    private val state: ContentDirectoryMusicUiState,
    private val changed: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            // classId 0 draws the 123 content and every other id draws the Abc content. The
            // incoming flags are ignored, and the stored changed value, with its lowest bit set,
            // is passed through updateChangedFlags.
            0 -> ContentDirectoryMusic123Content(state, composer, updateChangedFlags(changed or 1))
            else -> ContentDirectoryMusicAbcContent(state, composer, updateChangedFlags(changed or 1))
        }
    }
}
