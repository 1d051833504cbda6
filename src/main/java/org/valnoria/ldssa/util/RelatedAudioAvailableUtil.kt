/*
 * Shows or hides a menu item depending on whether any related audio exists for an item in the
 * user's saved voice. The count query runs on the IO dispatcher, and the visibility is set only
 * after it returns.
 */
package org.valnoria.ldssa.util

import android.view.MenuItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.repository.ContentRepository

class RelatedAudioAvailableUtil @Inject constructor(
    val prefs: Prefs,
    val contentRepository: ContentRepository
) {
    suspend fun showMenuOptionIfAvailable(itemId: String, navCollectionId: Long, menuItem: MenuItem) {
        coroutineScope {
            val audioDownloadAvailable =
                withContext(Dispatchers.IO) {
                    // A text-to-speech preference is counted as the male spoken voice, so the
                    // query always asks for a recorded voice type.
                    val audioTypeSaved = prefs.audioVoice.let {
                        if (it == AudioPlaybackVoiceType.TEXT_TO_SPEECH) {
                            AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                        } else {
                            it
                        }
                    }

                    // Any collection id other than 1 filters the count by that collection; id 1
                    // uses the unfiltered count.
                    if (navCollectionId != 1L) {
                        contentRepository.getRelatedAudioItemCountByNavCollectionIdAndVoice(itemId, navCollectionId, audioTypeSaved) > 0
                    } else {
                        contentRepository.getRelatedAudioItemCount(itemId, audioTypeSaved) > 0
                    }
                }

            // Runs after withContext returns, so the view is changed on the caller's dispatcher
            // rather than on IO.
            menuItem.isVisible = audioDownloadAvailable
        }
    }
}
