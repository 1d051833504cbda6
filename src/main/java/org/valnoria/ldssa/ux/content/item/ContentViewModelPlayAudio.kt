/*
 * Extension functions on ContentViewModel that start audio playback, read the pinned-sidebar
 * preference, log analytics events and route the user towards adding the current item to a
 * playlist. showPlayDialogForSubitem finds the playlist entry matching the selected subitem and
 * asks for confirmation. On confirm it launches openPlaylistsOrShowSecureMessage, which shows a
 * message for secure content or else navigates to the playlists screen in add mode. Each function
 * reads selectedSubitemIdFlow.value when it runs, so it acts on whatever subitem is selected at
 * that moment.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.mobile.navigation.asNavRoute
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsNotificationStateType
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

internal suspend fun ContentViewModel.playItemsForAudio() {
    val playlistItems = getPlaylistItems()
    // When there is nothing to play, the FAB is hidden through showFab(false) and no queue is
    // started.
    if (playlistItems.isEmpty()) {
        showFab(false)
    } else {
        // Playback starts at the selected subitem, unshuffled, and begins as soon as the player is
        // ready.
        mediaManager.playItems(
            items = playlistItems,
            startingSubitemId = selectedSubitemIdFlow.value,
            shuffled = false,
            playWhenReady = true,
        )
    }
}

internal suspend fun ContentViewModel.openSidebarIfPinned() {
    // Only the first emitted value is taken, so this suspends for the current setting and does not
    // keep collecting the flow.
    val isSidebarPinned = with(settingsRepository.devicePreferenceDataSource) {
        sidebarOpenedWhenPinnedPref.flow.first()
    }
    // This only opens the sidebar; when the preference is false, the existing open or closed state
    // is left as it is.
    if (isSidebarPinned) {
        sidebarOpenCloseStatusFlow.value = true
    }
}

internal suspend fun ContentViewModel.logAccompanistModeViewed() {
    val displayOptionsAnalyticValues = getAnalyticsDisplayOptionsSettings()
    val event = AnalyticEvent(
        id = "Accompanist Mode Viewed",
        scopeLevel = AnalyticsScopeLevel.BUSINESS,
        params = buildMap<String, String> {
            // Background and the two on/off settings are always sent, while text size, font type
            // and sheet music display type are added only when non-null, so the map holds three to
            // six entries.
            this["Display Options Background"] = displayOptionsAnalyticValues.analyticsDisplayOptionsBackground.value
            this["Display Options Background Use System"] = displayOptionsAnalyticValues.backgroundUseSystem.getValueForAnalytic()
            this["Display Options Show Footnotes"] = displayOptionsAnalyticValues.showFootnotes.getValueForAnalytic()
            displayOptionsAnalyticValues.analyticsDisplayOptionsTextSize?.let {
                this["Display Options Text Size"] = it.value
            }
            displayOptionsAnalyticValues.analyticsDisplayOptionsFontType?.let {
                this["Display Options Font Type"] = it.value
            }
            displayOptionsAnalyticValues.analyticsDisplayOptionsSheetMusicDisplayType?.let {
                this["Display Options Sheet Music Display Type"] = it.value
            }
        }
    )
    analytics.logAnalytic(event)
}

internal suspend fun ContentViewModel.logAudioFabTapped() {
    // If no URI is found for the selected subitem, nothing is logged; otherwise the full URI goes
    // under the "URI" key.
    contentRepository.getSubitemUri(itemId = itemId, subitemId = selectedSubitemIdFlow.value)?.also { fullPath ->
        val event = AnalyticEvent(
            id = "Audio FAB Tapped",
            scopeLevel = AnalyticsScopeLevel.BUSINESS,
            params = mapOf("URI" to fullPath),
        )
        analytics.logAnalytic(event)
    }
}

internal suspend fun ContentViewModel.openPlaylistsOrShowSecureMessage() {
    // Captured once so the source-type lookup and the playlists route use the same item id.
    val idItem = itemId
    val isSecure = catalogRepository.getSourceTypeByItemId(
        locale = locale, itemId = idItem
    ) == CatalogItemSourceType.SECURE
    // Only a SECURE source type blocks navigation; every other source type leads to the playlists
    // screen.
    if (isSecure) {
        showMessageDialog(
            dialogUiStateFlow = dialogUiStateFlow,
            title = { stringResource(R.string.all_playlists) },
            text = { stringResource(R.string.all_playlists_secure_content) },
        )
    } else {
        navigate(
            PlaylistsRoute.createRoute(
                addToPlaylistMode = true,
                locale = locale,
                itemId = idItem,
                subitemId = selectedSubitemIdFlow.value,
            ).asNavRoute(),
            false,
        )
    }
}

internal suspend fun ContentViewModel.showPlayDialogForSubitem() {
    val playlistItems = getPlaylistItems()
    val subitemId = selectedSubitemIdFlow.value
    // determineItemToPlayBySubitem yields an index; getOrNull turns an out-of-range index into
    // null, and then the function returns without showing a dialog.
    val playlistItem = playlistItems.getOrNull(MediaManager.determineItemToPlayBySubitem(playlistItems, subitemId)) ?: return
    // The confirm callback is not a suspend context, so the playlist flow is launched in
    // viewModelScope; dismissing does nothing.
    showMessageDialog(
        dialogUiStateFlow = dialogUiStateFlow,
        title = { stringResource(R.string.dialog_plan_play_addition_q) },
        // The text slot takes a string, so the item is shown by its title.
        text = { playlistItem.mediaMetadata.title?.toString().orEmpty() },
        confirmButtonText = { stringResource(R.string.all_add_to_playlist) },
        onConfirm = { viewModelScope.launch { openPlaylistsOrShowSecureMessage() } },
        onDismiss = {},
    )
}

/** The attribute text reported for an on/off setting: "Allowed" when on, "Disallowed" when off. */
private fun Boolean.getValueForAnalytic(): String =
    (if (this) AnalyticsNotificationStateType.ALLOWED else AnalyticsNotificationStateType.DISALLOWED).value
