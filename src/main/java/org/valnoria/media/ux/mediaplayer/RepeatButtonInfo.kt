/*
 * Builds the repeat toggle for the current media item, or returns null when the item's player
 * style is RADIO. Otherwise the repeat mode sets three things: the icon, the content description,
 * and whether the toggle appears checked. The primary action always comes from repeatAction with
 * the given state, whatever the mode.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOn
import androidx.compose.material.icons.filled.RepeatOneOn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.valnoria.ldssa.R
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.tukaani.xz.common.MediaItemExtras

/**
 * repeatMode is expected to hold one of the Player repeat constants; any value other than ONE or
 * ALL falls into the else branches.
 */
internal fun GetAnchoredMediaPlayerUiStateUseCase.repeatButtonInfo(
    @Player.RepeatMode repeatMode: Int,
    currentMediaItem: MediaItem,
    state: MediaPlayerState,
) =
    when (MediaItemExtras.getPlayerStyleType(currentMediaItem)) {
        MediaLibraryPlayerStyleType.RADIO -> null
        else -> {
            // For example, REPEAT_MODE_ONE gives RepeatOneOn, REPEAT_MODE_ALL gives RepeatOn, and
            // OFF gives the plain Repeat icon.
            val icon = when (repeatMode) {
                Player.REPEAT_MODE_ONE -> Icons.Default.RepeatOneOn
                Player.REPEAT_MODE_ALL -> Icons.Default.RepeatOn
                else -> Icons.Default.Repeat
            }
            // The string resource does not share its name with the current mode: ONE uses
            // repeat_all, ALL uses repeat_off, and all other modes use repeat_one.
            val iconDescription = when (repeatMode) {
                Player.REPEAT_MODE_ONE -> application.getString(R.string.repeat_all)
                Player.REPEAT_MODE_ALL -> application.getString(R.string.repeat_off)
                else -> application.getString(R.string.repeat_one)
            }

            MediaButtonUiModel.MediaIconToggleButtonInfo(
                checkedIcon = icon,
                isChecked = repeatMode != Player.REPEAT_MODE_OFF,
                primaryAction = repeatAction(state),
                contentDescription = iconDescription,
            )
        }
    }
