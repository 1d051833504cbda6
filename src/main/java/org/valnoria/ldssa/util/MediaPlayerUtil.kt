/*
 * Resets the media library sleep timer by writing an OFF type and a zero duration through the
 * injected player repository.
 */
package org.valnoria.ldssa.util

import javax.inject.Inject
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository

class MediaPlayerUtil @Inject constructor(
    private val mediaLibraryPlayerRepository: MediaLibraryPlayerRepository,
) {

    suspend fun resetSleepTimer() {
        mediaLibraryPlayerRepository.setSleepTimerType(MediaLibrarySleepTimerType.OFF)
        // Zeroing the duration alongside OFF leaves no earlier timer length stored in the
        // repository.
        mediaLibraryPlayerRepository.setSleepTimerMs(0)
    }
}
