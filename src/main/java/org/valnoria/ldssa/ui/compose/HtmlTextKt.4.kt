package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

@Composable
fun MissingMusicEmptyState(
    showMusicUnavailableFlow: StateFlow<Boolean>,
    showMusicDownloadingFlow: StateFlow<Boolean>,
    showMusicDownloadPromptFlow: StateFlow<Boolean>,
    onCancelDownload: () -> Unit,
    onDownload: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so these values can lag until the
    // screen is visible again.
    val showMusicUnavailable by showMusicUnavailableFlow.collectAsStateWithLifecycle()
    val isDownloading by showMusicDownloadingFlow.collectAsStateWithLifecycle()
    val showDownloadMusicPrompt by showMusicDownloadPromptFlow.collectAsStateWithLifecycle()

    // The order sets priority: the download prompt wins over the downloading state, which wins
    // over unavailable. When all three flags are false, nothing is drawn.
    if (showDownloadMusicPrompt) {
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            description = stringResource(R.string.no_sheet_music_prompt_download_description),
            buttonText = stringResource(R.string.download),
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(top = 64.dp),
            onClick = onDownload,
        )
    } else if (isDownloading) {
        // Shares the top arrangement and 64dp offset with the prompt so the layout does not jump
        // when a download starts.
        EmptyState(
            title = stringResource(R.string.no_sheet_music_downloading),
            description = stringResource(R.string.no_sheet_music_downloading_message),
            buttonText = stringResource(R.string.cancel),
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(top = 64.dp),
            onClick = onCancelDownload,
        )
    } else if (showMusicUnavailable) {
        // This state has no button or callback because there is nothing the user can act on here.
        EmptyState(
            title = stringResource(R.string.no_sheet_music),
            icon = Icons.Filled.MusicNote,
            description = stringResource(R.string.no_sheet_music_description),
        )
    }
}

@Suppress("LongParameterList")
@Composable
fun PlaylistAudioOptionsBottomSheetContent(
    itemIdInLibrary: Boolean,
    playlistItems: List<PlaylistItem>,
    downloadableAudioTracks: List<PlaylistDownloadableAudioTrackItem>,
    modifier: Modifier = Modifier,
    excludedNarrator: SubitemId?,
    mediaPlayerInfo: MediaPlayerInfo,
    onPlaylistSubtitleChange: (PlaylistSubtitle) -> Unit,
    onPlaylistAudioQualityChange: (PlaylistAudioQuality) -> Unit,
    onPlaybackSpeedChange: (Float) -> Unit,
    onPlayPlaylist: (SubitemId?) -> Unit,
) {
    // The item builder is cached and rebuilt only when one of these keys changes, so any new
    // parameter passed to playlistAudioOptionsBottomSheetContent must also be added as a key, or
    // the list keeps showing old values. Lambda keys compare by identity, so callers that pass a
    // new lambda on every recomposition rebuild the list each time.
    LazyColumn(
        modifier = modifier
            .navigationBarsPadding(),
        content = remember(
            downloadableAudioTracks,
            itemIdInLibrary,
            excludedNarrator,
            mediaPlayerInfo,
            onPlaylistAudioQualityChange,
            onPlaylistSubtitleChange,
            playlistItems,
            onPlayPlaylist,
            onPlaybackSpeedChange,
        ) {
            playlistAudioOptionsBottomSheetContent(
                itemIdInLibrary = itemIdInLibrary,
                playlistItems = playlistItems,
                downloadableAudioTracks = downloadableAudioTracks,
                mediaPlayerInfo = mediaPlayerInfo,
                excludedNarrator = excludedNarrator,
                onPlaylistSubtitleChange = onPlaylistSubtitleChange,
                onPlaylistAudioQualityChange = onPlaylistAudioQualityChange,
                onPlaybackSpeedChange = onPlaybackSpeedChange,
                onPlayPlaylist = onPlayPlaylist,
            )
        }
    )
}

@Composable
fun PlaylistImage(
    imageAssetId: ImageAssetId,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        playlistImageContent(imageAssetId)
    }
}

@Composable
fun PlaylistImageWithPalette(
    imageAssetId: ImageAssetId,
    modifier: Modifier = Modifier,
    onPalleteLoaded: (Palette) -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        playlistImageWithPaletteContent(imageAssetId, onPalleteLoaded)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchAssistantFabWithTooltip(
    fabSize: Dp,
    showTooltip: Boolean,
    onFabClick: () -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
) {
    // The tooltip starts out shown when requested and stays until dismissed
    val tooltipState = androidx.compose.material3.rememberTooltipState(initialIsVisible = showTooltip, isPersistent = true)
    val positionProvider = androidx.compose.material3.TooltipDefaults.rememberRichTooltipPositionProvider()
    androidx.compose.material3.TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            androidx.compose.material3.RichTooltip(
                caretShape = androidx.compose.material3.TooltipDefaults.caretShape(),
                colors = androidx.compose.material3.TooltipDefaults.richTooltipColors(),
            ) {
                Text(
                    text = stringResource(R.string.search_assistant_tooltip),
                )
            }
        },
        state = tooltipState,
        enableUserInput = true,
        modifier = modifier,
    ) {
        searchAssistantFabContent(onFabClick, fabSize, isVisible)
    }
}
