/*
 * Wraps a topic directory UI state and stored change flags as a two-argument function object that
 * renders ContentTopicDirectoryContent with those flags, lowest bit set, passed through
 * updateChangedFlags.
 */
package org.valnoria.ldssa.ux.content.directory.topic

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentTopicDirectoryContentLambda(
    private val uiState: ContentTopicDirectoryUiState,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        ContentTopicDirectoryContent(uiState, composer, updateChangedFlags(changed or 1))
    }
}
