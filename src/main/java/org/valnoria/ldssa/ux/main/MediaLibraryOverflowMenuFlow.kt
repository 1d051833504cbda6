/*
 * Builds the media library overflow menu for the current media item. The continuous-play flag is
 * chosen by content type, and it drives both the check mark and the value passed to the click
 * handler. Every item's click forwards to a MainViewModel handler. The action section holds share,
 * download and go-to-content entries in that order.
 */
package org.valnoria.ldssa.ux.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.Audiotrack
import androidx.media3.common.MediaItem
import org.valnoria.ldssa.R
import org.valnoria.media.ux.mediaplayer.MediaLibraryOverflowMenu
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

fun MainViewModel.mediaLibraryOverflowMenuFlow(
    playContinuous: Boolean,
    viewContinuous: Boolean,
    mediaItem: MediaItem,
): MediaLibraryOverflowMenu {

    // Music follows playContinuous and images follow viewContinuous. For example, an image with
    // viewContinuous true and playContinuous false still shows the check.
    val supportsContinuousPlay = when (mediaItem.contentType) {
        MediaContentType.MUSIC -> {
            playContinuous
        }

        MediaContentType.IMAGE -> {
            viewContinuous
        }
    }

    // The check icon is set only when continuous play is on. A null selectedIcon leaves the item
    // unchecked.
    return MediaLibraryOverflowMenu(
        audioType = OverflowMenuItem.MenuItem(
            title = R.string.audio_type,
            icon = Icons.Outlined.Audiotrack,
            onClick = { onOverflowMenuAudioTypeClick() },
        ),
        continuousPlay = OverflowMenuItem.MenuItem(
            title = R.string.continuous_play,
            icon = Icons.Default.PlayArrow,
            selectedIcon = if (supportsContinuousPlay) Icons.Default.Check else null,
            onClick = { onOverflowMenuContinuousPlayClick(supportsContinuousPlay) },
        ),
        actionSection = buildList {
            // The order of these add calls sets the order in which the action section's entries
            // appear.
            add(
                OverflowMenuItem.MenuItem(
                    title = R.string.share,
                    icon = Icons.Default.Share,
                    onClick = { onOverflowMenuShareClick() },
                )
            )
            add(
                OverflowMenuItem.MenuItem(
                    title = R.string.download_audio,
                    icon = Icons.Default.Download,
                    onClick = { onOverflowMenuDownloadClick() },
                )
            )
            add(
                OverflowMenuItem.MenuItem(
                    title = R.string.go_to_content,
                    icon = Icons.AutoMirrored.Outlined.MenuBook,
                    onClick = { onOverflowMenuGoToContentClick() },
                )
            )
        },
    )
}
