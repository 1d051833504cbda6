/*
 * Handles three "continuous play changed" cases that do not depend on each other. It logs an audio
 * setting toggle as an analytics event. It moves a home-screen item between the enabled and
 * disabled lists, renumbers and saves all items in the background, then logs the card as added or
 * removed. It also picks the pause or play button for the media player from the on/off flag.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import coil.util._Collections
import coil3.util.UtilsKt
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingLocationType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingStateType
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel
import org.valnoria.media.ux.mediaplayer.GetAnchoredMediaPlayerUiStateUseCase
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaPlayerState

/**
 * Sends one BUSINESS-scope event with the state and location values as params, reaching
 * logAnalytic through a cast to DefaultAnalytics.
 */
fun AnalyticsUtil.logContinuousPlayChangedAudio(
    isOn: Boolean,
    audioSettingLocationType: AnalyticsAudioSettingLocationType,
) {
    val audioSettingStateType = if (isOn) AnalyticsAudioSettingStateType.ON else AnalyticsAudioSettingStateType.OFF
    (analytics as DefaultAnalytics).logAnalytic(
        AnalyticEvent(
            id = "Audio Continuous Play Changed",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = mapOf(
                "Audio Setting State Type" to audioSettingStateType.value,
                "Audio Setting Location Type" to audioSettingLocationType.value,
            )
        )
    )
}

fun HomeEditViewModel.logContinuousPlayChangedHomeCard(
    isOn: Boolean,
    homeScreenItem: HomeScreenListItem,
) {
    // Both lists are taken from the flows' current values and changed in place by the -= and +=
    // below, because a val cannot be reassigned.
    val enabledItems = homeScreenEnabledItemsFlow.value
    val disabledItems = homeScreenDisabledItemsFlow.value

    // Removal matches the item as passed in, while the added copy has its enabled flag flipped and
    // goes to the end of the target list.
    if (isOn) {
        disabledItems -= homeScreenItem
        enabledItems += homeScreenItem.copy(enabled = true)
    } else {
        enabledItems -= homeScreenItem
        disabledItems += homeScreenItem.copy(enabled = false)
    }
    // enabled items come first, followed by disabled items; positions are renumbered in that order
    val updateItems = mutableListOf<HomeScreenListItem>()
    enabledItems.forEachIndexed { index, homeScreenListItem ->
        val updated = homeScreenListItem.copy(
            position = index,
        )
        updateItems.add(updated)
    }
    // Disabled items continue numbering after the enabled ones: with two enabled and two disabled,
    // the positions become 0, 1, 2, 3.
    disabledItems.forEach { homeScreenListItem ->
        val updated = homeScreenListItem.copy(
            position = updateItems.size,
        )
        updateItems.add(updated)
    }

    // The save runs asynchronously on appScope with ioDispatcher, so the analytics below is logged
    // without waiting for it.
    appScope.launch(ioDispatcher) {
        saveHomeScreenState(
            homeScreenItems = updateItems,
            staleObservers = this@logContinuousPlayChangedHomeCard,
        )
    }

    if (isOn) {
        // Any exception while building or logging the "Home Card Added" event is caught and
        // written to Logger, so a failed analytic does not interrupt the toggle.
        try {
            val homeCardType = AnalyticsUtil.getHomeCardEditedTypeFromHomeScreenItemType(homeScreenItem.homeScreenItemType)
            (analyticsUtil.analytics as DefaultAnalytics).logAnalytic(
                AnalyticEvent(
                    id = "Home Card Added",
                    scopeLevel = AnalyticsScopeLevel.BUSINESS,
                    params = mapOf(
                        "Home Card Type" to homeCardType.value,
                    )
                )
            )
        } catch (e: Exception) {
            Logger.e(e) { "Failed to Log Analytic logHomeCardAdded" }
        }
    } else {
        analyticsUtil.logHomeCardRemoved(homeScreenItem.homeScreenItemType)
    }
}

fun GetAnchoredMediaPlayerUiStateUseCase.logContinuousPlayChangedMediaButton(
    mediaPlayerUiState: MediaPlayerState,
    isOn: Boolean,
): MediaIconButtonInfo {
    // When on, this returns the pause icon, whose click calls onPauseToggle with true; otherwise
    // it returns the play icon, whose click passes false. Both take their content description from
    // string resources.
    return if (isOn) {
        MediaIconButtonInfo(
            _Collections.getPause(),
            onClick = { viewModel.onPauseToggle(mediaPlayerUiState, true) },
            contentDescription = application.getString(R.string.pause)
        )
    } else {
        MediaIconButtonInfo(
            UtilsKt.getPlayArrow(),
            onClick = { viewModel.onPauseToggle(mediaPlayerUiState, false) },
            contentDescription = application.getString(R.string.play)
        )
    }
}
