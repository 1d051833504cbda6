package org.valnoria.ldssa.domain

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.model.db.content.relatedaudioitem.RelatedAudioItem
import org.valnoria.ldssa.model.prefs.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.model.prefs.type.toAudioVoiceItem
import org.valnoria.ldssa.model.prefs.type.toStringRes
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

class GetAudioTypeSelectionItemsUseCase(
    private val application: Application,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * An empty audioTypes list still returns one item, the text-to-speech entry.
     */
    suspend operator fun invoke(audioTypes: List<RelatedAudioItem>): List<AudioVoiceItem> = withContext(defaultDispatcher) {
        // A set, so items equal to one already added are kept only once.
        val audioTypeOptions = mutableSetOf<AudioVoiceItem>()
        audioTypes.forEach { item ->
            audioTypeOptions.add(item.audioVoiceType.toAudioVoiceItem(application))
        }
        // Text to speech is always offered
        AudioPlaybackVoiceType.TEXT_TO_SPEECH.let {
            audioTypeOptions.add(AudioVoiceItem(it, application.getString(it.toStringRes())))
        }
        // Ordered by voice type enum name, so the result order does not depend on input order.
        audioTypeOptions.sortedWith { f1, f2 ->
            f1.audioPlaybackVoiceType.name.compareTo(f2.audioPlaybackVoiceType.name)
        }
    }
}
