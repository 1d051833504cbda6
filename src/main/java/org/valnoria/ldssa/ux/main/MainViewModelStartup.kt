/*
 * Logs the player's drag anchor state, computes the end-of-life flag from stored JSON, and records
 * the last visible screen before incrementing the daily study streak.
 */
package org.valnoria.ldssa.ux.main

import android.os.Build

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioPlayerStateType
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto

/**
 * Each anchor the flow emits is handed to onPlayerDragAnchorChanged, and the call stays suspended
 * while collecting.
 */
internal suspend fun MainViewModel.collectPlayerDragAnchor() {
    anchoredMediaPlayerUiState.playerDragAnchorStateFlow.collect { dragAnchor ->
        onPlayerDragAnchorChanged(dragAnchor)
    }
}

/**
 * Logs the player state that the drag anchor settled on.
 */
internal fun MainViewModel.onPlayerDragAnchorChanged(dragAnchor: MediaLibraryDragAnchor) {
    logPlayerStateChangedAnalytic(
        when (dragAnchor) {
            MediaLibraryDragAnchor.MINI -> AnalyticsAudioPlayerStateType.MINI
            MediaLibraryDragAnchor.EXPANDED -> AnalyticsAudioPlayerStateType.EXPANDED
        }
    )
}

@OptIn(ExperimentalTime::class)
internal suspend fun MainViewModel.updateEndOfLifeState() {
    // The flag is true if any rule in the stored info holds: SDK below minSdk, build code below
    // minVersionCode, or endDate on or before today. With no stored info, or no usable rule, it is
    // false. For example, minSdk "26" on SDK 24 adds true.
    _isEndOfLifeFlow.value =
        AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).endOfLifeInfoFlow.first()?.let { Json.decodeFromString(EndOfLifeDto.serializer(), it) }?.let { endOfLifeInfo ->
            buildList {
                val sdkInt: Int = Build.VERSION.SDK_INT

                // A field that is not an integer adds no rule.
                endOfLifeInfo.minSdk?.toIntOrNull()?.let { add(sdkInt < it) }
                // 752036 is this build's version code
                endOfLifeInfo.minVersionCode?.toIntOrNull()?.let {
                    add(752036 < it)
                }
                endOfLifeInfo.endDate?.let {
                    try {
                        add(LocalDate.parse(it) <= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
                    } catch (e: Exception) {
                        // an end date that cannot be parsed is ignored
                    }
                }
            }
        }?.any { it } ?: false
}

internal suspend fun MainViewModel.markLastVisibleScreenAndIncrementStreak() {
    screenId?.let { screenId ->
        screensRepository.devicePreferenceDataSource.lastVisibleScreenIdPref.setValue(screenId)
    }

    // The streak is incremented even when screenId is null.
    streaksRepository.incrementDailyStudyStreakDay()
}
