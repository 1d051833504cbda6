/*
 * Wraps the full player body as a composable lambda. It places the body in a full-width Column
 * with the given start and end padding, then picks the compact or expanded layout from the
 * WindowSize. Both layouts receive the same state and onClick.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * Full player content, padded horizontally and laid out for the given [WindowSize].
 */
@Suppress("FunctionName", "ClassName")
class PlayerFullLayoutContent(
    private val start: Dp,
    private val end: Dp,
    private val size: WindowSize,
    private val state: AnchoredMediaPlayerUiState,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Because this is non-restartable, it does not recompose by itself when state it reads
     * changes. It is redrawn only when the composable that calls it recomposes.
     */
    @Composable
    @NonRestartableComposable
    override fun invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = start, end = end),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only COMPACT gets the compact layout. Every other WindowSize value falls through to
            // the expanded layout.
            when (size) {
                WindowSize.COMPACT -> {
                    PlayerFullCompact(
                        state = state,
                        onClick = onClick,
                    )
                }

                else -> {

                    PlayerFullExpanded(
                        state = state,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
