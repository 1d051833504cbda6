/*
 * Draws the audio settings screen. It has spoken-word and music sections, each with a playback
 * speed, a continuous-play switch and a preferred audio type, followed by a link to the system
 * text-to-speech settings. Row clicks call extension functions on AudioSettingsViewModel, which
 * either write preferences or put sheet data into bottomSheetUiDataFlow.
 * HandleAudioSettingsBottomSheet watches that flow and shows a modal sheet while it holds data.
 * Picking a preset or dismissing the sheet calls resetBottomSheetUiData, which hides the sheet
 * again.
 */
package org.valnoria.ldssa.ux.settings.audio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAudioSettingLocationType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.media.mediaItemType
import org.valnoria.media.model.datastore.prefs.type.MediaLibraryAudioPlaybackSpeedType
import org.valnoria.media.ux.mediaplayer.PlaybackSpeedBottomSheetContent
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.ext.popBackStackOrFinishActivity

/**
 * Screen entry point. It builds the scaffold with the content and then adds the dialog and sheet
 * handlers beside it, all bound to one view model obtained through Hilt.
 */
@Composable
fun AudioSettingsScreen(
    navController: NavController,
    viewModel: AudioSettingsViewModel = hiltViewModel(),
) {
    // Read during composition so the back-click lambda can pass it to
    // popBackStackOrFinishActivity.
    val context = LocalContext.current

    // isLightTheme is fixed to true for this screen.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.audio_settings),
        onNavigationClick = { navController.popBackStackOrFinishActivity(context) },
        isLightTheme = true,
    ) {
        AudioSettingsContent(viewModel)
    }

    // The dialog and bottom sheet handlers run after the scaffold and read the same view model.
    HandleDialogUiState(viewModel.dialogUiStateFlow)
    HandleAudioSettingsBottomSheet(viewModel)
}

/**
 * Collects the speed flows with lifecycle awareness, so collection stops while the screen is not
 * at least started.
 */
