/*
 * Dispatches one of many one-argument callbacks on a MainViewModel, selected by classId, and casts
 * the argument to the type that branch expects. It handles seek completion, bottom navigation,
 * queue removal, one-second steps, playback speed changes, sleep-timer analytics and ten-line
 * audio sharing. Id 0 works with MainViewModelLambda0 id 12: after a seek it resumes playback only
 * if id 12 set mediaManager.pausedForSeek. The speed branches pick a TTS, MUSIC or SPOKEN service
 * from the current media item and block the calling thread with runBlocking while the speed is
 * stored.
 */
package org.valnoria.ldssa.ux.main

import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioControlType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSleepDurationType
import org.valnoria.ldssa.util.MediaUtil.SpeedType
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.mobile.navigation.ViewModelNavBarNavigator.NavBarNavigate

class MainViewModelLambda1(
    private val model: MainViewModel,
    private val classId: Int
) : Function1<Any?, Any> {
    /**
     * Each branch casts present without checking, so an argument of the wrong type throws
     * ClassCastException; ids of 9 or more, and negative ids, reach the else branch.
     */
    override fun invoke(present: Any?): Any {
        when (classId) {
            0 -> {
                val it = present as Long
                model.mediaManager.let { mediaManager ->
                    mediaManager.currentPlayer()?.let { player ->
                        player.seekTo(it)
                        // Clearing the flag means only the first seek after a seek-pause resumes
                        // playback; later seeks leave the play state alone.
                        if (mediaManager.pausedForSeek) {
                            mediaManager.pausedForSeek = false
                            player.playWhenReady = true
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val it = present as NavBarItem
                val route = when (it) {
                    NavBarItem.HOME -> HomeRoute.createRoute()
                    // runBlocking holds the calling thread until getRouteByNavItem returns; a null
                    // result leaves route null and falls through to the error log.
                    NavBarItem.RECENTLY_VIEWD -> runBlocking(EmptyCoroutineContext) {
                        model.getRouteByNavItem(
                            it
                        )
                    }?.value
                    NavBarItem.SCREENS -> ScreensRoute.createRoute()
                }
                val navigator = model.delegate
                if (route != null) {
                    // Only queue a navigation if none is pending; flag whether the current tab was reselected
                    val reselected = navigator.statusId.value == it
                    navigator.uri.compareAndSet(null, NavBarNavigate(route, reselected))
                    // statusId is updated even when compareAndSet keeps an earlier pending
                    // navigation, so the selected tab can change without a new navigation being
                    // queued.
                    navigator.statusId.value = it
                } else {
                    Logger.e { "route not found for selectedItem [$it].  Make sure either the selectedItem is defined in the NavBarConfig OR the 'route' is supplied to this function" }
                }
                return Unit
            }
            2 -> {
                val it = present as Int
                // present is an index into the player's playlist.
                model.mediaManager.currentPlayer()?.removeMediaItem(it)
                model.analytics.logAnalytic(AnalyticEvent("Audio Playing Next Item Removed", AnalyticsScopeLevel.BUSINESS, null))
                return Unit
            }
            3 -> {
                val it = present as MediaItem?
                model.onTitleClick(it)
                return Unit
            }
            4 -> {
                // The position is in milliseconds, so a position of 5000 seeks to 4000 here and to
                // 6000 in id 5.
                val position = present as Long
                // rewind by 1 second
                model.mediaManager.currentPlayer()?.seekTo(position - 1000)
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.PARAGRAPH_RW)
                return Unit
            }
            5 -> {
                val position = present as Long
                // fast forward by 1 second
                model.mediaManager.currentPlayer()?.seekTo(position + 1000)
                model.logPlayerControlTappedAnalytic(AnalyticsAudioControlType.PARAGRAPH_FF)
                return Unit
            }
            6 -> {
                val it = present as MediaLibraryAudioPlaybackSpeedType
                // The service is chosen in order: TEXT_TO_SPEECH style gives TTS, otherwise MUSIC
                // content gives MUSIC, and anything else gives SPOKEN, including a null current
                // item.
                when (model.currentMediaItemFlow.value?.getPlayerStyleType()) {
                    MediaLibraryPlayerStyleType.TEXT_TO_SPEECH ->
                        runBlocking {
                            // runBlocking holds the calling thread until setAudioPlaybackSpeedType
                            // returns.
                            model.setAudioPlaybackSpeedType(
                                it,
                                ServiceNumber.TTS
                            )
                        }
                    else -> when (model.currentMediaItemFlow.value?.contentType) {
                        ContentType.MUSIC ->
                            runBlocking {
                                model.setAudioPlaybackSpeedType(
                                    it,
                                    ServiceNumber.MUSIC
                                )
                            }
                        else ->
                            runBlocking {
                                model.setAudioPlaybackSpeedType(
                                    it,
                                    ServiceNumber.SPOKEN
                                )
                            }
                    }
                }
                // The analytic tells apart only MUSIC and SPOKEN, so a text-to-speech item that is
                // not MUSIC is logged as SPOKEN.
                when (model.currentMediaItemFlow.value?.contentType) {
                    ContentType.MUSIC -> model.logAudioSpeedChanged(it, SpeedType.MUSIC)
                    else -> model.logAudioSpeedChanged(it, SpeedType.SPOKEN)
                }
                return Unit
            }
            7 -> {
                // A custom speed follows the same service choice as id 6.
                val it = present as Float
                when (model.currentMediaItemFlow.value?.getPlayerStyleType()) {
                    MediaLibraryPlayerStyleType.TEXT_TO_SPEECH ->
                        runBlocking {
                            model.setAudioPlaybackSpeedCustom(
                                it,
                                ServiceNumber.TTS
                            )
                        }
                    else -> when (model.currentMediaItemFlow.value?.contentType) {
                        ContentType.MUSIC ->
                            runBlocking {
                                model.setAudioPlaybackSpeedCustom(
                                    it,
                                    ServiceNumber.MUSIC
                                )
                            }
                        else ->
                            runBlocking {
                                model.setAudioPlaybackSpeedCustom(
                                    it,
                                    ServiceNumber.SPOKEN
                                )
                            }
                    }
                }
                // The analytic records SPEED_CUSTOM, not the Float value that was set.
                when (model.currentMediaItemFlow.value?.contentType) {
                    ContentType.MUSIC -> model.logAudioSpeedChanged(
                        MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM,
                        SpeedType.MUSIC
                    )
                    else -> model.logAudioSpeedChanged(
                        MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM,
                        SpeedType.SPOKEN
                    )
                }
                return Unit
            }
            8 -> {
                val it = present as MediaLibrarySleepTimerType
                // The mapping uses the enum's ordinal, so reordering MediaLibrarySleepTimerType
                // changes what is logged. For example, ordinal 4 logs THIRTY_MINUTES, and any
                // ordinal above 9 throws NoWhenBranchMatchedException.
                val type = when (it.ordinal) {
                    0 -> AnalyticsAudioSleepDurationType.OFF
                    1 -> AnalyticsAudioSleepDurationType.FIVE_MINUTES
                    2 -> AnalyticsAudioSleepDurationType.TEN_MINUTES
                    3 -> AnalyticsAudioSleepDurationType.FIFTEEN_MINUTES
                    4 -> AnalyticsAudioSleepDurationType.THIRTY_MINUTES
                    5 -> AnalyticsAudioSleepDurationType.FORTY_FIVE_MINUTES
                    6 -> AnalyticsAudioSleepDurationType.ONE_HOUR
                    7 -> AnalyticsAudioSleepDurationType.NINETY_MINUTES
                    8 -> AnalyticsAudioSleepDurationType.TWO_HOURS
                    9 -> AnalyticsAudioSleepDurationType.END_OF_TRACK
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the mapped type's value is sent, under the key "Audio Sleep Duration Type".
                model.analytics.logAnalytic(
                    AnalyticEvent(
                        "Audio Sleep Timer Set", AnalyticsScopeLevel.BUSINESS, mapOf(
                            "Audio Sleep Duration Type" to type.value
                        )
                    )
                )
                return Unit
            }
            else -> {
                val it = present as AudioPlaybackVoiceType
                // The chosen voice type is passed to onShareClick with AUDIO_10_LINE in a
                // coroutine on viewModelScope, and invoke returns Unit at once.
                model.viewModelScope.launch { onShareClick(model, ShareType.AUDIO_10_LINE, it) }
                return Unit
            }
        }
    }
}
