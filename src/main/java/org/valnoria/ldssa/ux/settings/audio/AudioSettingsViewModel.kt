/*
 * Backs the audio settings screen for spoken and music audio. It turns stored preferences (voice
 * type, continuous play, speed type, custom speed) into StateFlows for the UI and writes the
 * user's choices back through SettingsRepository. A voice-type click puts a bottom sheet into
 * bottomSheetUiDataFlow. Picking an item clears that sheet, saves the choice, reloads the current
 * item when its content type matches, and logs analytics. A speed change saves the value, and then
 * asks MediaManager to apply it only when the current item's media type matches, before logging.
 */
package org.valnoria.ldssa.ux.settings.audio

import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.domain.type.media.toMediaLibraryAudioPlaybackSpeedType
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import org.valnoria.ldssa.ux.main.GetMediaItemsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.inject.ApplicationScope
import org.valnoria.ldssa.inject.IoDispatcher
import org.valnoria.ldssa.inject.MainDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.SettingsDefaults
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.toStringResId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingLocationType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaLibraryAudioPlaybackSpeedPrefType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.main.getLocale
import org.valnoria.ldssa.media.getContentType
import org.valnoria.ldssa.media.mediaItemType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceTypeBottomSheetContent
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Short UI actions run in viewModelScope. Only the restart of the player in reloadPlayerItems runs
 * in the injected application scope.
 */
