package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.media.data.MediaLibraryPlayerStyleType
import org.valnoria.media.ui.mediaplayer.MediaButton

@Composable
fun PlayerMiniContent(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
    useSurfaceColor: Boolean = true,
    includeProgress: Boolean = true,
) {
    val statusInfo by state.statusInfoFlow.collectAsStateWithLifecycle()
    val cmi by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val layoutDirection = LocalLayoutDirection.current
    val windowInsets = WindowInsets.safeDrawing.asPaddingValues()
    // Start and end are resolved against the layout direction, so in right-to-left layouts the
    // cutout or gesture inset is still padded on the side where it actually sits. Only horizontal
    // insets are applied here.
    val startPadding = windowInsets.calculateStartPadding(layoutDirection)
    val endPadding = windowInsets.calculateEndPadding(layoutDirection)

    Surface {
        Column(
            modifier = modifier.padding(start = startPadding, end = endPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                PlayerMiniInfo(
                    state = state,
                )

                PlayerMiniControls(
                    state = state,
                )
            }
        }
    }
}

@Composable
fun PlayerMiniControls(
    state: AnchoredMediaPlayerUiState,
) {
    val miniLeftButtonInfo by state.miniLeftButtonInfoFlow.collectAsStateWithLifecycle()
    val playPauseButtonInfo by state.playPauseButtonInfoFlow.collectAsStateWithLifecycle()
    val miniRightButtonInfo by state.miniRightButtonInfoFlow.collectAsStateWithLifecycle()

    // Buttons render left, play/pause, right, and each one updates independently from its own
    // flow.
    Row(verticalAlignment = Alignment.CenterVertically) {
        MediaButton(miniLeftButtonInfo)
        MediaButton(playPauseButtonInfo)
        MediaButton(miniRightButtonInfo)
    }
}

@Composable
fun RowScope.PlayerMiniInfo(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    val cmi by state.currentMediaItemFlow.collectAsStateWithLifecycle()
    val mediaProgress by state.mediaLibraryMediaProgressFlow.collectAsStateWithLifecycle()

    // weight(1f) gives this column all the row width left after the controls, so the buttons keep
    // their natural size at the end and long text marquees instead of pushing them off screen.
    // This is why the function needs a RowScope receiver.
    Column(
        modifier = modifier
            .weight(1f)
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
    ) {
        // Title and subtitle share an inner column so the 4.dp spacing separates the text block
        // from the progress bar rather than the two text lines.
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // With no current item the title is an empty string, so the row keeps its layout.
            Text(
                text = cmi?.mediaMetadata?.title?.toString() ?: "",
                modifier = Modifier.basicMarquee(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )

            val context = LocalContext.current
            // The subtitle line appears only when the formatter returns non-null. A missing album
            // title is passed as an empty string.
            context.formatSubtitleForSystemMediaPlayer(
                cmi?.mediaMetadata?.albumTitle?.toString() ?: "",
                cmi?.mediaMetadata?.albumArtist?.toString(),
                cmi?.getPlayerStyleType(),
            )?.let {
                Text(
                    text = it,
                    modifier = Modifier.basicMarquee(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // Radio playback shows no progress bar
        if (cmi?.getPlayerStyleType() != MediaLibraryPlayerStyleType.RADIO) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Reading mediaProgress inside the lambda defers the state read to drawing, so
                // progress ticks redraw the bar without recomposing this column.
                LinearProgressIndicator(
                    progress = { mediaProgress },
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp),
                    strokeCap = StrokeCap.Round,
                )
            }
        }
    }
}

@Composable
fun PlayingNextCompactPortraitChildScreen(
    state: AnchoredMediaPlayerUiState,
    modifier: Modifier = Modifier,
) {
    PlayingNextContent(
        state,
        modifier,
        true,
    )
}