@Composable
fun AudioSettingsContent(viewModel: AudioSettingsViewModel) {
    val scrollState = rememberScrollState()
    val audioPlaybackSpeedType by viewModel.audioPlaybackSpeedTypeFlow.collectAsStateWithLifecycle()
    val audioPlaybackSpeedCustom by viewModel.audioPlaybackSpeedCustomFlow.collectAsStateWithLifecycle()
    // The stored custom value is used only when the type is SPEED_CUSTOM; otherwise the type's own
    // speed is used. For example, SPEED_CUSTOM with a custom value of 1.3 shows 1.3 in
    // speed_multiplication_factor, while a preset type shows its speed field.
    val speed = if (audioPlaybackSpeedType == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) audioPlaybackSpeedCustom else audioPlaybackSpeedType.speed
    val audioMusicPlaybackSpeedType by viewModel.audioMusicPlaybackSpeedTypeFlow.collectAsStateWithLifecycle()
    val audioMusicPlaybackSpeedCustom by viewModel.audioMusicPlaybackSpeedCustomFlow.collectAsStateWithLifecycle()
    // Music has its own type and custom-speed flows, so the spoken and music speeds are independent.
    val musicSpeed = if (audioMusicPlaybackSpeedType == MediaLibraryAudioPlaybackSpeedType.SPEED_CUSTOM) audioMusicPlaybackSpeedCustom else audioMusicPlaybackSpeedType.speed

    // Scrollable, so all three sections stay reachable on short screens.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
    ) {
        Setting.Header(stringResource(R.string.spoken_word))
        Setting.Clickable(
            text = stringResource(R.string.playback_speed),
            subtitle = stringResource(R.string.speed_multiplication_factor, speed),
            onClick = { viewModel.showPlaybackSpeedBottomSheet(isMusic = false) },
        )
        Setting.Switch(
            text = stringResource(R.string.continuous_play),
            currentCheckedValueFlow = viewModel.audioContinuousPlayFlow,
            onCheckedChange = { viewModel.onContinuousPlayChanged(it, isMusic = false) },
        )
        Setting.Clickable(
            text = stringResource(R.string.preferred_audio_type),
            currentValueFlow = viewModel.audioVoiceTypeNameFlow,
            onClick = { viewModel.onAudioVoiceClick() },
        )

        Setting.Header(stringResource(R.string.audio_settings_music))
        Setting.Clickable(
            text = stringResource(R.string.playback_speed),
            subtitle = stringResource(R.string.speed_multiplication_factor, musicSpeed),
            onClick = { viewModel.showPlaybackSpeedBottomSheet(isMusic = true) },
        )
        Setting.Switch(
            text = stringResource(R.string.continuous_play),
            currentCheckedValueFlow = viewModel.audioMusicContinuousPlayFlow,
            onCheckedChange = { viewModel.onContinuousPlayChanged(it, isMusic = true) },
        )
        Setting.Clickable(
            text = stringResource(R.string.preferred_audio_type),
            currentValueFlow = viewModel.audioMusicVoiceTypeNameFlow,
            onClick = { viewModel.onAudioMusicVoiceClick() },
        )

        Setting.Header(stringResource(R.string.text_to_speech))
        // Opens the system text-to-speech settings using the application context. It then logs a
        // developer-scope analytics event that carries no extra data.
        Setting.Clickable(
            text = stringResource(R.string.text_to_speech_settings),
            onClick = {
                viewModel.externalIntents.showTextToSpeechSettings(viewModel.application)
                viewModel.analytics.logAnalytic(AnalyticEvent("Audio Setting Text-to-speech Tapped", AnalyticsScopeLevel.DEV, null))
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleAudioSettingsBottomSheet(
    viewModel: AudioSettingsViewModel,
    modifier: Modifier = Modifier,
) {
    val bottomSheetUiData by viewModel.bottomSheetUiDataFlow.collectAsStateWithLifecycle()
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while there is data, and dismissing it is routed to the view model.
    if (bottomSheetUiData != null) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.resetBottomSheetUiData() },
            modifier = modifier,
            sheetState = sheetState,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The safe call is needed because a delegated property cannot be smart cast, even
                // inside the null check.
                bottomSheetUiData?.bottomSheetTitleBarText?.let {
                    Text(stringResource(it), modifier = Modifier.padding(horizontal = 32.dp))
                }
                // Invokes the stored composable lambda with the current composer, so its content
                // composes inside this sheet.
                bottomSheetUiData?.bottomSheetContent?.invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * Opens the playback speed sheet. The music sheet reads and writes the music speed flows, the
 * spoken one the spoken speed flows; picking a preset also closes the sheet.
 */
private fun AudioSettingsViewModel.showPlaybackSpeedBottomSheet(isMusic: Boolean) {
    // Named copy of the receiver, so the composable lambda below refers to the view model
    // explicitly.
    val viewModel = this
    // The content is built here but composed later, when the sheet handler invokes it. The options
    // list holds every MediaLibraryAudioPlaybackSpeedType entry.
    val sheetContent: @Composable () -> Unit = {
        if (isMusic) {
            PlaybackSpeedBottomSheetContent(
                viewModel.audioMusicPlaybackSpeedTypeFlow,
                MediaLibraryAudioPlaybackSpeedType.entries.toList(),
                viewModel.audioMusicPlaybackSpeedCustomFlow,
                { viewModel.onAudioMusicPlaybackSpeedCustomChanged(it) },
                {
                    // The picker passes back a general value, which is cast to the speed enum
                    // here. A value of any other type would throw ClassCastException.
                    viewModel.onAudioMusicPlaybackSpeedTypeSelected(it as MediaLibraryAudioPlaybackSpeedType)
                    viewModel.resetBottomSheetUiData()
                },
            )
        } else {
            PlaybackSpeedBottomSheetContent(
                viewModel.audioPlaybackSpeedTypeFlow,
                MediaLibraryAudioPlaybackSpeedType.entries.toList(),
                viewModel.audioPlaybackSpeedCustomFlow,
                { viewModel.onAudioPlaybackSpeedCustomChanged(it) },
                {
                    viewModel.onAudioPlaybackSpeedTypeSelected(it as MediaLibraryAudioPlaybackSpeedType)
                    viewModel.resetBottomSheetUiData()
                },
            )
        }
    }
    // Assigning this flow is what makes the sheet appear. The title is the playback_speed string,
    // and the content is wrapped as a composable lambda that the handler invokes.
    bottomSheetUiDataFlow.value = AudioSettingsBottomSheetUiData(
        R.string.playback_speed,
        ComposableLambdaImpl(if (isMusic) 1141946680 else -1942529571, true, sheetContent),
    )
}

/**
 * The preference is written on the application scope, so the write outlives this screen. Playback
 * is refreshed only when the current item is of the kind the switch is for.
 */
private fun AudioSettingsViewModel.onContinuousPlayChanged(enabled: Boolean, isMusic: Boolean) {
    // Launched on appScope, so this function returns before the write completes.
    settingsRepository.appScope.launch {
        if (isMusic) settingsRepository.updateAudioMusicContinuousPlayPref(enabled) else settingsRepository.updateAudioContinuousPlayPref(enabled)
    }
    // The music switch matches AUDIO items and the spoken switch matches AUDIO_VOICE. With no
    // current item, the safe call gives null, the comparison fails, and playback is left
    // untouched.
    if (mediaManager.currentMediaItem()?.mediaItemType == (if (isMusic) MediaItemType.AUDIO else MediaItemType.AUDIO_VOICE)) {
        mediaManager.updateAudioPlayback()
    }
    // Both switches log with the same SETTINGS location. Only the new value is passed, not which
    // switch changed it.
    analyticsUtil.logContinuousPlayChanged(enabled, AnalyticsAudioSettingLocationType.SETTINGS)
}
