/*
 * Draws a playing indicator that steps through the drawable frames about once per second while
 * isSpeaking is true, and otherwise shows the first frame. An infinite transition moves a float
 * linearly from 0 up to the frame count, and the whole-number part of that float picks which frame
 * is shown.
 */
package org.valnoria.ldssa.ux.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import org.valnoria.ldssa.R

val playingFrames = listOf(
    R.drawable.music_playing_icon1,
    R.drawable.music_playing_icon2,
    R.drawable.music_playing_icon3,
    R.drawable.music_playing_icon4,
    R.drawable.music_playing_icon5,
)

@Composable
fun MediaPlayingAnimation(modifier: Modifier, isSpeaking: Boolean, tint: BlendModeColorFilter? = null) {
    val infiniteTransition = rememberInfiniteTransition(label = "MediaPlayingAnimationTransition")
    // With isSpeaking false, the start and target values are both 0, so the value stays at 0 and
    // frame 0 stays on screen.
    val roundedPlayingFrames = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (isSpeaking) {
            playingFrames.size.toFloat()
        } else {
            0f
        },
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "MediaPlayingAnimation",
    )

    val images = playingFrames.map { id -> painterResource(id) }
    val maxFrameIndex = playingFrames.lastIndex
    Box(modifier, contentAlignment = Alignment.Center) {
        // At the end of each cycle the value reaches 5.0, and toInt would turn that into an index
        // past the last frame, so it is capped at 4; a value of 3.7, for example, shows frame 3.
        Image(
            painter = images[minOf(roundedPlayingFrames.value.toInt(), maxFrameIndex)],
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = tint,
        )
    }
}
