/*
 * Renders a help tip's page text and plays its video. TipPageTitleAndDescription shows the title,
 * the description with inline icons, and an optional action button. TipVideoPlayer builds an
 * ExoPlayer whose listener copies playback state into Compose state. That state picks a replay or
 * play overlay icon and is passed to a portrait or landscape player view, chosen by orientation.
 * The views report whether controls are visible through a callback into showControls, and the
 * player is released when it leaves composition.
 */
package org.valnoria.mobile.ui.compose

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material.icons.filled.ReplayCircleFilled
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.helptips.HelpTip
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.util.ext.htmlToInlineIcons

@Composable
fun TipPageTitleAndDescription(
    modifier: Modifier = Modifier,
    tip: HelpTip,
    onTipButtonClick: (tip: HelpTip) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 55.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = tip.title.htmlToAnnotatedString(),
            style = MaterialTheme.typography.titleLarge,
        )
        // A null description renders as empty text. Merging descendants makes the text and its
        // inline icons one accessibility node. The inline content map supplies content for
        // placeholders in the annotated string.
        Text(
            text = (tip.description ?: "").htmlToInlineIcons(),
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics(mergeDescendants = true) {},
            inlineContent = generateTipsInlineIconMap(),
            style = MaterialTheme.typography.bodyMedium,
        )

        // Copying the properties into locals lets the null check below smart-cast them to
        // non-null.
        val buttonText = tip.buttonText
        val buttonLink = tip.buttonLink
        // The action button is shown only when the tip has both a label and a link
        if (buttonText != null && buttonLink != null) {
            Button(
                onClick = { onTipButtonClick(tip) },
                modifier = Modifier.padding(vertical = 16.dp),
            ) {
                Text(buttonText)
            }
        }
    }
}

@Composable
fun TipVideoPlayer(
    videoUrl: String,
    orientation: Int,
) {
    val context = LocalContext.current
    // Starts at STATE_READY rather than idle, so no replay icon shows before the listener's first
    // report.
    val playbackState: MutableIntState = remember { mutableIntStateOf(Player.STATE_READY) }
    // Starts true, so the play overlay stays hidden until a player view reports that its controls
    // are hidden.
    val showControls: MutableState<Boolean> = remember { mutableStateOf(true) }

    val mediaItem = MediaItem.fromUri(videoUrl)
    // Keyed on context and media item, so a change to either builds a new player and the
    // DisposableEffect releases the old one.
    val exoPlayer: ExoPlayer = remember(context, mediaItem) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItems(listOf(mediaItem))
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_OFF
            // The listener mirrors each playback state change into playbackState, which triggers
            // recomposition of the overlays and player views.
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    playbackState.intValue = state
                }
            })
            // With playWhenReady set, playback starts by itself once preparation reaches the ready
            // state.
            prepare()
        }
    }

    Box(contentAlignment = Alignment.Center) {
        // zIndex 2 draws the overlay above the player view, and alpha 0.6 keeps the video visible
        // under it.
        if (playbackState.intValue == Player.STATE_ENDED) {
            Icon(
                imageVector = Icons.Filled.ReplayCircleFilled,
                contentDescription = stringResource(R.string.accessibility_video_player_replay),
                modifier = Modifier
                    .size(60.dp)
                    .zIndex(2f)
                    .alpha(0.6f),
            )
        } else if (!exoPlayer.isPlaying && playbackState.intValue == Player.STATE_READY && !showControls.value) {
            Icon(
                imageVector = Icons.Filled.PlayCircleFilled,
                contentDescription = stringResource(R.string.accessibility_audio_play_pause),
                modifier = Modifier
                    .size(60.dp)
                    .zIndex(2f)
                    .alpha(0.6f),
            )
        }

        // Both layouts get the same state, player, visibility callback and context, so only the
        // layout differs by orientation.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            TipVideoPlayerPortrait(playbackState.intValue, exoPlayer, { showControls.value = it }, context)
        } else {
            TipVideoPlayerLandscape(playbackState.intValue, exoPlayer, { showControls.value = it }, context)
        }
    }

    // Keyed on the player, so each player is released when it is replaced or when the composable
    // leaves composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
}
