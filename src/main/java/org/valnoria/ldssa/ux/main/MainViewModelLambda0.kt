/*
 * Dispatches one of many no-argument actions on a MainViewModel, selected by the classId given at
 * construction, so a single class can back many callbacks. Most branches drive the media player
 * through model.mediaManager and then log an analytics event; others open dialogs, start
 * navigation or launch share, screen and download coroutines on viewModelScope. Ids 2, 4, 5 and 16
 * return a Boolean, and every other id returns Unit. Ids 12 and 13 work with MainViewModelLambda1:
 * id 12 sets mediaManager.pausedForSeek, and MainViewModelLambda1 id 0 reads it to resume playback
 * after a seek.
 */
package org.valnoria.ldssa.ux.main

import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioPlayerStateType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class MainViewModelLambda0(
    private val model: MainViewModel,
    private val classId: Int
) : Function0<Any> {
    /**
     * Callers that expect a Boolean must use ids 2, 4, 5 or 16; any id not matched below,
     * including negative ids, reaches the else branch.
     */
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                model.mediaManager.updateAudioPlayback()
                return Unit
            }
            1 -> {
                // The coroutine runs on viewModelScope, so invoke returns Unit before
                // onScreensClick finishes.
                model.viewModelScope.launch {
                    onScreensClick(model, ShareType.NONE)
                }
                return Unit
            }
            2 -> {
                // With no current player this reports false instead of throwing.
                return model.mediaManager.currentPlayer()?.hasNextMediaItem() ?: false
            }
            3 -> {
                model.mediaManager.close()
                // The player is closed first and only then logged as CLOSED.
                model.logPlayerStateChangedAnalytic(AnalyticsAudioPlayerStateType.CLOSED)
                return Unit
            }
            // Ids 4 and 5 do no work and always report true.
            4 -> return true
            5 -> return true
            6 -> {
                model.bottomSheetUiDataFlow.value = null
                return Unit
            }
            7 -> {
                val isPlaying = model.mediaManager.let { mediaManager ->
                    val isPlaying = mediaManager.isPlaying()
                    mediaManager.currentPlayer()?.let { player ->
                        if (player.isPlaying) {
                            mediaManager.pause()
                        } else {
                            // Resuming sets playWhenReady and also records the current media item
                            // in the history repository, which pausing does not do.
                            mediaManager.currentPlayer()?.let { currentPlayer ->
                                currentPlayer.playWhenReady = true
                                mediaManager.currentPlayer()?.currentMediaItem?.let {
                                    mediaManager.mediaHistoryRepository.saveMediaItemPlayedAsync(it)
                                }
                            }
                        }
                    }
                    isPlaying
                }
                model.logPlayerControlTappedAnalytic(
                    if (isPlaying) {
                        AnalyticsAudioControlType.PAUSE
                    } else {
                        AnalyticsAudioControlType.PLAY
                    }
                )
                return Unit
            }
            8 -> {
                model.mediaManager.currentPlayer()?.seekToPrevious()
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.SKIP_RW)
                return Unit
            }
            9 -> {
                model.mediaManager.currentPlayer()?.seekToNext()
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.SKIP_FF)
                return Unit
            }
            10 -> {
                // Ids 10 and 11 only log the tap; no seek happens in this method.
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.TEN_SECOND_RW)
                return Unit
            }
            11 -> {
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.TEN_SECOND_FF)
                return Unit
            }
            12 -> {
                model.mediaManager.let { mediaManager ->
                    mediaManager.currentPlayer()?.let { player ->
                        if (player.isPlaying) {
                            // The flag marks a pause made only for seeking; MainViewModelLambda1
                            // id 0 clears it and resumes after seekTo.
                            mediaManager.pausedForSeek = true
                            player.pause()
                        }
                    }
                }
                return Unit
            }
            13 -> {
                model.navigate(SettingsRoute.createRoute(), false)
                return Unit
            }
            14 -> {
                model.currentMediaItemFlow.value?.let { value ->
                    val analyticsUtil = model.analyticsUtil
                    // This analytic runs on analyticsUtil's appScope with its ioDispatcher, not
                    // viewModelScope, and is skipped when there is no current item; the shuffle
                    // toggle below still happens.
                    analyticsUtil.appScope.launch(analyticsUtil.ioDispatcher) {
                        logCurrentPlaylistShuffleTapped(analyticsUtil, value)
                    }
                }
                // The new mode is the inverse of the flow's value, not the player's: a flow value
                // of false sets shuffle on. With no player nothing changes.
                val shuffleModeEnabled = !model.mediaManager.shuffleModeFlow.value
                model.mediaManager.currentPlayer()?.shuffleModeEnabled =
                    shuffleModeEnabled
                return Unit
            }
            15 -> {
                val currentMediaItem = model.currentMediaItemFlow.value
                val repeatMode = model.mediaManager.repeatModeFlow.value
                // Cycles OFF to ONE, ONE to ALL, ALL to OFF and logs the new mode; any other value
                // leaves the player as it is and logs nothing.
                when (repeatMode) {
                    Player.REPEAT_MODE_OFF -> {
                        model.mediaManager.currentPlayer()?.repeatMode = Player.REPEAT_MODE_ONE
                        model.analyticsUtil.logAudioPlayerRepeatModeChanged(
                            Player.REPEAT_MODE_ONE,
                            currentMediaItem
                        )
                    }
                    Player.REPEAT_MODE_ONE -> {
                        model.mediaManager.currentPlayer()?.repeatMode = Player.REPEAT_MODE_ALL
                        model.analyticsUtil.logAudioPlayerRepeatModeChanged(
                            Player.REPEAT_MODE_ALL,
                            currentMediaItem
                        )
                    }
                    Player.REPEAT_MODE_ALL -> {
                        model.mediaManager.currentPlayer()?.repeatMode = Player.REPEAT_MODE_OFF
                        model.analyticsUtil.logAudioPlayerRepeatModeChanged(
                            Player.REPEAT_MODE_OFF,
                            currentMediaItem
                        )
                    }
                }
                return Unit
            }
            16 -> {
                return model.mediaManager.currentPlayer()?.hasPreviousMediaItem() ?: false
            }
            17 -> {
                model.viewModelScope.launch {
                    onShareClick(model, ShareType.AUDIO_1_LINE)
                }
                return Unit
            }
            18 -> {
                model.viewModelScope.launch {
                    onShareClick(model, ShareType.NONE)
                }
                return Unit
            }
            19 -> {
                val currentMediaItem = model.currentMediaItemFlow.value
                if (currentMediaItem != null) {
                    model.analytics.logAnalytic(
                        AnalyticEvent(
                            "Audio Controls Menu Download Tapped",
                            AnalyticsScopeLevel.DEV,
                            null
                        )
                    )
                    val mediaItemType = currentMediaItem.mediaItemType
                    // Only AUDIO and AUDIO_VOICE items start a download, but the tap analytic
                    // above is logged for any non-null item.
                    val isDownloadable =
                        mediaItemType in listOf(MediaItemType.AUDIO, MediaItemType.AUDIO_VOICE)
                    if (isDownloadable) {
                        model.viewModelScope.launch {
                            download(model, currentMediaItem)
                        }
                    }
                }
                return Unit
            }
            20 -> {
                // The minimize request is raised before onTitleClick runs for the current item,
                // which may be null.
                model.requestMinimizePlayerFlow.value = true
                model.onTitleClick(model.currentMediaItemFlow.value)
                return Unit
            }
            21 -> {
                model.bottomSheetUiDataFlow.value = null
                // The bottom sheet is cleared before the system text-to-speech settings open
                // through externalIntents.
                model.externalIntents.showTextToSpeechSettings(model.application)
                return Unit
            }
            else -> {
                // The last argument is a MainViewModelLambda0 with id 13, which navigates to the
                // settings route.
                model.dialogUiStateFlow.showMessageDialog(
                    MainViewModelLambda27(0),
                    MainViewModelLambda27(5),
                    null,
                    MainViewModelLambda27(6),
                    null,
                    MainViewModelLambda0(model, 13)
                )
                return Unit
            }
        }
    }
}
