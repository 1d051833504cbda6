/*
 * Runs one audio settings action on AudioSettingsViewModel, picked by classId: clearing the bottom
 * sheet, launching voice selection, opening the system text-to-speech screen, or publishing bottom
 * sheet data that shows a playback speed picker. The sheet content wraps an
 * AudioSettingsPlaybackSpeedLambda, and the id given to it decides which speed flows the sheet
 * edits.
 */
package org.valnoria.ldssa.ux.settings.audio

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics

@Suppress("LambdaClass")
internal class AudioSettingsActionLambda(
    private val model: AudioSettingsViewModel,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                model.resetBottomSheetUiData()
            }
            1 -> {
                // The voice click runs in viewModelScope, so invoke returns at once and the work
                // ends if the view model is cleared.
                model.viewModelScope.launch {
                    model.onAudioVoiceClick(isMusicType = false)
                }
            }
            2 -> {
                model.externalIntents.showTextToSpeechSettings(model.application)
                (model.analytics as DefaultAnalytics).logAnalytic(
                    AnalyticEvent("Audio Setting Text-to-speech Tapped", AnalyticsScopeLevel.DEV, null),
                )
            }
            3 -> {
                // Assigning the flow value replaces any sheet already set; inner id 2 binds the
                // standard audio speed flows, while case 5 passes 1 for the music flows.
                model.bottomSheetUiDataFlow.value =
                    AudioSettingsBottomSheetUiData(
                        R.string.playback_speed,
                        ComposableLambdaImpl(
                            AudioSettingsPlaybackSpeedLambda(model, 2),
                            true,
                            -1942529571,
                        ),
                    )
            }
            4 -> {
                model.viewModelScope.launch {
                    model.onAudioVoiceClick(isMusicType = true)
                }
            }
            5 -> {
                model.bottomSheetUiDataFlow.value =
                    AudioSettingsBottomSheetUiData(
                        R.string.playback_speed,
                        ComposableLambdaImpl(
                            AudioSettingsPlaybackSpeedLambda(model, 1),
                            true,
                            1141946680,
                        ),
                    )
            }
            6 -> {
                // Clears the sheet data before opening the text-to-speech screen; unlike case 2,
                // nothing is logged to analytics here.
                model.resetBottomSheetUiData()
                model.externalIntents.showTextToSpeechSettings(model.application)
            }
            else -> {
                model.resetBottomSheetUiData()
                model.externalIntents.showTextToSpeechSettings(model.application)
            }
        }
    }
}
