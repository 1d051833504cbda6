/*
 * Draws a looping frame animation from a fixed list of drawable resources. An infinite transition
 * moves a float linearly from 0 up to the frame count once per second. The float is truncated to
 * an index, and the painter at that index is drawn centered in a Box. When isPlaying is false the
 * target is 0, so the value holds at 0 and only the first frame shows.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
fun PlayingAnimation(
    modifier: Modifier,
    isPlaying: Boolean,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "PlayingAnimationTransition")
    val playingAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (isPlaying) playingFrames.size.toFloat() else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
            ),
        ),
        label = "PlayingAnimation",
    )
    // Painters for all frames are resolved together and picked by index. At 500 ms the value is
    // 2.5, toInt gives 2, and the third frame is drawn.
    val resourceFrameList = playingFrames.map { painterResource(it) }
    // The animated value reaches playingFrames.size at the end of a cycle, so clamp to the last frame
    val frame = playingAnimation.toInt().coerceAtMost(playingFrames.lastIndex)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = resourceFrameList[frame],
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = null,
        )
    }
}