@HiltViewModel
class AudioSettingsViewModel @Inject constructor(
    internal val analytics: Analytics,
    internal val application: Application,
    internal val settingsRepository: SettingsRepository,
    internal val mediaManager: MediaManager,
    internal val externalIntents: ExternalIntents,
    internal val analyticsUtil: AnalyticsUtil,
    private val mediaUtil: MediaUtil,
    mediaItemsUseCase: GetMediaItemsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ApplicationScope externalScope: CoroutineScope,
) : ViewModel() {
    private val getMediaItemsUseCase: GetMediaItemsUseCase = mediaItemsUseCase
    /**
     * reloadPlayerItems launches playAudio here, so the restart is not cancelled when this view
     * model is cleared.
     */
    private val appScope: CoroutineScope = externalScope

    private val devicePreferenceDataSource = settingsRepository.devicePreferenceDataSource
    /**
     * Holds the dialog to show; null means no dialog.
     */
    internal val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?> = MutableStateFlow(null)
    /**
     * Null means no sheet is open. The two click handlers set it. resetBottomSheetUiData clears
     * it, and it is called from the sheet's dismiss callback and from both selection handlers.
     */
    val bottomSheetUiDataFlow: MutableStateFlow<AudioSettingsBottomSheetUiData?> = MutableStateFlow(null)

    /**
     * Maps the stored voice type to its localized name through its string resource. The value is
     * an empty string until the first stored value arrives.
     */
    val audioVoiceTypeNameFlow: StateFlow<String> = devicePreferenceDataSource.audioVoiceTypePref.flow
        .map { application.getString(it.toStringResId()) }
        .stateInDefault(viewModelScope, "")
    /**
     * Shows true until the stored preference emits.
     */
    val audioContinuousPlayFlow: StateFlow<Boolean> = devicePreferenceDataSource.audioContinuousPlayPref.flow
        .stateInDefault(viewModelScope, true)
    /**
     * The repository holds preference types, so each one is converted to the UI speed type. The
     * initial value is the settings default converted the same way, so the UI starts on the
     * default speed.
     */
    val audioPlaybackSpeedTypeFlow: StateFlow<MediaLibraryAudioPlaybackSpeedType> = settingsRepository.audioPlaybackSpeedTypeFlow
        .map { it.toMediaLibraryAudioPlaybackSpeedType() }
        .stateInDefault(viewModelScope, SettingsDefaults.PLAYBACK_SPEED_TYPE.toMediaLibraryAudioPlaybackSpeedType())
    /**
     * Shows 1.0f (normal speed) until the stored custom speed emits.
     */
    val audioPlaybackSpeedCustomFlow: StateFlow<Float> = devicePreferenceDataSource.audioPlaybackSpeedCustomPref.flow
        .stateInDefault(viewModelScope, 1.0f)

    /**
     * Music counterparts of the four spoken flows above, with the same mapping and the same
     * initial values.
     */
    val audioMusicVoiceTypeNameFlow: StateFlow<String> = devicePreferenceDataSource.audioMusicVoiceTypePref.flow
        .map { application.getString(it.toStringResId()) }
        .stateInDefault(viewModelScope, "")
    val audioMusicContinuousPlayFlow: StateFlow<Boolean> = devicePreferenceDataSource.audioMusicContinuousPlayPref.flow
        .stateInDefault(viewModelScope, true)
    val audioMusicPlaybackSpeedTypeFlow: StateFlow<MediaLibraryAudioPlaybackSpeedType> = settingsRepository.audioMusicPlaybackSpeedTypeFlow
        .map { it.toMediaLibraryAudioPlaybackSpeedType() }
        .stateInDefault(viewModelScope, SettingsDefaults.PLAYBACK_SPEED_TYPE.toMediaLibraryAudioPlaybackSpeedType())
    val audioMusicPlaybackSpeedCustomFlow: StateFlow<Float> = devicePreferenceDataSource.audioMusicPlaybackSpeedCustomPref.flow
        .stateInDefault(viewModelScope, 1.0f)

    /**
     * Reads the stored spoken voice type inside a coroutine and builds the sheet content. The
     * stored type is passed as the current selection and spokenMediaTypes as the options. A picked
     * item is cast back to AudioPlaybackVoiceType and passed to onAudioVoiceSelected, and
     * dismissing the sheet clears it.
     */
    fun onAudioVoiceClick() {
        viewModelScope.launch {
            val audioType = settingsRepository.getAudioVoiceType()
            val sheetContent: @Composable () -> Unit = {
                AudioVoiceTypeBottomSheetContent(
                    AudioVoiceItem(audioType, application.getString(audioType.toStringResId())),
                    AudioPlaybackVoiceType.spokenMediaTypes.map { AudioVoiceItem(it, application.getString(it.toStringResId())) },
                    { onAudioVoiceSelected(it as AudioPlaybackVoiceType) },
                    { resetBottomSheetUiData() },
                )
            }
            // Wraps the lambda as a composable value and pairs it with the sheet title resource,
            // so the UI can render the stored sheet.
            bottomSheetUiDataFlow.value = AudioSettingsBottomSheetUiData(R.string.preferred_audio_type, ComposableLambdaImpl(-1442745245, true, sheetContent))
        }
    }

    /**
     * Music version of onAudioVoiceClick: it offers musicMediaTypes, reads the music voice type,
     * and uses the audio_type title.
     */
    fun onAudioMusicVoiceClick() {
        viewModelScope.launch {
            val audioType = settingsRepository.getAudioMusicVoiceType()
            val sheetContent: @Composable () -> Unit = {
                AudioVoiceTypeBottomSheetContent(
                    AudioVoiceItem(audioType, application.getString(audioType.toStringResId())),
                    AudioPlaybackVoiceType.musicMediaTypes.map { AudioVoiceItem(it, application.getString(it.toStringResId())) },
                    { onAudioMusicVoiceSelected(it as AudioPlaybackVoiceType) },
                    { resetBottomSheetUiData() },
                )
            }
            bottomSheetUiDataFlow.value = AudioSettingsBottomSheetUiData(R.string.audio_type, ComposableLambdaImpl(1263120306, true, sheetContent))
        }
    }

    /**
     * The sheet is cleared first so it closes even when nothing changes. Picking the type already
     * stored returns early, with no write, reload or analytics event.
     */
    fun onAudioVoiceSelected(audioType: AudioPlaybackVoiceType) {
        viewModelScope.launch {
            resetBottomSheetUiData()
            if (settingsRepository.getAudioVoiceType() == audioType) return@launch

            // Saved before the reload, so the reload only starts after the new voice is stored.
            settingsRepository.devicePreferenceDataSource.audioVoiceTypePref.setValue(audioType)

            // only the currently playing spoken content needs to be reloaded with the new voice
            if (mediaManager.currentMediaItem()?.getContentType() == ContentType.DEFAULT) {
                reloadPlayerItems()
            }

            // The current item may be null here. The logged label is the localized voice name, not
            // the enum.
            analyticsUtil.logAudioTypeChanged(
                mediaManager.currentMediaItem(),
                application.getString(audioType.toStringResId()),
                AnalyticsAudioSettingLocationType.SETTINGS,
            )
        }
    }

    /**
     * Same flow as onAudioVoiceSelected, but on the music preference, and it reloads only when
     * music content is playing.
     */
    fun onAudioMusicVoiceSelected(audioType: AudioPlaybackVoiceType) {
        viewModelScope.launch {
            resetBottomSheetUiData()
            if (settingsRepository.getAudioMusicVoiceType() == audioType) return@launch

            settingsRepository.devicePreferenceDataSource.audioMusicVoiceTypePref.setValue(audioType)

            // only the currently playing music content needs to be reloaded with the new voice
            if (mediaManager.currentMediaItem()?.getContentType() == ContentType.MUSIC) {
                reloadPlayerItems()
            }

            analyticsUtil.logAudioTypeChanged(
                mediaManager.currentMediaItem(),
                application.getString(audioType.toStringResId()),
                AnalyticsAudioSettingLocationType.SETTINGS,
            )
        }
    }

    /**
     * Saves the spoken speed type. Playback is updated only for an AUDIO_VOICE item, so a playing
     * music item keeps its own speed.
     */
    fun onAudioPlaybackSpeedTypeSelected(mediaLibraryAudioPlaybackSpeedType: MediaLibraryAudioPlaybackSpeedType) {
        viewModelScope.launch {
            settingsRepository.setAudioPlaybackSpeedType(mediaLibraryAudioPlaybackSpeedType.toMediaLibraryAudioPlaybackSpeedPrefType())
            if (mediaManager.currentMediaItem()?.mediaItemType == MediaItemType.AUDIO_VOICE) {
                mediaManager.updateAudioPlayback()
            }
            logAudioSpeedChanged(mediaLibraryAudioPlaybackSpeedType, MediaUtil.SpeedType.SPOKEN)
        }
    }

    /**
     * Music counterpart; it applies the speed only when the current item is AUDIO.
     */
    fun onAudioMusicPlaybackSpeedTypeSelected(mediaLibraryAudioPlaybackSpeedType: MediaLibraryAudioPlaybackSpeedType) {
        viewModelScope.launch {
            settingsRepository.setAudioMusicPlaybackSpeedType(mediaLibraryAudioPlaybackSpeedType.toMediaLibraryAudioPlaybackSpeedPrefType())
            if (mediaManager.currentMediaItem()?.mediaItemType == MediaItemType.AUDIO) {
                mediaManager.updateAudioPlayback()
            }
            logAudioSpeedChanged(mediaLibraryAudioPlaybackSpeedType, MediaUtil.SpeedType.MUSIC)
        }
    }

    /**
     * The custom value is stored before the type is switched to SPEED_CUSTOM, so the custom value
     * is already in place when the type changes.
     */
    fun onAudioPlaybackSpeedCustomChanged(value: Float) {
        viewModelScope.launch {
            settingsRepository.devicePreferenceDataSource.audioPlaybackSpeedCustomPref.setValue(value)
            settingsRepository.setAudioPlaybackSpeedType(MediaLibraryAudioPlaybackSpeedPrefType.SPEED_CUSTOM)
            if (mediaManager.currentMediaItem()?.mediaItemType == MediaItemType.AUDIO_VOICE) {
                mediaManager.updateAudioPlayback()
            }
            logAudioSpeedChanged(MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM, MediaUtil.SpeedType.SPOKEN)
        }
    }

    /**
     * Music counterpart of onAudioPlaybackSpeedCustomChanged, gated on AUDIO items.
     */
    fun onAudioMusicPlaybackSpeedCustomChanged(value: Float) {
        viewModelScope.launch {
            settingsRepository.devicePreferenceDataSource.audioMusicPlaybackSpeedCustomPref.setValue(value)
            settingsRepository.setAudioMusicPlaybackSpeedType(MediaLibraryAudioPlaybackSpeedPrefType.SPEED_CUSTOM)
            if (mediaManager.currentMediaItem()?.mediaItemType == MediaItemType.AUDIO) {
                mediaManager.updateAudioPlayback()
            }
            logAudioSpeedChanged(MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM, MediaUtil.SpeedType.MUSIC)
        }
    }

    /**
     * A preset speed is logged from the enum's own speed. SPEED_CUSTOM also logs a DEV-level event
     * and reads the number from the custom StateFlow for the given speed type. For example, a
     * custom spoken change logs audioPlaybackSpeedCustomFlow.value, not
     * audioMusicPlaybackSpeedCustomFlow.value.
     */
    private fun logAudioSpeedChanged(mediaLibraryAudioPlaybackSpeedType: MediaLibraryAudioPlaybackSpeedType, speedType: MediaUtil.SpeedType) {
        val speed = if (mediaLibraryAudioPlaybackSpeedType == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) {
            analytics.logAnalytic(AnalyticEvent("Custom Audio Speed Set", AnalyticsScopeLevel.DEV, null))

            if (speedType == MediaUtil.SpeedType.SPOKEN) {
                audioPlaybackSpeedCustomFlow
            } else {
                audioMusicPlaybackSpeedCustomFlow
            }.value
        } else {
            mediaLibraryAudioPlaybackSpeedType.speed
        }

        // The player and location fields are fixed strings, so every event from this screen
        // reports the expanded player and Settings.
        analytics.logAnalytic(
            AnalyticEvent(
                "Audio Playback Speed Changed",
                AnalyticsScopeLevel.BUSINESS,
                mapOf(
                    "Player" to "Expanded player",
                    "Playback Speed" to speed.toString(),
                    "Audio Setting Location Type" to "Settings",
                ),
            )
        )
    }

    /**
     * Restarts the current item so it picks up a changed voice. It returns without stopping
     * anything if there is no current item or locale, or if the item and subitem ids can't be
     * resolved. The playing state is read before the stop, because stopping would change it.
     */
    private suspend fun reloadPlayerItems() {
        val mediaItem = mediaManager.currentMediaItem() ?: return
        val isPlaying = mediaManager.isPlaying()

        val locale = mediaItem.getLocale() ?: return

        val itemSubitemData = mediaUtil.resolveItemAndSubitemIdsFromMediaItem(mediaItem) ?: return

        // Only runs when a player exists. The position is saved before the player is stopped.
        mediaManager.currentPlayer()?.let { player ->
            mediaManager.saveCurrentPosition()
            player.stop()
        }

        // Runs without waiting for a result, on the IO dispatcher in the application scope. This
        // method returns before playAudio finishes, and the earlier playing state is passed along.
        appScope.launch(ioDispatcher) {
            mediaManager.playAudio(
                locale,
                itemSubitemData.itemId,
                itemSubitemData.subitemId,
                isPlaying,
            )
        }
    }

    /**
     * Setting the flow to null closes any open sheet. It can be called when no sheet is open.
     */
    fun resetBottomSheetUiData() {
        bottomSheetUiDataFlow.value = null
    }
}
