/*
 * Applies a value chosen in the audio settings UI to AudioSettingsViewModel, with classId fixing
 * which setting it writes and how p1 is cast. Toggles persist through the settings repository's
 * appScope, speed and voice changes run in viewModelScope, and speed type picks also clear the
 * bottom sheet.
 */
package org.valnoria.ldssa.ux.settings.audio

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingLocationType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType

@Suppress("LambdaClass")
internal class AudioSettingsValueLambda(
    val model: AudioSettingsViewModel,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // The write runs in appScope, so it can outlive this view model; the playback
                // refresh and analytics log below run at once, without waiting for the write.
                model.settingsRepository.appScope.launch { model.settingsRepository.setListMode(p1 as Boolean) }
                val mediaManager = model.mediaManager
                // Only a current item of type AUDIO_VOICE is refreshed; no item, or another type,
                // skips the update.
                if (mediaManager.currentMediaItem()?.getMediaItemType() == MediaItemType.AUDIO_VOICE) mediaManager.updateAudioPlayback()
                model.analyticsUtil.logContinuousPlayChanged(p1 as Boolean, AnalyticsAudioSettingLocationType.SETTINGS)
            }
            1 -> {
                model.settingsRepository.appScope.launch { model.settingsRepository.setAutoLoadMode(p1 as Boolean) }
                val mediaManager = model.mediaManager
                // Same steps as id 0, but for the auto-load setting and items of type AUDIO.
                if (mediaManager.currentMediaItem()?.getMediaItemType() == MediaItemType.AUDIO) mediaManager.updateAudioPlayback()
                model.analyticsUtil.logContinuousPlayChanged(p1 as Boolean, AnalyticsAudioSettingLocationType.SETTINGS)
            }
            2 -> model.viewModelScope.launch { model.onAudioPlaybackSpeedCustomChanged(p1 as Float, false) }
            3 -> {
                model.viewModelScope.launch { model.onAudioPlaybackSpeedTypeSelected(p1 as MediaLibraryAudioPlaybackSpeedType, false) }
                // The sheet is reset right after the launch, so it closes without waiting for the
                // selection to be stored.
                model.resetBottomSheetUiData()
            }
            4 -> model.viewModelScope.launch { model.onAudioPlaybackSpeedCustomChanged(p1 as Float, true) }
            5 -> {
                model.viewModelScope.launch { model.onAudioPlaybackSpeedTypeSelected(p1 as MediaLibraryAudioPlaybackSpeedType, true) }
                model.resetBottomSheetUiData()
            }
            6 -> model.viewModelScope.launch { model.onAudioVoiceSelected(p1 as AudioPlaybackVoiceType, true) }
            else -> model.viewModelScope.launch { model.onAudioVoiceSelected(p1 as AudioPlaybackVoiceType, false) }
        }
    }
}
