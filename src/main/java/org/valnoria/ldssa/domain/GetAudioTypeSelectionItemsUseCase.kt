/*
 * Builds the sorted choices for the audio type sheet from the given types, always adding text to
 * speech. Each choice is built off the caller's thread on the default dispatcher. Choices go into
 * a set, so a choice equal to one already present is kept only once.
 */
package org.valnoria.ldssa.domain

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.shared.model.domain.media.AudioAndVoiceType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

class GetAudioTypeSelectionItemsUseCase(
    private val application: Application,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(audioTypes: List<AudioAndVoiceType>): List<AudioVoiceItem> = withContext(defaultDispatcher) {
        val audioTypeOptions = mutableSetOf<AudioVoiceItem>()
        audioTypes.forEach { item ->
            audioTypeOptions.add(item.audioType.toAudioVoiceItem(application))
        }
        // Text to speech is always offered
        AudioPlaybackVoiceType.TEXT_TO_SPEECH.let {
            audioTypeOptions.add(it.toAudioVoiceItem(application))
        }
        // Sorting compares enum constant names, not declaration order. The cast holds because
        // every item was made by toAudioVoiceItem, which stores the voice type itself as data.
        audioTypeOptions.sortedWith { f1, f2 ->
            (f1.data as AudioPlaybackVoiceType).name.compareTo((f2.data as AudioPlaybackVoiceType).name)
        }
    }
}

/**
 * The voice type as a choice of the audio type sheet: the type itself with its display name.
 */
private fun AudioPlaybackVoiceType.toAudioVoiceItem(application: Application): AudioVoiceItem =
    AudioVoiceItem(this, application.getString(toStringResId()))
